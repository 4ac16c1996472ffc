/*
 * Working replacement of the app's servers (main-api, play-api, OSS/images, APK download): the
 * in-memory state they answer from, seeded from stubs/data/seed.json. Money is in fen.
 */
package stubserver;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Store {

    // ---- catalog and seed ----
    static class Game { int id; String name, ico, level, area; }

    static class Price { String level; Float hourPrice, timesPrice; }

    static class GameCfg {
        int gameId; String level, area, heroDesc, gameDesc;
        List<Price> prices = new ArrayList<>();
        boolean onOff = true, authentication;
        int reMainUpdatePriceTimes;
    }

    static class User {
        long uid; String mobile, openid, unionid, nickName, headIco;
        List<String> banners = new ArrayList<>();
        int sex; String birthday, description, constellation, occupation, interest, label, voiceLabel, voice;
        int voiceLength;
        String bindMobile;
        int entryType; boolean approved; boolean onOff = true, recommend;
        long balance, earn; String payPassword; // balance = all money, earn = its withdrawable part
        String feedText; List<String> feedPics = new ArrayList<>(); String video, videoImage; long feedLastAt;
        List<GameCfg> games = new ArrayList<>();
        List<Integer> normalGames = new ArrayList<>();
        // runtime only
        String token, imToken, payHash;
        Set<String> welcomed = new LinkedHashSet<>();
        int recommendCursor;
        Auth auth = new Auth();
        Auth pendingAuth;
    }

    static class Auth { int status; String realName, idNum, bankCardNum, bankCode, bankName, mobile; }

    static class Audit { long uid; String idCardImage, mobile; int entryType; int status; String reason; long at; }

    static class Order {
        long id, buyer, seller; int gameId; String gameName, gameIco, level, buyerLevel, area;
        int unit, amount, orderType, payWay, status, isTurn;
        long price, total, account, coupon, pay, couponId;
        boolean paid, estimated; String reqRefundAt, submitRemark, rightsRemark; int rightsType;
        List<String> submitPics = new ArrayList<>(), rightsPics = new ArrayList<>();
        long createAt, updateAt; String shareTag;
    }

    static class Comment {
        long id, seller, buyer, orderId; float star; String content;
        boolean onTime, goodAttitude, goodVoice, highLevel; long at;
    }

    static class Feed {
        long id, by, topicId; String title, text, address, video, videoImage;
        List<String> images = new ArrayList<>(); List<Long> atFriends = new ArrayList<>();
        Set<Long> likes = new LinkedHashSet<>(); long at;
    }

    static class FeedComment { long id, feedId, by, pid; String content; Set<Long> likes = new LinkedHashSet<>(); long at; }

    static class Topic { long topicId; String topicName, description; long creator; }

    static class Coupon { long id, owner; String title, code; long minimum, deductions, expiresAt; boolean used; }

    static class CouponTpl { String title; long minimum, deductions; int days; }

    static class Ledger { long uid, money, at; String remark; }

    static class Share { long uid, orderId; String entry, tag; int numbers; long at; }

    static class Bank { String code, name; }

    static class App { int versionCode; String versionName, downloadUrl, desc; boolean force; int size; }

    static class SeedOrder {
        long buyer, seller; int gameId, unit, amount, daysAgo; String buyerLevel;
        Comment comment;
    }

    static class SeedFeed { long by, topicId; String title, text, address; List<String> images; int hoursAgo; List<Long> likes; }

    static class Seed {
        List<Game> games; List<User> users; List<String> ads; List<Topic> topics; List<Bank> banks;
        List<CouponTpl> coupons; Map<String, String> sysParams; List<SeedOrder> orders; List<SeedFeed> feeds;
        App app; Map<String, String> pages; long minQuota; int feePercent, recommendFeePercent, maxAmount;
        int priceChangesPerConfig; int sharePacketPercent; long sharePacketMax; int sharePacketNumbers;
        String welcomeClient, welcomeRecommend; String defaultHead;
    }

    // ---- state ----
    Seed seed;
    final Map<Integer, Game> games = new LinkedHashMap<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, User> byToken = new HashMap<>();
    final Map<Long, LinkedHashMap<Long, Long>> follows = new HashMap<>(); // follower -> (idol -> time)
    final Map<Long, Audit> audits = new HashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final Map<Long, Feed> feeds = new LinkedHashMap<>();
    final Map<Long, FeedComment> feedComments = new LinkedHashMap<>();
    final Map<Long, Topic> topics = new LinkedHashMap<>();
    final List<Coupon> coupons = new ArrayList<>();
    final List<Ledger> ledger = new ArrayList<>();
    final List<Share> shares = new ArrayList<>();
    final List<Map<String, Object>> reports = new ArrayList<>(); // complaints, feedback
    final Map<String, String> smsCodes = new HashMap<>();
    long nextUid = 10001, nextOrder = 100001, nextId = 1;
    final SecureRandom random = new SecureRandom();

    Store(File seedFile) throws Exception {
        try (Reader r = new InputStreamReader(new FileInputStream(seedFile), "UTF-8")) {
            seed = new Gson().fromJson(r, Seed.class);
        }
        long now = Store.now();
        for (Game g : seed.games) games.put(g.id, g);
        for (Topic t : seed.topics) topics.put(t.topicId, t);
        for (User u : seed.users) {
            users.put(u.uid, u);
            if (u.payPassword != null) u.payHash = md5(u.payPassword);
            for (GameCfg c : u.games) if (c.reMainUpdatePriceTimes == 0) c.reMainUpdatePriceTimes = seed.priceChangesPerConfig;
            if (u.feedText != null && u.feedLastAt == 0) u.feedLastAt = now - 86400000L;
            if (!isSystem(u.uid)) giveCoupons(u);
            nextUid = Math.max(nextUid, u.uid + 1);
        }
        for (SeedOrder so : seed.orders) {
            Order o = new Order();
            User seller = users.get(so.seller);
            GameCfg cfg = cfg(seller, so.gameId);
            o.id = nextOrder++; o.buyer = so.buyer; o.seller = so.seller; o.gameId = so.gameId;
            o.gameName = games.get(so.gameId).name; o.gameIco = games.get(so.gameId).ico;
            o.level = cfg.level; o.buyerLevel = so.buyerLevel; o.area = cfg.area.split(",")[0];
            o.unit = so.unit; o.amount = so.amount; o.orderType = seller.entryType;
            o.price = Math.round(priceOf(cfg, so.buyerLevel, so.unit)); o.total = o.price * o.amount; o.account = o.total;
            o.paid = true; o.status = 3; o.isTurn = 1;
            o.createAt = o.updateAt = now - so.daysAgo * 86400000L;
            orders.put(o.id, o);
            credit(o, o.updateAt);
            if (so.comment != null) {
                Comment c = so.comment;
                c.id = nextId++; c.seller = o.seller; c.buyer = o.buyer; c.orderId = o.id; c.at = o.updateAt + 3600000L;
                comments.add(c);
                o.estimated = true;
            }
        }
        for (SeedFeed sf : seed.feeds) {
            Feed f = new Feed();
            f.id = nextId++; f.by = sf.by; f.topicId = sf.topicId; f.title = sf.title; f.text = sf.text; f.address = sf.address;
            if (sf.images != null) f.images.addAll(sf.images);
            if (sf.likes != null) f.likes.addAll(sf.likes);
            f.at = now - sf.hoursAgo * 3600000L;
            feeds.put(f.id, f);
        }
    }

    // ---- helpers over the state ----
    /** IM system users: 0 service, 1 official, 2 orders, 10 recommendations. */
    static boolean isSystem(long uid) { return uid < 100; }

    User user(String token) { return token == null || token.isEmpty() ? null : byToken.get(token); }

    static GameCfg cfg(User u, int gameId) {
        for (GameCfg c : u.games) if (c.gameId == gameId) return c;
        return null;
    }

    /** Price (fen) a config asks for a buyer level and unit (1 hour, 2 round); null level = lowest offered. */
    static Float priceOf(GameCfg c, String buyerLevel, int unit) {
        Float best = null;
        for (Price p : c.prices) {
            if (buyerLevel != null && !buyerLevel.equals(p.level)) continue;
            Float v = unit == 1 ? p.hourPrice : unit == 2 ? p.timesPrice : null;
            if (v != null && (best == null || v < best)) best = v;
        }
        return best;
    }

    static Float minPrice(GameCfg c) {
        Float a = priceOf(c, null, 1), b = priceOf(c, null, 2);
        return a == null ? b : b == null ? a : Math.min(a, b);
    }

    long minPrice(User u) {
        Float best = null;
        for (GameCfg c : u.games) {
            Float v = c.onOff ? minPrice(c) : null;
            if (v != null && (best == null || v < best)) best = v;
        }
        return best == null ? 0 : Math.round(best);
    }

    void giveCoupons(User u) {
        long now = Store.now();
        for (CouponTpl t : seed.coupons) {
            Coupon c = new Coupon();
            c.id = nextId++; c.owner = u.uid; c.title = t.title; c.minimum = t.minimum; c.deductions = t.deductions;
            c.expiresAt = now + t.days * 86400000L; c.code = "CP" + c.id;
            coupons.add(c);
        }
    }

    /** Seller income of a completed order, after the platform fee. */
    void credit(Order o, long at) {
        User s = users.get(o.seller);
        long income = o.total * (100 - (s.recommend ? seed.recommendFeePercent : seed.feePercent)) / 100;
        s.balance += income;
        s.earn += income;
        addLedger(s.uid, income, "订单收入-" + o.gameName, at);
    }

    void addLedger(long uid, long money, String remark, long at) {
        Ledger l = new Ledger();
        l.uid = uid; l.money = money; l.remark = remark; l.at = at;
        ledger.add(l);
    }

    User createUser(String mobile) {
        User u = new User();
        u.uid = nextUid++; u.mobile = mobile;
        u.nickName = mobile != null && mobile.length() >= 4 ? "玩家" + mobile.substring(mobile.length() - 4) : "玩家" + u.uid;
        u.headIco = seed.defaultHead;
        users.put(u.uid, u);
        giveCoupons(u);
        return u;
    }

    String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String login(User u) {
        if (u.token != null) byToken.remove(u.token);
        u.token = newToken();
        byToken.put(u.token, u);
        return u.token;
    }

    LinkedHashMap<Long, Long> idols(long uid) {
        LinkedHashMap<Long, Long> m = follows.get(uid);
        if (m == null) follows.put(uid, m = new LinkedHashMap<>());
        return m;
    }

    boolean follows(long fan, long idol) { return follows.containsKey(fan) && follows.get(fan).containsKey(idol); }

    List<Long> fans(long idol) {
        List<Long> r = new ArrayList<>();
        for (Map.Entry<Long, LinkedHashMap<Long, Long>> e : follows.entrySet()) if (e.getValue().containsKey(idol)) r.add(e.getKey());
        return r;
    }

    /** 0 none, 1 approved, 2 under review, 3 rejected (MyHome.entryStatus). */
    int entryStatus(User u) {
        if (u.approved) return 1;
        Audit a = audits.get(u.uid);
        return a == null ? 0 : a.status == 0 ? 2 : a.status == 2 ? 3 : 1;
    }

    int completedAsSeller(long uid) {
        int n = 0;
        for (Order o : orders.values()) if (o.seller == uid && o.status == 3) n++;
        return n;
    }

    long todayIncome(long uid) {
        long start = startOfToday(), sum = 0;
        for (Ledger l : ledger) if (l.uid == uid && l.at >= start && l.remark.startsWith("订单收入")) sum += l.money;
        return sum;
    }

    static long startOfToday() {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            return f.parse(f.format(new Date())).getTime();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Wall-clock time read through Date, so that a host that fakes the caller's clock does not change it. */
    static long now() { return new Date().getTime(); }

    static String time(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    static String md5(String s) {
        return md5Bytes(s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    static String md5Bytes(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
