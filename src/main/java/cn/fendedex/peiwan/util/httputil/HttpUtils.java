/*
 * Wraps each remote call the app makes in one static method, so callers pass a parameter object
 * and a listener instead of writing request code themselves. Every request method fills a
 * parameter object, builds a PeiwanHttpService with an anonymous OnTaskResultListener, and starts
 * it through startPeiwanHead with an endpoint name, the parameter and the class the reply should
 * be parsed into. The anonymous listener turns the raw callback into the caller's typed listener.
 * A reply of the expected type goes to onSuccess, an exception goes to onFail, and some calls also
 * show the exception message as a toast. The class keeps no state, so every call is independent,
 * and checkHasGameData only reads locally cached data.
 */
package cn.fendedex.peiwan.util.httputil;

import cn.fendedex.peiwan.activity.dynamic.object.request.ReportDynamicParam;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.BaseParam;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.AuditState;
import cn.fendedex.peiwan.http.vo.model.HashMapModel;
import cn.fendedex.peiwan.http.vo.model.MaxPacket;
import cn.fendedex.peiwan.http.vo.model.ShareInfo;
import cn.fendedex.peiwan.http.vo.model.SysconfigModel;
import cn.fendedex.peiwan.http.vo.model.order.SellerInfo;
import cn.fendedex.peiwan.http.vo.model.user.User;
import cn.fendedex.peiwan.http.vo.param.GetMaxObtainMoneyParam;
import cn.fendedex.peiwan.http.vo.param.IdStringParam;
import cn.fendedex.peiwan.http.vo.param.ShareParam;
import cn.fendedex.peiwan.http.vo.param.UpdatePageParam;
import cn.fendedex.peiwan.http.vo.param.order.GetSellerParam;
import cn.fendedex.peiwan.http.vo.param.order.OrderOperationParam;
import cn.fendedex.peiwan.http.vo.param.user.UserParamS;
import cn.fendedex.peiwan.util.SysDataUtils;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.util.httputil.listener.AttentionOrCancelListener;
import cn.fendedex.peiwan.util.httputil.listener.ChangeIsServiceListener;
import cn.fendedex.peiwan.util.httputil.listener.CheckEntryStateListener;
import cn.fendedex.peiwan.util.httputil.listener.GetIsAttentionListener;
import cn.fendedex.peiwan.util.httputil.listener.GetMaxPacketListener;
import cn.fendedex.peiwan.util.httputil.listener.GetOrderOperationListener;
import cn.fendedex.peiwan.util.httputil.listener.GetSellerInfoListener;
import cn.fendedex.peiwan.util.httputil.listener.GetShareInfoListener;
import cn.fendedex.peiwan.util.httputil.listener.GetSysConfigListener;
import cn.fendedex.peiwan.util.httputil.listener.GetSysDataListener;
import cn.fendedex.peiwan.util.httputil.listener.GetUserInfoListener;
import cn.fendedex.peiwan.util.httputil.listener.ReportListener;
import cn.fendedex.peiwan.util.httputil.listener.ShareReportListener;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import java.io.Serializable;
import java.util.List;

/**
 * 统一封装所有的http请求类，避免不需要的重复的代码
 */
public class HttpUtils {

    /**
     * 获取用户接口
     * @param uid 用户id
     * @param listener 回调
     */
    public static void getUserInfo(String uid, final GetUserInfoListener listener) {
        // The request body carries only the user id, and uid is passed through without any check
        // for null or empty.
        UserParamS userParam = new UserParamS();
        userParam.id = uid;
        // startPeiwanHead parses the reply into User.class, and onProcessData then receives that
        // parsed object as obj.
        new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int serviceid, Object obj, Object... params) throws Exception {
                // A null reply or a reply that is not a User calls neither onSuccess nor onFail,
                // so in that case the caller gets no callback at all. The instanceof test alone
                // already rejects null.
                if (obj != null && obj instanceof User) {
                    User user = (User) obj;
                    // Every listener call in this class is guarded like this, so a caller may pass
                    // a null listener to send the request without hearing its result.
                    if (listener != null) {
                        listener.onSuccess(user);
                    }
                }
            }

