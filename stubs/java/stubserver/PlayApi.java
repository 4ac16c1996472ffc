/*
 * Working replacement of the app's servers: the services of play-api (one handler per service name,
 * answers computed from Store) and of main-api (login, SMS codes, token check, app update).
 * Errors are thrown as StubServer.Fail: HTTP status + the message the app shows.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Fail;
import stubserver.Store.Audit;
import stubserver.Store.Comment;
import stubserver.Store.Coupon;
import stubserver.Store.Feed;
import stubserver.Store.FeedComment;
import stubserver.Store.Game;
import stubserver.Store.GameCfg;
import stubserver.Store.Ledger;
import stubserver.Store.Order;
import stubserver.Store.Price;
import stubserver.Store.Share;
import stubserver.Store.Topic;
import stubserver.Store.User;

class PlayApi {

    private final StubServer srv;
    private final Store st;
    // the request being answered (calls are serialised on the store)
    private JsonObject o;
    private JsonElement raw;
    private User me;
    private String token;

    PlayApi(StubServer srv, Store st) {
        this.srv = srv;
        this.st = st;
    }

    // ================================================================ main-api

    Object main(String service, JsonObject data, JsonObject client) {
        o = data;
        me = null;
        switch (service) {
            case "sms.send_vcode":
            case "sms.send_voice_vcode":
                sendSms(s("mobile"));
                return obj("mobile", s("mobile"), "vcode_type", service.equals("sms.send_vcode") ? 0 : 1);
            case "sms.check_vcode":
            case "sms.check_voice_vcode": {
                String c = st.smsCodes.get(s("mobile"));
                if (c == null || !c.equals(s("vcode"))) throw new Fail(1, "验证码错误");
                return obj("mobile", s("mobile"));
            }
            case "account.login_with_no_passwd": {
                String mobile = s("mobile");
                if (mobile == null || !StubServer.MOBILE.matcher(mobile).matches()) throw new Fail(1, "请输入正确的手机号");
                try {
                    srv.checkSms(mobile, s("vcode"));
                } catch (Fail f) {
                    throw new Fail(1, f.getMessage());
                }
                User u = null;
                for (User x : st.users.values()) if (mobile.equals(x.mobile)) u = x;
                if (u == null) u = st.createUser(mobile);
                st.login(u);
                return userInfo(u);
            }
            case "account.login": {
                JsonObject w = o.has("wechat") && o.get("wechat").isJsonObject() ? o.getAsJsonObject("wechat") : null;
                String openid = w == null ? null : str(w, "openid"), unionid = w == null ? null : str(w, "unionid");
                if (!"wechat".equals(s("type")) || openid == null && unionid == null) throw new Fail(1, "授权信息不完整");
                User u = null;
                for (User x : st.users.values()) {
                    if (openid != null && openid.equals(x.openid) || unionid != null && unionid.equals(x.unionid)) u = x;
                }
                if (u == null) {
                    u = st.createUser(null);
                    u.nickName = "微信用户" + u.uid;
                    u.openid = openid;
                    u.unionid = unionid;
                }
                st.login(u);
                return userInfo(u);
            }
            case "account.valid_token": {
                User u = st.users.get(l("id"));
                Map<String, Object> m = u == null ? obj() : userInfo(u);
                m.put("is_valid", u != null && u.token != null);
                return m;
            }
            case "app.update": {
                Store.App app = st.seed.app;
                long ve = client.has("ve_code") && !client.get("ve_code").isJsonNull() ? client.get("ve_code").getAsLong() : 0;
                boolean need = ve < app.versionCode;
                List<Object> content = new ArrayList<>();
                if (need) {
                    content.add(obj("type", "app", "download_url", app.downloadUrl, "vesion_code", app.versionCode,
                            "vesion_name", app.versionName, "force_update", app.force, "update_desc", app.desc, "need_alert", true));
                }
                return obj("need_update", need, "content", content);
            }
            default:
                throw new Fail(1, "未知的服务: " + service);
        }
    }

    private Map<String, Object> userInfo(User u) {
        return obj("uid", u.uid, "token", u.token, "head_img", u.headIco, "nickname", u.nickName, "mobile", u.mobile,
                "balance", u.balance, "free_times", 0, "bean_count", 0, "is_set_pay_passwd", u.payHash != null, "send_free_times", 0);
    }

    // ================================================================ play-api

    Object call(String service, String token, String appVersion, JsonElement req) {
        this.raw = req;
        this.o = req.isJsonObject() ? req.getAsJsonObject() : new JsonObject();
        this.token = token;
        this.me = st.user(token);
        switch (service) {
            // ---- account, profile, system data
            case "UserIMTokenGet": {
                User u = auth();
                if (u.imToken == null) u.imToken = "im" + st.newToken();
                srv.imRegister(u.imToken, u.uid);
                return u.imToken;
            }
            case "UserGet":
                return userJson(userById(l("id")));
            case "UserGetSeller":
                return sellerInfo(userById(l("id")));
            case "UserUpdate":
                return userUpdate(auth());
            case "MyHome": {
                User u = auth();
                List<Object> games = new ArrayList<>();
                for (int id : u.normalGames) games.add(catalogJson(st.games.get(id)));
                return obj("headIco", u.headIco, "nickName", u.nickName, "fansCount", st.fans(u.uid).size(),
                        "attentCount", st.idols(u.uid).size(), "count", orderCount(u), "entryStatus", st.entryStatus(u),
                        "todayIncome", st.todayIncome(u.uid), "games", games, "onOff", u.onOff);
            }
            case "SendSMSCode":
                sendSms(s("mobile"));
                return "验证码已发送";
            case "BindMobile": {
                User u = auth();
                String mobile = s("mobile");
                for (User x : st.users.values()) {
                    if (x != u && mobile != null && mobile.equals(x.bindMobile)) throw new Fail(400, "该手机号已被其他账号绑定");
                }
                srv.checkSms(mobile, s("smsCode"));
                u.bindMobile = mobile;
                return "绑定成功";
            }
            case "UNBindMobile": {
                User u = auth();
                if (empty(u.bindMobile)) throw new Fail(400, "尚未绑定手机");
                srv.checkSms(u.bindMobile, s("smsCode"));
                u.bindMobile = null;
                return "解绑成功";
            }
            case "SetPaySecurity": {
                User u = auth();
                String mobile = s("mobile") != null ? s("mobile") : !empty(u.bindMobile) ? u.bindMobile : u.mobile;
                if (mobile == null) throw new Fail(400, "请先绑定手机");
                srv.checkSms(mobile, s("msgCode"));
                if (empty(s("newPassword"))) throw new Fail(400, "请输入支付密码");
                u.payHash = s("newPassword").toLowerCase();
                if (s("mobile") != null) u.bindMobile = mobile;
                return "支付密码设置成功";
            }
            case "SysConfig": {
                List<Object> games = new ArrayList<>();
                for (Game g : st.games.values()) games.add(catalogJson(g));
                return obj("games", games);
            }
            case "SysConfigGameList": {
                List<Object> games = new ArrayList<>();
                for (Game g : st.games.values()) games.add(obj("id", g.id, "name", g.name, "ico", g.ico));
                return games;
            }
            case "SysParameterGet": {
                if (!raw.isJsonArray()) throw new Fail(400, "参数错误");
                Map<String, Object> m = obj();
                for (JsonElement k : raw.getAsJsonArray()) {
                    String v = st.seed.sysParams.get(k.getAsString());
                    if (v != null) m.put(k.getAsString(), v);
                }
                return m;
            }
            case "AdGet":
                return obj("adImages", st.seed.ads);
            case "FeedBack": {
                if (empty(s("content"))) throw new Fail(400, "请输入反馈内容");
                st.reports.add(obj("kind", "feedback", "by", me == null ? 0 : me.uid, "mobile", s("mobile"), "qq", s("qq"),
                        "content", s("content"), "at", Store.now()));
                return "感谢您的反馈";
            }
            case "CanSend":
                return st.users.containsKey(l("fromUserId")) && st.users.containsKey(l("toUserId"));

            // ---- home lists and pages
            case "HomeList":
            case "HomeList2":
                return homeList(service.equals("HomeList2") || l("type") == 2 ? 2 : 1);
            case "HomePage":
                return homePage(userById(l("id")));
            case "CommentTotalGet":
                return commentTotal(userById(l("id")).uid);
            case "OrderCommentPagingList": {
                long seller = userById(l("id")).uid;
                List<Object> list = new ArrayList<>();
                for (Comment c : commentsOf(seller)) list.add(commentJson(c));
                return pageList(list);
            }

            // ---- follow / fans
            case "AttentionGet":
                return me != null && st.follows(me.uid, l("id"));
            case "AttentionAddOrDelete":
                return attention(auth(), userById(l("id")));
            case "AttentionPagingList": {
                List<Object> list = new ArrayList<>();
                for (long id : newestFirst(st.idols(auth().uid))) list.add(attentionJson(st.users.get(id)));
                return pageList(list);
            }
            case "AttentionPagingListNoPage": {
                List<Object> list = new ArrayList<>();
                for (long id : newestFirst(st.idols(auth().uid))) list.add(feedUser(id));
                return list;
            }
            case "FansPagingList": {
                final User u = auth();
                List<Long> fans = st.fans(u.uid);
                fans.sort(Comparator.comparing((Long f) -> st.idols(f).get(u.uid)).reversed());
                List<Object> list = new ArrayList<>();
                for (long id : fans) {
                    User f = st.users.get(id);
                    Map<String, Object> m = obj("uid", f.uid, "entryType", f.approved ? f.entryType : 0, "headIco", f.headIco,
                            "nickName", f.nickName, "gameIcos", gameField(f, "ico"), "gameNames", gameField(f, "name"));
                    m.put("number", String.valueOf(st.idols(f.uid).size()));
                    list.add(m);
                }
                return pageList(list);
            }

            // ---- feeds and topics
            case "FeedContentListForTJ":
                return feedList(null, 0, 0);
            case "FeedContentListForGZ":
                return feedList(auth(), 0, 0);
            case "FeedContentListByUid":
                return feedList(null, userById(l("id")).uid, 0);
            case "FeedContentListByTopicId":
                return feedList(null, 0, topic(l("id")).topicId);
            case "TopicGet":
                return topicJson(topic(l("id")));
            case "TopicQuery": {
                List<Object> list = new ArrayList<>();
                String key = s("key") == null ? "" : s("key").trim();
                for (Topic t : st.topics.values()) if (t.topicName.contains(key)) list.add(topicJson(t));
                return list;
            }
            case "FeedContentAdd":
                return feedAdd(auth());
            case "FeedContentTouchLike":
            case "FeedContentUNTouchLike": {
                User u = auth();
                Feed f = st.feeds.get(l("id"));
                if (f == null) throw new Fail(404, "动态不存在");
                return like(f.likes, u.uid, service.equals("FeedContentTouchLike"));
            }
            case "FeedCommentTouchLike":
            case "FeedCommentUNTouchLike": {
                User u = auth();
                FeedComment c = st.feedComments.get(l("id"));
                if (c == null) throw new Fail(404, "评论不存在");
                return like(c.likes, u.uid, service.equals("FeedCommentTouchLike"));
            }
            case "FeedCommentList": {
                Feed f = st.feeds.get(l("id"));
                if (f == null) throw new Fail(404, "动态不存在");
                List<Object> list = new ArrayList<>();
                for (FeedComment c : st.feedComments.values()) if (c.feedId == f.id) list.add(0, feedCommentJson(c, true));
                return pageList(list);
            }
            case "FeedCommentAdd": {
                User u = auth();
                Feed f = st.feeds.get(l("id"));
                if (f == null) throw new Fail(404, "动态不存在");
                if (empty(s("content"))) throw new Fail(400, "评论内容不能为空");
                long pid = l("pid");
                if (pid > 0 && (st.feedComments.get(pid) == null || st.feedComments.get(pid).feedId != f.id)) {
                    throw new Fail(404, "回复的评论不存在");
                }
                FeedComment c = new FeedComment();
                c.id = st.nextId++; c.feedId = f.id; c.by = u.uid; c.pid = pid; c.content = s("content").trim();
                c.at = Store.now();
                st.feedComments.put(c.id, c);
                if (f.by != u.uid) {
                    srv.im("1", f.by, "FeedContent:Msg", "feedContent", "新的评论",
                            obj("user", feedUser(f.by), "subTitle", u.nickName + " 评论了你的动态：" + c.content));
                }
                return "评论成功";
            }
            case "ContentComplaint": {
                User u = auth();
                int type = (int) l("type");
                if (type == 1 && st.feeds.get(l("id")) == null || type == 2 && st.users.get(l("id")) == null) {
                    throw new Fail(404, type == 1 ? "动态不存在" : "用户不存在");
                }
                if (type != 1 && type != 2) throw new Fail(400, "举报类型错误");
                if (empty(s("text"))) throw new Fail(400, "请选择举报原因");
                st.reports.add(obj("kind", type == 1 ? "feed" : "user", "by", u.uid, "target", l("id"), "text", s("text"),
                        "at", Store.now()));
                return "举报成功，我们会尽快处理";
            }
            case "FeedUpdate": {
                User u = auth();
                List<String> pics = strs("banners");
                if (pics != null && !pics.isEmpty() && !empty(s("video"))) throw new Fail(400, "图片和视频只能选一种");
                u.feedText = s("text");
                u.feedPics = pics == null ? new ArrayList<String>() : pics;
                u.video = s("video");
                u.videoImage = s("videoImage");
                u.feedLastAt = Store.now();
                return "保存成功";
            }

            // ---- companion settings, games, entry audit
            case "UserGameConfigGet": {
                List<Object> list = new ArrayList<>();
                for (GameCfg c : userById(l("id")).games) list.add(cfgJson(c));
                return list;
            }
            case "UserGameConfigAdd":
                return gameConfig(auth(), 1);
            case "UserGameConfigUpdate":
                return gameConfig(auth(), 2);
            case "UserGameConfigSaveOrUpdate":
                return gameConfig(auth(), 0);
            case "UserGameConfigDel": {
                User u = auth();
                GameCfg c = Store.cfg(u, (int) l("id"));
                if (c == null) throw new Fail(404, "未添加该游戏");
                u.games.remove(c);
                return "删除成功";
            }
            case "UserGameConfigOnOff": {
                User u = auth();
                GameCfg c = Store.cfg(u, (int) l("gameId"));
                if (c == null) throw new Fail(404, "未添加该游戏");
                c.onOff = Boolean.TRUE.equals(bool("onOff"));
                return c.onOff ? "已开启接单" : "已暂停接单";
            }
            case "UserGameConfigNormalSave": {
                User u = auth();
                Game g = game((int) l("id"));
                if (u.normalGames.contains(g.id)) throw new Fail(400, "该游戏已添加");
                u.normalGames.add(g.id);
                return "添加成功";
            }
            case "UserGameConfigNormalDel": {
                User u = auth();
                if (!u.normalGames.remove(Integer.valueOf((int) l("id")))) throw new Fail(404, "未添加该游戏");
                return "删除成功";
            }
            case "RecommendAdd":
            case "RecommendDel": {
                User u = auth();
                if (l("id") != u.uid) throw new Fail(403, "只能设置自己的推荐");
                if (!u.approved) throw new Fail(400, "入驻成为陪玩师后才能设置推荐");
                u.recommend = service.equals("RecommendAdd");
                return u.recommend ? "已开启推荐" : "已关闭推荐";
            }
            case "AuditAdd": {
                User u = auth();
                if (u.approved) throw new Fail(400, "你已经是陪玩师了");
                int type = (int) l("entryType");
                if (type != 1 && type != 2) throw new Fail(400, "请选择入驻类型");
                if (empty(s("idCardImage"))) throw new Fail(400, "请上传认证照片");
                if (empty(s("mobile"))) throw new Fail(400, "请先绑定手机");
                Audit a = new Audit();
                a.uid = u.uid; a.idCardImage = s("idCardImage"); a.mobile = s("mobile"); a.entryType = type;
                a.at = Store.now();
                st.audits.put(u.uid, a);
                return "提交成功，请等待审核";
            }
            case "AuditGetStatus": {
                User u = auth();
                Audit a = st.audits.get(u.uid);
                if (u.approved) return obj("status", 1, "msg", "审核通过");
                if (a == null) return obj("status", -1, "msg", "未申请入驻");
                return obj("status", a.status, "msg", a.status == 0 ? "审核中" : a.reason);
            }

            // ---- orders
            case "OrderCreatePrePare":
                return orderPrepare(auth(), userById(l("id")));
            case "OrderCreate":
                return orderCreate(auth());
            case "OrderPagingListForBuyer":
                return orderList(auth(), false, 0);
            case "OrderPagingListForSeller":
                return orderList(auth(), true, (int) l("listType"));
            case "OrderDetailForBuyer":
            case "OrderDetailForSeller": {
                User u = auth();
                Order ord = order(s("id"));
                if ((service.equals("OrderDetailForBuyer") ? ord.buyer : ord.seller) != u.uid) throw new Fail(403, "无权查看该订单");
                return detailJson(ord);
            }
            case "OrderOpt":
                return orderOpt(auth(), order(s("oid")));
            case "CommentAdd":
                return commentAdd(auth(), order(s("orderId")));

            // ---- wallet, withdrawal, coupons
            case "QuotaGet":
                return quota(auth());
            case "IncomeList": {
                User u = auth();
                List<Object> list = new ArrayList<>();
                for (Ledger x : st.ledger) {
                    if (x.uid == u.uid) list.add(0, obj("remark", x.remark, "createAt", Store.time(x.at), "money", x.money));
                }
                return pageList(list);
            }
            case "BindCardPrePare": {
                User u = auth();
                Store.Auth a = u.auth;
                String card = a.bankCardNum == null ? null : "**** **** **** " + a.bankCardNum.substring(a.bankCardNum.length() - 4);
                return obj("minQuota", st.seed.minQuota, "quota", quota(u), "bankList", st.seed.banks,
                        "authInfo", obj("status", a.status, "realName", a.realName, "idNum", a.idNum, "bankCardNum", card, "bankName", a.bankName));
            }
            case "SendValidateSMS": {
                User u = auth();
                Store.Auth a = new Store.Auth();
                a.bankCardNum = s("acctId"); a.realName = s("realName"); a.bankCode = s("sbankCode"); a.idNum = s("idNum");
                a.mobile = s("mobilePhone");
                if (empty(a.realName)) throw new Fail(400, "请输入真实姓名");
                if (a.idNum == null || !a.idNum.matches("\\d{15}|\\d{17}[0-9Xx]")) throw new Fail(400, "身份证号不正确");
                if (a.bankCardNum == null || !a.bankCardNum.matches("\\d{12,19}")) throw new Fail(400, "银行卡号不正确");
                for (Store.Bank b : st.seed.banks) if (b.code.equals(a.bankCode)) a.bankName = b.name;
                if (a.bankName == null) throw new Fail(400, "请选择开户银行");
                sendSms(a.mobile);
                u.pendingAuth = a;
                return "验证码已发送";
            }
            case "ValidateSMS": {
                User u = auth();
                Store.Auth a = u.pendingAuth;
                if (a == null || !a.bankCardNum.equals(s("acctId"))) throw new Fail(400, "请先获取验证码");
                srv.checkSms(a.mobile, s("messageCode"));
                a.status = 1;
                u.auth = a;
                u.pendingAuth = null;
                return "绑定成功";
            }
            case "TakeMoney": {
                User u = auth();
                long q = Math.round(d("quota"));
                if (u.auth.status != 1) throw new Fail(400, "请先绑定银行卡");
                if (q < st.seed.minQuota) throw new Fail(400, "单笔提现不能低于" + yuan(st.seed.minQuota) + "元");
                if (q > u.earn) throw new Fail(400, "可提现金额不足");
                u.balance -= q;
                u.earn -= q;
                st.addLedger(u.uid, -q, "提现-" + u.auth.bankName, Store.now());
                return "提现申请已提交";
            }
            case "UnBindBankCard": {
                User u = auth();
                if (u.auth.status != 1) throw new Fail(400, "未绑定银行卡");
                u.auth = new Store.Auth();
                return "解绑成功";
            }
            case "GetUsableCoupons": {
                User u = auth();
                boolean all = o.has("page");
                List<Object> list = new ArrayList<>();
                for (Coupon c : st.coupons) {
                    if (c.owner != u.uid || !all && (c.used || c.expiresAt < Store.now())) continue;
                    list.add(obj("id", c.id, "title", c.title, "code", c.code, "expiresAt", new SimpleDateFormat("yyyy-MM-dd").format(new Date(c.expiresAt)),
                            "minimum", c.minimum, "deductions", c.deductions, "use", c.used));
                }
                return list;
            }

            // ---- sharing, red packets, IM helpers
            case "GetPromotionLink":
                return promotionLink(auth());
            case "GetMaxObtainMoney": {
                User u = auth();
                Order ord = order(s("id"));
                if (ord.buyer != u.uid) throw new Fail(403, "无权查看该订单");
                return obj("maxObtainMoney", Math.min(ord.total * st.seed.sharePacketPercent / 100, st.seed.sharePacketMax));
            }
            case "ShareReport": {
                User u = auth();
                Share sh = null;
                for (Share x : st.shares) if (x.uid == u.uid && x.tag.equals(s("tag"))) sh = x;
                if (sh == null) throw new Fail(400, "分享信息已失效");
                sh.numbers = st.seed.sharePacketNumbers;
                sh.at = Store.now();
                return "分享成功";
            }
            case "ShareDetail": {
                User u = auth();
                Share sh = null;
                for (Share x : st.shares) if (x.uid == u.uid && x.numbers > 0) sh = x;
                if (sh == null) return obj("isShare", false, "numbers", 0, "use", new ArrayList<>(), "unUse", new ArrayList<>());
                return obj("isShare", true, "createAt", Store.time(sh.at), "numbers", sh.numbers, "use", new ArrayList<>(), "unUse", new ArrayList<>());
            }
            case "WelcomeClient": {
                User u = auth();
                if (u.welcomed.add("0")) {
                    srv.im("0", u.uid, "SysCustom:Msg", "sys", "客服小八", obj("subTitle", st.seed.welcomeClient));
                }
                return "ok";
            }
            case "WelcomeRecommend":
                return welcomeRecommend(auth());
            default:
                throw new Fail(404, "未知的服务: " + service);
        }
    }

    // ================================================================ services with more steps

    private Object userUpdate(User u) {
        String nick = s("nickName");
        if (nick != null) {
            if (nick.trim().isEmpty()) throw new Fail(400, "昵称不能为空");
            if (nick.trim().length() > 12) throw new Fail(400, "昵称不能超过12个字");
        }
        Long sex = has("sex") ? l("sex") : null;
        if (sex != null && sex != 0 && sex != 1) throw new Fail(400, "性别错误");
        String birthday = s("birthday");
        if (birthday != null) {
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                f.setLenient(false);
                birthday = f.format(f.parse(birthday.trim().split(" ")[0]));
            } catch (Exception e) {
                throw new Fail(400, "生日格式不正确");
            }
        }
        if (nick != null) u.nickName = nick.trim();
        if (s("head") != null) u.headIco = s("head");
        if (s("voice") != null) u.voice = s("voice");
        if (has("voiceLength")) u.voiceLength = (int) l("voiceLength");
        if (strs("pics") != null) u.banners = strs("pics");
        if (sex != null) u.sex = sex.intValue();
        if (birthday != null) u.birthday = birthday;
        if (s("description") != null) u.description = s("description");
        if (s("constellation") != null) u.constellation = s("constellation");
        if (s("occupation") != null) u.occupation = s("occupation");
        if (s("interest") != null) u.interest = s("interest");
        if (s("label") != null) u.label = s("label").replaceAll(",+$", "");
        if (s("voiceLabel") != null) u.voiceLabel = s("voiceLabel").replaceAll(",+$", "");
        if (bool("onOff") != null) u.onOff = bool("onOff");
        return "修改成功";
    }

    private Object homeList(int type) {
        final int gameId = (int) l("gameId");
        List<User> gods = new ArrayList<>();
        for (User u : st.users.values()) {
            if (!u.approved || u.entryType != type || !u.onOff) continue;
            for (GameCfg c : u.games) {
                if (c.onOff && (gameId == 0 || c.gameId == gameId) && Store.minPrice(c) != null) {
                    gods.add(u);
                    break;
                }
            }
        }
        gods.sort(Comparator.comparing((User u) -> !u.recommend).thenComparing(u -> -st.completedAsSeller(u.uid)).thenComparing(u -> u.uid));
        List<Object> list = new ArrayList<>();
        for (User u : gods) {
            List<String> pics = new ArrayList<>(), names = new ArrayList<>();
            boolean auth = false;
            Float price = null, any = null;
            for (GameCfg c : u.games) {
                if (!c.onOff) continue;
                Game g = st.games.get(c.gameId);
                boolean chosen = c.gameId == gameId;
                pics.add(chosen ? 0 : pics.size(), g.ico);
                names.add(chosen ? 0 : names.size(), g.name);
                auth |= c.authentication;
                Float p = Store.priceOf(c, null, 1), q = Store.minPrice(c);
                if (p != null && (gameId == 0 || chosen) && (price == null || p < price)) price = p;
                if (q != null && (gameId == 0 || chosen) && (any == null || q < any)) any = q;
            }
            list.add(obj("enterType", u.entryType, "uid", u.uid, "pic", u.banners.isEmpty() ? u.headIco : u.banners.get(0),
                    "nickName", u.nickName, "gamePics", pics, "gameNames", names, "voice", u.voice, "voiceLength", u.voiceLength,
                    "price", price != null ? Math.round(price) : any == null ? 0 : Math.round(any), "orderCount", st.completedAsSeller(u.uid), "feedText", u.feedText,
                    "authentication", auth, "serviceStatus", serviceStatus(u.uid)));
        }
        return pageList(list);
    }

    private Object homePage(User u) {
        boolean self = me == u;
        List<Object> cfgs = new ArrayList<>();
        for (GameCfg c : u.games) if (self || c.onOff) cfgs.add(cfgJson(c));
        List<Object> comments = new ArrayList<>();
        for (Comment c : commentsOf(u.uid)) if (comments.size() < 10) comments.add(commentJson(c));
        Map<String, Object> ct = commentTotal(u.uid);
        Float hour = null;
        for (GameCfg c : u.games) {
            Float p = c.onOff ? Store.priceOf(c, null, 1) : null;
            if (p != null && (hour == null || p < hour)) hour = p;
        }
        Map<String, Object> m = obj("uid", u.uid, "orderCount", st.completedAsSeller(u.uid), "attentionCount", st.fans(u.uid).size(),
                "onTime", ct.get("onTime"), "goodAttitude", ct.get("goodAttitude"), "goodVoice", ct.get("goodVoice"), "highLevel", ct.get("highLevel"),
                "headIco", u.headIco, "nickName", u.nickName, "voice", u.voice, "voiceLength", u.voiceLength,
                "feedText", u.feedText, "feedPics", u.feedPics, "video", u.video, "videoImage", u.videoImage, "feedLastAt", u.feedLastAt,
                "gameConfigs", cfgs, "comments", comments, "commentTotal", ct, "onOff", u.onOff, "isRecommend", u.recommend,
                "entryType", u.entryType, "price", hour == null ? st.minPrice(u) : Math.round(hour), "banners", u.banners, "serviceStatus", serviceStatus(u.uid));
        return m;
    }

    private Object attention(User u, User idol) {
        if (idol.uid == u.uid) throw new Fail(400, "不能关注自己");
        Map<Long, Long> idols = st.idols(u.uid);
        if (idols.remove(idol.uid) != null) return "已取消关注";
        idols.put(idol.uid, Store.now());
        if (!Store.isSystem(idol.uid)) {
            srv.im("1", idol.uid, "Att:Msg", "attention", "新的关注", obj("fansId", u.uid, "nickName", u.nickName, "headIco", u.headIco,
                    "subTitle", u.nickName + " 关注了你"));
        }
        return "关注成功";
    }

    private Object feedList(User follower, long by, long topicId) {
        List<Object> list = new ArrayList<>();
        for (Feed f : st.feeds.values()) {
            if (follower != null && !st.follows(follower.uid, f.by) || by != 0 && f.by != by || topicId != 0 && f.topicId != topicId) continue;
            list.add(0, feedJson(f));
        }
        return pageList(list);
    }

    private Object feedAdd(User u) {
        String title = s("title");
        if (empty(title)) throw new Fail(400, "请输入标题");
        List<String> images = strs("images");
        if (images != null && !images.isEmpty() && !empty(s("video"))) throw new Fail(400, "图片和视频只能选一种");
        Topic t = null;
        if (l("topicId") > 0) {
            t = topic(l("topicId"));
        } else if (!empty(s("topicName"))) {
            String name = s("topicName").trim().replaceAll("^#|#$", "");
            for (Topic x : st.topics.values()) if (x.topicName.equals(name)) t = x;
            if (t == null) {
                t = new Topic();
                t.topicId = st.topics.isEmpty() ? 1 : Collections.max(st.topics.keySet()) + 1;
                t.topicName = name; t.description = ""; t.creator = u.uid;
                st.topics.put(t.topicId, t);
            }
        }
        Feed f = new Feed();
        f.id = st.nextId++; f.by = u.uid; f.topicId = t == null ? 0 : t.topicId; f.title = title.trim(); f.text = s("text");
        f.address = s("address"); f.video = s("video"); f.videoImage = s("videoImage"); f.at = Store.now();
        if (images != null) f.images.addAll(images);
        if (o.has("atFriends") && o.get("atFriends").isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray("atFriends")) {
                if (!st.users.containsKey(e.getAsLong())) throw new Fail(404, "@的好友不存在");
                f.atFriends.add(e.getAsLong());
            }
        }
        st.feeds.put(f.id, f);
        for (long fan : st.fans(u.uid)) {
            srv.im("1", fan, "Feed:Msg", "feed", "你关注的人发布了新动态", obj("idolId", u.uid, "nickName", u.nickName,
                    "headIco", u.headIco, "feedText", empty(f.text) ? f.title : f.text, "feedPics", f.images,
                    "subTitle", u.nickName + " 发布了新动态", "entryType", u.approved ? u.entryType : 0));
        }
        return "发布成功";
    }

    private Object gameConfig(User u, int mode) {
        if (!u.approved && !st.audits.containsKey(u.uid)) throw new Fail(400, "请先申请入驻");
        Game g = game((int) l("gameId"));
        List<String> levels = Arrays.asList(g.level.split(",")), areas = Arrays.asList(g.area.split(","));
        String level = s("level"), area = s("area");
        if (empty(level) || !levels.contains(level.trim())) throw new Fail(400, "请选择你的段位");
        if (empty(area)) throw new Fail(400, "请选择大区");
        for (String a : area.split(",")) if (!a.trim().isEmpty() && !areas.contains(a.trim())) throw new Fail(400, "大区不存在: " + a);
        List<Price> prices = new ArrayList<>();
        long min = Long.parseLong(st.seed.sysParams.get("GAME_PRICE_MIN")), max = Long.parseLong(st.seed.sysParams.get("GAME_PRICE_MAX"));
        if (o.has("prices") && o.get("prices").isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray("prices")) {
                JsonObject p = e.getAsJsonObject();
                Price x = new Price();
                x.level = str(p, "level");
                x.hourPrice = num(p, "hourPrice");
                x.timesPrice = num(p, "timesPrice");
                if (x.level == null || !levels.contains(x.level)) throw new Fail(400, "价格段位不存在");
                for (Float v : new Float[]{x.hourPrice, x.timesPrice}) {
                    if (v != null && (v < min || v > max)) throw new Fail(400, "价格需在" + yuan(min) + "-" + yuan(max) + "元之间");
                }
                if (x.hourPrice != null || x.timesPrice != null) prices.add(x);
            }
        }
        if (prices.isEmpty()) throw new Fail(400, "请设置段位价格");
        GameCfg c = Store.cfg(u, g.id);
        boolean added = c == null;
        if (mode == 1 && !added) throw new Fail(400, "该游戏已添加");
        if (mode == 2 && added) throw new Fail(404, "未添加该游戏");
        if (added) {
            c = new GameCfg();
            c.gameId = g.id;
            c.reMainUpdatePriceTimes = st.seed.priceChangesPerConfig;
            u.games.add(c);
        } else if (!samePrices(c.prices, prices)) {
            if (c.reMainUpdatePriceTimes <= 0) throw new Fail(400, "本月修改价格次数已用完");
            c.reMainUpdatePriceTimes--;
        }
        c.level = level.trim();
        c.area = area.replaceAll(",+$", "");
        c.prices = prices;
        c.onOff = Boolean.TRUE.equals(bool("onOff"));
        c.heroDesc = s("heroDesc");
        c.gameDesc = s("gameDesc");
        return added ? "添加成功" : "修改成功";
    }

    private static boolean samePrices(List<Price> a, List<Price> b) {
        if (a.size() != b.size()) return false;
        for (int i = 0; i < a.size(); i++) {
            Price x = a.get(i), y = b.get(i);
            if (!x.level.equals(y.level) || !eq(x.hourPrice, y.hourPrice) || !eq(x.timesPrice, y.timesPrice)) return false;
        }
        return true;
    }

    private static boolean eq(Float a, Float b) {
        return a == null ? b == null : b != null && Math.round(a) == Math.round(b);
    }

    /** Reviewer's decision on a pending entry application (StubServer.approve/reject). */
    void decideAudit(long uid, boolean ok, String reason) {
        Audit a = st.audits.get(uid);
        User u = st.users.get(uid);
        if (a == null || u == null || a.status != 0) throw new IllegalStateException("no pending application of user " + uid);
        a.status = ok ? 1 : 2;
        a.reason = ok ? null : reason;
        if (ok) {
            u.approved = true;
            u.entryType = a.entryType;
            u.onOff = true;
            if (empty(u.bindMobile)) u.bindMobile = a.mobile;
        }
        srv.im("1", uid, "Entry:Msg", "entry", ok ? "入驻审核通过" : "入驻审核未通过",
                obj("uid", uid, "status", ok ? 1 : 2, "errorReason", reason,
                        "subTitle", ok ? "恭喜你成为陪玩师，快去完善主页吧" : "失败原因：" + reason));
    }

    // ---- orders

    private Object orderPrepare(User buyer, User s) {
        if (!s.approved) throw new Fail(400, "该用户不是陪玩师");
        if (s == buyer) throw new Fail(400, "不能给自己下单");
        if (!s.onOff) throw new Fail(400, "大神已暂停接单");
        List<Object> cfgs = new ArrayList<>();
        for (GameCfg c : s.games) if (c.onOff && Store.minPrice(c) != null) cfgs.add(cfgJson(c));
        if (cfgs.isEmpty()) throw new Fail(400, "大神暂无可下单的游戏");
        boolean coupons = false;
        for (Coupon c : st.coupons) coupons |= c.owner == buyer.uid && !c.used && c.expiresAt > Store.now();
        return obj("uid", String.valueOf(s.uid), "headIco", s.headIco, "nickName", s.nickName, "entryType", s.entryType,
                "maxAmount", st.seed.maxAmount, "gameConfigs", cfgs, "useBalance", buyer.balance > 0, "useCoupons", coupons,
                "payWay", Arrays.asList(0, 7, 11));
    }

    private Object orderCreate(User b) {
        User s = userById(l("id"));
        if (!s.approved) throw new Fail(400, "该用户不是陪玩师");
        if (s == b) throw new Fail(400, "不能给自己下单");
        if (!s.onOff) throw new Fail(400, "大神已暂停接单");
        int amount = (int) l("amount"), unit = (int) l("unit");
        if (amount < 1 || amount > st.seed.maxAmount) throw new Fail(400, "购买数量不正确");
        if (unit != 1 && unit != 2) throw new Fail(400, "请选择价格类型");
        GameCfg c = null;
        for (GameCfg x : s.games) {
            if (l("gameId") > 0 ? x.gameId == l("gameId") : st.games.get(x.gameId).name.equals(s("gameName"))) c = x;
        }
        if (c == null) throw new Fail(400, "大神未开通该游戏");
        if (!c.onOff) throw new Fail(400, "该游戏已暂停接单");
        Float p = Store.priceOf(c, s("buyerLevel"), unit);
        if (p == null) throw new Fail(400, "该段位不提供此计价方式");
        long price = Math.round(p), total = price * amount;
        if (Math.abs(d("price") - price) >= 1) throw new Fail(400, "价格已变动，请重新下单");
        if (Math.abs(d("totalMoney") - total) >= 1) throw new Fail(400, "订单金额不正确");
        String area = s("area");
        if (!empty(area) && !Arrays.asList(c.area.split(",")).contains(area)) throw new Fail(400, "大区不存在");
        String pw = s("payWay") == null ? "" : s("payWay");
        if (!pw.matches("0|7|11")) throw new Fail(400, "支付方式不正确");
        int payWay = Integer.parseInt(pw);
        double acc = d("accountMoney"), cpm = d("couponsMoney"), pay = d("payMoney");
        if (acc < 0 || cpm < 0 || pay < 0) throw new Fail(400, "支付金额不正确");
        if (acc + cpm + pay + 0.5 < total) throw new Fail(400, "不够支付订单金额");
        if (payWay == 0 && pay >= 0.5) throw new Fail(400, "请选择支付方式");
        if (payWay != 0 && pay < 0.5) throw new Fail(400, "支付金额不正确");
        Coupon coupon = null;
        if (l("couponsID") > 0) {
            for (Coupon x : st.coupons) if (x.id == l("couponsID") && x.owner == b.uid) coupon = x;
            if (coupon == null || coupon.used || coupon.expiresAt < Store.now()) throw new Fail(400, "优惠券不可用");
            if (total < coupon.minimum) throw new Fail(400, "最低消费" + yuan(coupon.minimum) + "元才能使用该劵");
            if (Math.abs(cpm - coupon.deductions) >= 1) throw new Fail(400, "优惠券金额不正确");
        } else if (cpm >= 0.5) {
            throw new Fail(400, "优惠券不可用");
        }
        long account = Math.round(acc);
        if (account > 0) {
            if (account > b.balance) throw new Fail(400, "余额不足");
            if (pay < 0.5) {
                if (b.payHash == null) throw new Fail(400, "请先设置支付密码");
                if (!b.payHash.equalsIgnoreCase(String.valueOf(s("accountPayPassword")))) throw new Fail(400, "支付密码错误");
            }
        }
        long now = Store.now();
        Order ord = new Order();
        ord.id = st.nextOrder++; ord.buyer = b.uid; ord.seller = s.uid; ord.gameId = c.gameId;
        Game g = st.games.get(c.gameId);
        ord.gameName = g.name; ord.gameIco = g.ico; ord.level = c.level; ord.buyerLevel = s("buyerLevel");
        ord.area = empty(area) ? c.area.split(",")[0] : area;
        ord.unit = unit; ord.amount = amount; ord.orderType = s.entryType; ord.payWay = payWay;
        ord.price = price; ord.total = total; ord.account = account; ord.pay = Math.round(pay);
        ord.coupon = coupon == null ? 0 : Math.min(coupon.deductions, total); ord.couponId = coupon == null ? 0 : coupon.id;
        ord.paid = payWay == 0; ord.createAt = ord.updateAt = now;
        st.orders.put(ord.id, ord);
        // A coupon is used once its order is paid: the app cancels (OrderOpt 5) an unpaid Alipay/WeChat order only when balance was in it.
        if (coupon != null && ord.paid) coupon.used = true;
        if (account > 0) {
            b.balance -= account;
            b.earn = Math.min(b.earn, b.balance);
            st.addLedger(b.uid, -account, "订单支付-" + g.name, now);
        }
        if (ord.paid) orderMsg(ord, "下单成功，等待大神接单", "你有新的订单，请尽快接单");
        Map<String, Object> m = obj("oid", ord.id, "payWay", payWay, "pay_status", ord.paid ? 20 : 10, "send_free_times", 0);
        String subject = g.name + " x" + amount;
        if (payWay == 7) {
            // The order string carries sign_type but no sign field, unlike the order strings
            // Alipay's app payment accepts, which must be signed.
            m.put("alipay_pay_request", "app_id=peiwan&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + ord.id
                    + "&subject=" + subject + "&total_amount=" + yuan(ord.pay) + "&notify_url=http://play-api.example/notify/alipay&sign_type=RSA2");
        } else if (payWay == 11) {
            Map<String, Object> n = obj("app_id", "peiwan", "consumer_id", String.valueOf(b.uid), "consumer_name", b.nickName,
                    "mht_charset", "UTF-8", "mht_currency_type", "156", "mht_order_amt", String.valueOf(ord.pay),
                    "mht_order_detail", subject, "mht_order_name", g.name, "mht_order_no", String.valueOf(ord.id),
                    "mht_order_start_time", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)), "mht_order_time_out", "3600",
                    "mht_order_type", "01", "mht_reserved", "", "notify_url", "http://play-api.example/notify/ipaynow", "pay_channel_type", "13",
                    "mht_sign_type", "MD5");
            StringBuilder pre = new StringBuilder();
            for (Map.Entry<String, Object> e : n.entrySet()) pre.append(e.getKey()).append('=').append(e.getValue()).append('&');
            n.put("mht_signature", Store.md5(pre.toString()));
            m.put("nowpay_pay_request", n);
        }
        return m;
    }

    private Object orderList(User u, boolean seller, int listType) {
        if (listType < 0 || listType > 4) throw new Fail(400, "订单类型不正确");
        List<Object> list = new ArrayList<>();
        for (Order x : st.orders.values()) {
            if ((seller ? x.seller : x.buyer) != u.uid || !x.paid && x.status != 4 || seller && !x.paid) continue;
            if (listType == 1 && x.status != 0 || listType == 2 && x.status != 1 && x.status != 2
                    || listType == 3 && x.status != 3 || listType == 4 && x.status != 4) continue;
            User other = st.users.get(seller ? x.buyer : x.seller);
            list.add(0, obj("id", String.valueOf(x.id), "orderType", x.orderType, "gameName", x.gameName, "gameIco", x.gameIco,
                    "headIco", other.headIco, "nickName", other.nickName, "level", x.level, "buyerLevel", x.buyerLevel, "area", x.area,
                    "status", x.status, "totalMoney", x.total, "price", x.price, "amount", x.amount, "unit", x.unit,
                    "createAt", Store.time(x.createAt)));
        }
        return pageList(list);
    }

    private Object orderOpt(User u, Order ord) {
        int type = (int) l("type");
        long now = Store.now();
        boolean buyer = ord.buyer == u.uid, seller = ord.seller == u.uid;
        switch (type) {
            case 1:
                if (!seller) throw new Fail(403, "无权操作该订单");
                if (!ord.paid) throw new Fail(522, "订单未支付");
                if (ord.status == 4) throw new Fail(522, "订单已取消");
                if (ord.status != 0) throw new Fail(521, "订单已接单");
                ord.status = 1;
                ord.updateAt = now;
                orderMsg(ord, "大神已接单", "接单成功，请尽快开始服务");
                return "接单成功";
            case 3: {
                if (!seller) throw new Fail(403, "无权操作该订单");
                if (ord.status == 4) throw new Fail(522, "订单已取消");
                if (ord.status == 0) throw new Fail(522, "请先接单");
                if (ord.status != 1) throw new Fail(521, "订单已交单");
                List<String> pics = strs("submitPics");
                ord.submitPics = pics == null ? new ArrayList<String>() : pics;
                ord.submitRemark = s("submitRemark");
                ord.status = 2;
                ord.updateAt = now;
                orderMsg(ord, "大神已交单，请确认完成", "交单成功，等待买家确认");
                return "交单成功";
            }
            case 2:
                if (!buyer) throw new Fail(403, "无权操作该订单");
                if (ord.status == 4) throw new Fail(522, "订单已取消");
                if (ord.status == 3) throw new Fail(521, "订单已确认完成");
                if (ord.status != 2) throw new Fail(522, "大神还未交单");
                ord.status = 3;
                ord.isTurn = 1;
                ord.updateAt = now;
                st.credit(ord, now);
                orderMsg(ord, "订单已完成，去评价吧", "买家已确认完成，收入已到账");
                return "确认成功";
            case 4: {
                int rights = (int) l("rightsType");
                if (!buyer && !seller) throw new Fail(403, "无权操作该订单");
                if (rights != 1 && rights != 2) throw new Fail(400, "请选择维权类型");
                if (empty(s("submitRemark"))) throw new Fail(400, "请填写维权说明");
                if (rights == 1) {
                    if (!buyer) throw new Fail(403, "只有买家可以申请退款");
                    if (ord.status == 3 || ord.status == 4 || ord.isTurn != 0) throw new Fail(522, "订单已结束，不能申请退款");
                    if (!empty(ord.reqRefundAt)) throw new Fail(521, "已申请过退款");
                    ord.reqRefundAt = Store.time(now);
                }
                ord.rightsType = rights;
                ord.rightsRemark = s("submitRemark");
                List<String> pics = strs("submitPics");
                ord.rightsPics = pics == null ? new ArrayList<String>() : pics;
                st.reports.add(obj("kind", rights == 1 ? "refund" : "complaint", "by", u.uid, "order", ord.id, "text", ord.rightsRemark,
                        "pics", ord.rightsPics, "at", now));
                if (rights == 1) orderMsg(ord, "退款申请已提交，等待客服处理", "买家申请退款，等待客服处理");
                return "提交成功，请等待客服处理";
            }
            case 5:
                if (!buyer) throw new Fail(403, "无权操作该订单");
                if (ord.status == 4) throw new Fail(521, "订单已取消");
                if (ord.paid) throw new Fail(522, "订单已支付，不能取消");
                ord.status = 4;
                ord.updateAt = now;
                if (ord.account > 0) {
                    u.balance += ord.account;
                    st.addLedger(u.uid, ord.account, "订单退款-" + ord.gameName, now);
                }
                for (Coupon c : st.coupons) if (c.id == ord.couponId) c.used = false;
                return "订单已取消，余额已退回";
            default:
                throw new Fail(400, "操作类型不正确");
        }
    }

    private Object commentAdd(User u, Order ord) {
        if (ord.buyer != u.uid) throw new Fail(403, "无权评价该订单");
        if (ord.status != 3) throw new Fail(400, "订单完成后才能评价");
        if (ord.estimated) throw new Fail(521, "该订单已评价");
        double star = d("star");
        if (star < 1 || star > 5) throw new Fail(400, "请选择评分");
        String content = s("content") == null ? "" : s("content").trim();
        if (content.length() > 140) throw new Fail(400, "评价内容不能超过140字");
        Comment c = new Comment();
        c.id = st.nextId++; c.seller = ord.seller; c.buyer = u.uid; c.orderId = ord.id; c.star = (float) star; c.content = content;
        c.onTime = Boolean.TRUE.equals(bool("onTime"));
        c.goodAttitude = Boolean.TRUE.equals(bool("goodAttitude"));
        c.goodVoice = Boolean.TRUE.equals(bool("goodVoice"));
        c.highLevel = Boolean.TRUE.equals(bool("highLevel"));
        c.at = Store.now();
        st.comments.add(c);
        ord.estimated = true;
        return "评价成功";
    }

    private void orderMsg(Order ord, String buyerTitle, String sellerTitle) {
        Map<String, Object> body = obj("oid", ord.id, "buyerId", ord.buyer, "sellerId", ord.seller, "status", ord.status,
                "subTitle", ord.gameName + " x" + ord.amount + (ord.unit == 1 ? "小时" : "局") + "  ￥" + yuan(ord.total), "gameIco", ord.gameIco);
        srv.im("2", ord.buyer, "Order:Msg", "order", buyerTitle, body);
        srv.im("2", ord.seller, "Order:Msg", "order", sellerTitle, body);
        // the card each side acts on, in its chat with the other side
        srv.im(String.valueOf(ord.seller), ord.buyer, "Order:Msg", "order", buyerTitle, body);
        srv.im(String.valueOf(ord.buyer), ord.seller, "Order:Msg", "order", sellerTitle, body);
    }

    private Object promotionLink(User u) {
        String entry = s("entry");
        long oid = 0;
        if ("order".equals(entry) || "comment".equals(entry)) {
            Order ord = order(s("oid"));
            if (ord.buyer != u.uid || ord.status != 3) throw new Fail(400, "订单完成后才能分享");
            oid = ord.id;
        } else if (!"homePage".equals(entry)) {
            throw new Fail(400, "分享入口不正确");
        }
        Share sh = new Share();
        sh.uid = u.uid; sh.orderId = oid; sh.entry = entry; sh.tag = st.newToken();
        st.shares.add(sh);
        String img = "http://images.example/share/" + entry + "/" + u.uid + "_" + oid + ".png";
        return obj("imageUrl", img, "imagesThumbnailUrl", img, "tag", sh.tag);
    }

    private Object welcomeRecommend(User u) {
        List<User> gods = new ArrayList<>();
        for (User x : st.users.values()) if (x.approved && x.onOff && x != u && st.minPrice(x) > 0) gods.add(x);
        if (gods.isEmpty()) return "ok";
        User g = gods.get(u.recommendCursor++ % gods.size());
        srv.im("10", u.uid, "SysCustom:UserCard", "card", "小八推荐", obj("uid", g.uid, "nickName", g.nickName, "voice", g.voice,
                "voiceLength", g.voiceLength, "orderCount", st.completedAsSeller(g.uid), "minPrice", st.minPrice(g),
                "banner", g.banners.isEmpty() ? g.headIco : g.banners.get(0), "subTitle", st.seed.welcomeRecommend,
                "gameNames", gameField(g, "name"), "entryType", g.entryType));
        return "ok";
    }

    // ================================================================ JSON of the models

    private Map<String, Object> userJson(User u) {
        boolean self = me == u;
        Map<String, Object> m = obj("uid", String.valueOf(u.uid), "nickName", u.nickName, "headIco", u.headIco, "banners", u.banners,
                "birthday", u.birthday == null ? null : u.birthday + " 00:00:00", "sex", u.sex, "constellation", u.constellation,
                "occupation", u.occupation, "interest", u.interest, "description", u.description, "label", u.label,
                "voiceLabel", u.voiceLabel, "voice", u.voice, "voiceLength", u.voiceLength, "entryType", u.entryType,
                "enterStatus", u.approved ? 1 : 0, "onOff", u.onOff);
        if (self) {
            m.put("mobile", u.mobile);
            m.put("bindMobile", u.bindMobile);
            m.put("remind", u.birthday == null || u.headIco == null || u.headIco.equals(st.seed.defaultHead));
        }
        return m;
    }

    private Object sellerInfo(User u) {
        Map<String, Object> ct = commentTotal(u.uid);
        return obj("uid", String.valueOf(u.uid), "headIco", u.headIco, "head", u.headIco, "nickName", u.nickName,
                "gameIcos", gameField(u, "ico"), "gameNames", gameField(u, "name"), "feedText", u.feedText,
                "onTime", ct.get("onTime"), "goodAttitude", ct.get("goodAttitude"), "goodVoice", ct.get("goodVoice"), "highLevel", ct.get("highLevel"),
                "orderCount", orderCount(u), "todayIncome", st.todayIncome(u.uid), "fansCount", st.fans(u.uid).size(),
                "attentCount", st.idols(u.uid).size());
    }

    /** Completed orders served for a companion, orders placed for anyone else. */
    private int orderCount(User u) {
        if (u.approved) return st.completedAsSeller(u.uid);
        int n = 0;
        for (Order x : st.orders.values()) if (x.buyer == u.uid && x.paid) n++;
        return n;
    }

    /** Icons or names of a companion's games (configs), or of an ordinary user's game list. */
    private List<String> gameField(User u, String field) {
        List<String> r = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        if (u.approved) {
            for (GameCfg c : u.games) ids.add(c.gameId);
        } else {
            ids.addAll(u.normalGames);
        }
        for (int id : ids) r.add(field.equals("ico") ? st.games.get(id).ico : st.games.get(id).name);
        return r;
    }

    private Map<String, Object> catalogJson(Game g) {
        return obj("id", g.id, "name", g.name, "ico", g.ico, "level", g.level, "area", g.area);
    }

    private Map<String, Object> cfgJson(GameCfg c) {
        Game g = st.games.get(c.gameId);
        Float min = Store.minPrice(c);
        return obj("id", c.gameId, "name", g.name, "ico", g.ico, "level", c.level, "area", c.area, "heroDesc", c.heroDesc,
                "gameDesc", c.gameDesc, "prices", c.prices, "minPrice", min == null ? 0 : Math.round(min),
                "hourPrice", Store.priceOf(c, null, 1), "timesPrice", Store.priceOf(c, null, 2), "onOff", c.onOff,
                "authentication", c.authentication, "reMainUpdatePriceTimes", c.reMainUpdatePriceTimes);
    }

    private List<Comment> commentsOf(long seller) {
        List<Comment> r = new ArrayList<>();
        for (Comment c : st.comments) if (c.seller == seller) r.add(0, c);
        return r;
    }

    private Map<String, Object> commentTotal(long seller) {
        int onTime = 0, attitude = 0, voice = 0, level = 0, count = 0;
        for (Comment c : commentsOf(seller)) {
            count++;
            if (c.onTime) onTime++;
            if (c.goodAttitude) attitude++;
            if (c.goodVoice) voice++;
            if (c.highLevel) level++;
        }
        return obj("onTime", onTime, "goodAttitude", attitude, "goodVoice", voice, "highLevel", level, "count", count);
    }

    private Map<String, Object> commentJson(Comment c) {
        User b = st.users.get(c.buyer);
        return obj("id", c.id, "star", c.star, "content", c.content, "createAt", Store.time(c.at),
                "createByHeadIco", b.headIco, "createByNickName", b.nickName);
    }

    /** IdType.SERVICE_STATE_*: 1 accepted, 2 delivered and waiting, 3 done, from the companion's latest order. */
    private int serviceStatus(long seller) {
        Order last = null;
        for (Order x : st.orders.values()) if (x.seller == seller && x.paid && (last == null || x.updateAt >= last.updateAt)) last = x;
        return last == null || last.status == 0 || last.status == 4 ? 0 : last.status;
    }

    private Map<String, Object> attentionJson(User u) {
        Feed latest = null;
        for (Feed f : st.feeds.values()) if (f.by == u.uid) latest = f;
        boolean useFeed = latest != null && latest.at >= u.feedLastAt;
        return obj("uid", u.uid, "entryType", u.approved ? u.entryType : 0, "headIco", u.headIco, "nickName", u.nickName,
                "text", useFeed ? (empty(latest.text) ? latest.title : latest.text) : u.feedText != null ? u.feedText : u.description,
                "lastAt", useFeed ? Store.time(latest.at) : u.feedLastAt > 0 ? Store.time(u.feedLastAt) : null,
                "pics", useFeed ? latest.images : u.feedPics, "gameNames", gameField(u, "name"));
    }

    private Map<String, Object> feedUser(long uid) {
        User u = st.users.get(uid);
        return obj("uid", u.uid, "nickName", u.nickName, "headIco", u.headIco, "entryType", u.approved ? u.entryType : 0);
    }

    private Map<String, Object> feedJson(Feed f) {
        Topic t = st.topics.get(f.topicId);
        List<Object> at = new ArrayList<>();
        for (long id : f.atFriends) at.add(feedUser(id));
        int comments = 0;
        for (FeedComment c : st.feedComments.values()) if (c.feedId == f.id) comments++;
        return obj("id", f.id, "createBy", feedUser(f.by), "topicId", f.topicId, "topicName", t == null ? null : t.topicName,
                "title", f.title, "text", f.text, "address", f.address, "images", f.images, "video", f.video, "videoImage", f.videoImage,
                "atFriends", at, "likeNum", f.likes.size(), "isTouchLike", me != null && f.likes.contains(me.uid),
                "isAttention", me != null && st.follows(me.uid, f.by), "commentNum", comments, "createAt", Store.time(f.at));
    }

    private Map<String, Object> feedCommentJson(FeedComment c, boolean withParent) {
        boolean liked = me != null && c.likes.contains(me.uid);
        Map<String, Object> m = obj("commentId", c.id, "createBy", feedUser(c.by), "content", c.content, "createAt", Store.time(c.at),
                "likeNum", c.likes.size(), "touchLike", liked, "isTouchLike", liked);
        FeedComment p = st.feedComments.get(c.pid);
        if (withParent && p != null) m.put("parent", feedCommentJson(p, false));
        return m;
    }

    private Map<String, Object> topicJson(Topic t) {
        User c = st.users.get(t.creator);
        java.util.Set<Long> part = new java.util.HashSet<>();
        for (Feed f : st.feeds.values()) if (f.topicId == t.topicId) part.add(f.by);
        return obj("topicId", t.topicId, "topicName", t.topicName, "description", t.description,
                "creatorHead", c == null ? null : c.headIco, "creatorNickName", c == null ? null : c.nickName, "numOfPart", part.size());
    }

    private Map<String, Object> detailJson(Order x) {
        List<Object> ext = new ArrayList<>();
        ext.add(obj("key", "支付方式", "value", x.payWay == 7 ? "支付宝" : x.payWay == 11 ? "微信" : x.coupon > 0 && x.account == 0 ? "优惠券" : "余额"));
        if (x.coupon > 0) ext.add(obj("key", "优惠券抵扣", "value", yuan(x.coupon) + "元"));
        if (x.account > 0) ext.add(obj("key", "余额支付", "value", yuan(x.account) + "元"));
        if (x.status >= 2 && x.status != 4 && !empty(x.submitRemark)) ext.add(obj("key", "交单说明", "value", x.submitRemark));
        if (!x.submitPics.isEmpty()) ext.add(obj("key", "交单截图", "value", x.submitPics.size() + "张"));
        if (x.rightsType != 0) {
            ext.add(obj("key", "维权", "value", x.rightsType == 1 ? "退款申请处理中" : "投诉处理中"));
            ext.add(obj("key", "维权说明", "value", x.rightsRemark));
        }
        return obj("id", String.valueOf(x.id), "orderNo", "PW" + new SimpleDateFormat("yyyyMMdd").format(new Date(x.createAt)) + x.id,
                "gameIco", x.gameIco, "gameName", x.gameName, "orderType", x.orderType, "area", x.area, "level", x.level,
                "buyerLevel", x.buyerLevel, "unit", x.unit, "price", x.price, "amount", x.amount, "totalMoney", x.total,
                "createAt", Store.time(x.createAt), "status", x.status, "seller", x.seller, "buyer", x.buyer, "isTurn", x.isTurn,
                "reqRefundAt", x.reqRefundAt, "isEstimate", x.estimated ? "1" : "0", "ext", ext);
    }

    private Map<String, Object> quota(User u) {
        return obj("total", u.balance, "drawCash", u.earn, "unDrawCash", u.balance - u.earn, "paySecurity", u.payHash == null ? "0" : "1");
    }

    // ================================================================ request helpers

    private User auth() {
        if (me == null) throw new Fail(509, token == null || token.isEmpty() ? "请先登录" : "登录已失效，请重新登录");
        return me;
    }

    private void sendSms(String mobile) {
        srv.sendSms(mobile);
    }

    private User userById(long id) {
        User u = st.users.get(id);
        if (u == null) throw new Fail(404, "用户不存在");
        return u;
    }

    private Order order(String id) {
        Order x = id == null || !id.trim().matches("\\d+") ? null : st.orders.get(Long.parseLong(id.trim()));
        if (x == null) throw new Fail(404, "订单不存在");
        return x;
    }

    private Game game(int id) {
        Game g = st.games.get(id);
        if (g == null) throw new Fail(404, "游戏不存在");
        return g;
    }

    private Topic topic(long id) {
        Topic t = st.topics.get(id);
        if (t == null) throw new Fail(404, "话题不存在");
        return t;
    }

    private static String like(java.util.Set<Long> likes, long uid, boolean on) {
        if (on && !likes.add(uid)) throw new Fail(400, "已经赞过了");
        if (!on && !likes.remove(uid)) throw new Fail(400, "还没有点赞");
        return on ? "点赞成功" : "已取消点赞";
    }

    private static List<Long> newestFirst(Map<Long, Long> m) {
        List<Long> r = new ArrayList<>(m.keySet());
        Collections.reverse(r);
        return r;
    }

    /** {list: page of items, totalCount}; page is 1-based, pageSize 0 = everything. */
    private Map<String, Object> pageList(List<Object> all) {
        long page = Math.max(1, l("page")), size = l("pageSize");
        List<Object> list = all;
        if (size > 0) {
            int from = (int) Math.min(all.size(), (page - 1) * size);
            list = all.subList(from, (int) Math.min(all.size(), from + size));
        }
        return obj("list", new ArrayList<>(list), "totalCount", all.size());
    }

    private boolean has(String k) {
        return o.has(k) && !o.get(k).isJsonNull();
    }

    private String s(String k) {
        return str(o, k);
    }

    private static String str(JsonObject j, String k) {
        JsonElement e = j.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Float num(JsonObject j, String k) {
        String v = str(j, k);
        try {
            return v == null || v.trim().isEmpty() ? null : Float.valueOf(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "参数错误: " + k);
        }
    }

    private long l(String k) {
        return (long) d(k);
    }

    private double d(String k) {
        String v = s(k);
        try {
            return v == null || v.trim().isEmpty() ? 0 : new BigDecimal(v.trim()).doubleValue();
        } catch (NumberFormatException e) {
            throw new Fail(400, "参数错误: " + k);
        }
    }

    private Boolean bool(String k) {
        return has(k) ? o.get(k).getAsBoolean() : null;
    }

    private List<String> strs(String k) {
        if (!has(k) || !o.get(k).isJsonArray()) return null;
        List<String> r = new ArrayList<>();
        for (JsonElement e : (JsonArray) o.get(k)) if (!e.isJsonNull()) r.add(e.getAsString());
        return r;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String yuan(long fen) {
        return fen % 100 == 0 ? String.valueOf(fen / 100) : String.format("%.2f", fen / 100.0);
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
