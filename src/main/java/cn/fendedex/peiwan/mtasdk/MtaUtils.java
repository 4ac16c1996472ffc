/*
 * Thin static wrapper over Tencent MTA's StatService. initSDK gives the SDK the PwApplication
 * instance as its context and turns on native crash reporting. The string fields are event ids for
 * the tracking methods, and each tracking method forwards its context, id and Properties unchanged
 * to one StatService call.
 */
package cn.fendedex.peiwan.mtasdk;

import android.content.Context;

import cn.fendedex.peiwan.PwApplication;

import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

import java.util.Properties;

public class MtaUtils {

    public static String EVENT_PAGE_YUEWAN = "appointmentMaster";// 约玩页点击
    public static String EVENT_LOGIN_CODE = "vcLogin";// 验证码登陆
    public static String EVENT_LOGIN_WX = "wcLogin";// 微信登陆

    public static String EVENT_PAGE_CHAT = "chatMaster";// 聊天
    public static String EVENT_PAGE_SHARE = "shareMaster";// 分享
    public static String EVENT_CREATE_ORDER = "createOrder";// 提交订单
    public static String EVENT_ORDER_EVALUATE = "evaluate";// 订单评价
    public static String EVENT_PAGE_ATTENTION = "followMaster";// 关注

    /** 更新动态 */
    public static String EVENT_UPDATE_DYNAMIC = "updateDynamic";

    /** 登录融云 */
    public static String EVENT_LOGIN_RONGYUN = "loginrongyun";
    
    /**
     * 初始化sdk
     */
    public static void initSDK() {
        // 上下文
        StatService.setContext(PwApplication.getInstance());
        StatConfig.initNativeCrashReport(PwApplication.getInstance(), null);
    }
    
	/**
	 * 监测App内打开页面事件，上报参数为String键值对
	 * @param context
	 * @param pageName
	 * @param tags
	 */
    public static void statisticsOpenPage(Context context, String pageName, Properties tags) {
    	// Makes the same call as statisticsEvent, with the page name sent as the event id, so a
    	// page open is recorded as an ordinary key-value custom event.
    	StatService.trackCustomKVEvent(context, pageName, tags);
    }
	
    public static void statisticsEvent(Context context, String eventId, Properties properties){
    	StatService.trackCustomKVEvent(context, eventId, properties);
    }
    
    /**
     * Pairs with statisticsEventEnd for the same eventId, so the SDK can time the span between the
     * two calls.
     */
    public static void statisticsEventBegin(Context context, String eventId, Properties properties){
    	StatService.trackCustomBeginKVEvent(context, eventId, properties);
    }
    
    public static void statisticsEventEnd(Context context, String eventId, Properties properties){
    	StatService.trackCustomEndKVEvent(context, eventId, properties);
    }
}