            // The exception itself is not passed on, so callers learn only that the request failed
            // and never why.
            @Override
            public void onException(int serviceid, Exception e, Object... params) {
                if (listener != null) {
                    listener.onFail();
                }
            }
        }).startPeiwanHead("UserGet", userParam, User.class);
    }

    /**
     * 获取商家信息接口
     * @param sellerId 商家id
     * @param listener 回调
     *
     */
    public static void getSellerInfo(long sellerId, final GetSellerInfoListener listener) {
        // The seller id is a long here, unlike the String ids used by the user, packet and report
        // requests.
        GetSellerParam param = new GetSellerParam();
        param.id = sellerId;

        new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int serviceid, Object obj, Object... params) {
                // Only a SellerInfo result reaches onSuccess. Any other object, null included, is
                // dropped without a callback.
                if (obj instanceof SellerInfo) {
                    SellerInfo data = (SellerInfo) obj;
                    if (listener != null) {
                        listener.onSuccess(data);
                    }
                }
            }

            @Override
            public void onException(int serviceid, Exception e, Object... params) {
                if (listener != null) {
                    listener.onFail();
                }
            }
        }).startPeiwanHead("UserGetSeller", param, SellerInfo.class);
    }

    /**
     * 判断本地缓存中是否有游戏数据
     */
    public static boolean checkHasGameData() {
        // Reads the cached game list from preferences and makes no network request.
        List goodsTypeList = FendedexAppPrefs.getGames();
        // This is true only when the list exists and holds at least one entry. A null list and an
        // empty list both count as having no game data.
        return !(goodsTypeList == null || goodsTypeList.size() == 0);
    }

    /**
     * 获得sysconfig 系统配置接口
     * @param listener 回调
     */
    public static void getSysConfig(final GetSysConfigListener listener) {
        // Sends a new, empty BaseParam, so the request carries no value supplied by the caller.
        new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int serviceid, Object obj, Object... params) throws Exception {
                // A reply that is not a SysconfigModel is ignored and neither callback fires.
                if (obj != null && obj instanceof SysconfigModel) {
                    SysconfigModel bean = (SysconfigModel) obj;
                    if (listener != null) {
                        listener.onSuccess(bean);
                    }
                }
            }

            @Override
            public void onException(int serviceid, Exception e, Object... params) {
                if (listener != null) {
                    listener.onFail();
                }
            }
        }).startPeiwanHead("SysConfig", new BaseParam(), SysconfigModel.class);
    }

    /**
     * 获取sysData system param接口
     * @param listener 回调
     */
    public static void getSysData(List<String> list,final GetSysDataListener listener) {
        // The caller's list of strings is itself the request body, cast to Serializable, and the
        // reply is parsed into a HashMapModel.
        new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int serviceid, Object obj, Object... params) {
                // The reply is cast without a type test. A null reply, or a null listener, skips
                // the callback.
                HashMapModel config = (HashMapModel) obj;
                if (config != null && listener != null) {
                    listener.onSuccess(config);
                }
            }

            // This handler is empty, so onFail is never called and the caller hears nothing when
            // this request fails.
            @Override
            public void onException(int serviceid, Exception e, Object... params) {
            }
        }).startPeiwanHead("SysParameterGet", (Serializable) list, HashMapModel.class);
    }

    /**
     * 常用接口：ShareInfo：分享
     */
    public static void getShareInfo(ShareParam param, final GetShareInfoListener listener) {
        // The request is sent only when the system flag APP_CTRL_IS_SHOW_SHARE is true. Otherwise
        // the method returns at once, and neither onSuccess nor onFail ever fires.
        if (SysDataUtils.isTrue("APP_CTRL_IS_SHOW_SHARE")) {
            new PeiwanHttpService(new OnTaskResultListener() {
                @Override
                public void onProcessData(int serviceid, Object obj, Object... params) throws Exception {
                    // 数据结构是否合法判断
                    if (obj instanceof ShareInfo) {
                        // The cast is reached only after the instanceof check, so a null or
                        // wrongly typed reply gives no callback.
                        ShareInfo model = (ShareInfo) obj;
                        if (listener != null) {
                            listener.onSuccess(model);
                        }
                    }
                }

                @Override
                public void onException(int serviceid, Exception e, Object... params) {
                    if (listener != null) {
                        listener.onFail();
                    }
                }
            }).startPeiwanHead("GetPromotionLink", param,
                    ShareInfo.class);
        }
    }

    /**
     * 常用接口：分享的时候获取最大红包
     * @param id 分享对象的id
     */
    public static void getMaxSharePacket(String id, final GetMaxPacketListener listener) {
        // Only the id is set on the parameter before it is sent to GetMaxObtainMoney.
        GetMaxObtainMoneyParam param = new GetMaxObtainMoneyParam();
        param.id = id;

        new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int serviceid, Object obj, Object... params) throws Exception {
                // Only a MaxPacket reply reaches the listener. Anything else ends the call without
                // a callback.
                if (obj instanceof MaxPacket) {
                    MaxPacket model = (MaxPacket) obj;
                    if (listener != null) {
                        listener.onSuccess(model);
                    }
                }
            }

            @Override
            public void onException(int serviceid, Exception e, Object... params) {
                if (listener != null) {
                    listener.onFail();
                }
            }
        }).startPeiwanHead("GetMaxObtainMoney", param,
                MaxPacket.class);
    }

    /**
     * 常用接口：分享上报
     * 必须参数请查看 {@link ShareParam}
     */
    public static void shareReport(ShareParam param, final ShareReportListener listener) {
        // The reply is parsed as String.class, but its content is ignored. Any reply without an
        // exception, even a null one, is reported as success.
        new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int serviceid, Object obj, Object... params) throws Exception {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onException(int serviceid, Exception e, Object... params) {
                if (listener != null) {
                    listener.onFail();
                }
            }
        }).startPeiwanHead("ShareReport", param, String.class);
    }

    /**
     * 常用接口：是否已关注
     */
    public static void getIsAttention(IdStringParam param, final GetIsAttentionListener listener) {
        new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int serviceid, Object obj, Object... params) throws Exception {
                // The reply must be a Boolean. A null reply passes no value and calls neither
                // callback.
                if (obj instanceof Boolean) {
                    // The boxed value is passed on as it is. After the instanceof check it cannot
                    // be null, so unboxing it in the listener is safe from a null here.
                    Boolean isAtt = (Boolean) obj;
                    if (listener != null) {
                        listener.onSuccess(isAtt);
                    }
                }
            }

            @Override
            public void onException(int serviceid, Exception e, Object... params) {
                if (listener != null) {
                    listener.onFail();
                }
            }
        }).startPeiwanHead("AttentionGet", param, Boolean.class);
    }

    /**
     * 常用接口：关注或者取消
     */
    public static void attentionOrCancel(IdStringParam param, final AttentionOrCancelListener listener) {
        // This uses the same IdStringParam as getIsAttention. The reply body is ignored, and any
        // outcome without an exception counts as success.
        new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int serviceid, Object obj, Object... params) throws Exception {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onException(int serviceid, Exception e, Object... params) {
                if (listener != null) {
                    listener.onFail();
                }
            }
        }).startPeiwanHead("AttentionAddOrDelete", param, String.class);
    }

    /**
     * 常用http接口：获取审核状态
     */
    public static void checkEntryState(final CheckEntryStateListener listener) {
        // Sends an empty BaseParam and expects an AuditState in return.
        new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int serviceid, Object obj, Object... params) throws Exception {
                if (obj instanceof AuditState) {
                    AuditState data = (AuditState) obj;
                    if (listener != null) {
                        listener.onSuccess(data);
                    }
                }
            }

            @Override
            public void onException(int serviceid, Exception e, Object... params) {
                if (listener != null) {
                    listener.onFail();
                }
                // The toast runs after onFail and outside the null check, so the error message
                // appears even when listener is null.
                FendedexAppToast.toast(e.getMessage());
            }
        }).startPeiwanHead("AuditGetStatus", new BaseParam(), AuditState.class);
    }

    /**
     * 常用http接口：修改接单状态
     * @param isOn 是否接单
     */
    public static void changeIsService(boolean isOn,final ChangeIsServiceListener listener){
        // The on or off choice is set through setOnOff and is the only value put on the parameter
        // before it is sent to UserUpdate.
        UpdatePageParam param = new UpdatePageParam();
        param.setOnOff(isOn);
        new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int serviceid, Object obj, Object... params) throws Exception {
                // As with the other write requests, the reply body is not read here.
                if(listener != null){
                    listener.onSuccess();
                }
            }

            @Override
            public void onException(int serviceid, Exception e, Object... params) {
                if(listener != null){
                    listener.onFail();
                }
                // This toast shows the exception message whether or not a listener was given, and
                // only after onFail has returned.
                FendedexAppToast.toast(e.getMessage());
            }
        }).startPeiwanHead("UserUpdate", param, String.class);
    }

    /**
     * 常用http接口：举报动态
     * @param id 动态id
     * @param type 举报类型
     * @param reason 举报内容
     */
    public static void reportDynamic(String id,int type,String reason, final ReportListener listener){
        // Copies the three arguments into the report parameter, with reason stored in its text
        // field, before ContentComplaint is sent.
        ReportDynamicParam param = new ReportDynamicParam();
        param.id = id;
        param.text = reason;
        param.type = type;
        new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int serviceid, Object obj, Object... params) throws Exception {
                if(listener != null){
                    listener.onSuccess();
                }
            }

            @Override
            public void onException(int serviceid, Exception e, Object... params) {
                // Unlike the order and service-state calls, a failed report shows no toast, so any
                // message is left to the listener.
                if(listener != null){
                    listener.onFail();
                }
            }
        }).startPeiwanHead("ContentComplaint", param, String.class);
    }

    /**
     * 常用http接口：订单操作
     */
    public static void operationOrder(OrderOperationParam param, final GetOrderOperationListener listener) {
        // The caller builds the whole OrderOperationParam, and it is passed through unchanged.
        new PeiwanHttpService(new OnTaskResultListener() {

            @Override
            public void onProcessData(final int serviceid, final Object obj,
                                      final Object... params) throws Exception {
                // Success depends only on no exception being raised. The final serviceid, obj and
                // params are never read.
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onException(int serviceid, Exception e,
                                    Object... params) {
              if(listener !=null){
                  listener.onFail();
              }
                // The message is shown after onFail, even when no listener was given.
                FendedexAppToast.toast(e.getMessage());
            }
        }).startPeiwanHead("OrderOpt", param, String.class);
    }
}
