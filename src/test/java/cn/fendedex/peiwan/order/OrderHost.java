package cn.fendedex.peiwan.order;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.BaseParam;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.CustomModel;
import cn.fendedex.peiwan.http.vo.model.PayModel;
import cn.fendedex.peiwan.http.vo.model.order.OrderList;
import cn.fendedex.peiwan.http.vo.model.order.OrderDetailModel;
import cn.fendedex.peiwan.http.vo.model.user.Quota;
import cn.fendedex.peiwan.http.vo.param.GetListParam;
import cn.fendedex.peiwan.http.vo.param.order.OrderCreateParam;
import cn.fendedex.peiwan.http.vo.param.order.OrderDetailParam;
import cn.fendedex.peiwan.http.vo.param.order.OrderOperationParam;
import cn.fendedex.peiwan.util.codec.MD5;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

/** Buyer-side test steps: clicks that let the debounced listeners re-arm, and server reads through the app's client. */
final class OrderHost {

    static final String BUYER = "13900000001";
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 100000));

    private OrderHost() {
    }

    /** A mobile no user has yet (the server makes the user on its first login). */
    static String freshMobile() {
        return String.format("1371%07d", NEXT.incrementAndGet() % 10000000);
    }

    static void click(View v) {
        v.performClick();
        AppHost.settle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Whether a shown TextView under root has exactly this text. */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.isShown();
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (shows(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Settles until the condition holds (work on plain threads, e.g. uploads, may outlast one settle). */
    static void settleUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 30 && !done.call(); i++) {
            AppHost.settle();
        }
    }

    /** One play-api request as the logged-in user; the error message is thrown as an IllegalStateException. */
    @SuppressWarnings("unchecked")
    static <T> T call(String service, Serializable param, Class<T> cls) {
        final Object[] out = new Object[1];
        new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int id, Object data, Object... o) {
                out[0] = data;
            }

            @Override
            public void onException(int id, Exception e, Object... o) {
                out[0] = new IllegalStateException(e.getMessage());
            }
        }).startPeiwanHead(service, param, cls);
        AppHost.settle();
        if (out[0] instanceof IllegalStateException) {
            throw (IllegalStateException) out[0];
        }
        return (T) out[0];
    }

    static long balance() {
        return Math.round(call("QuotaGet", new BaseParam(), Quota.class).getTotal());
    }

    static OrderDetailModel detail(String oid) {
        OrderDetailParam p = new OrderDetailParam();
        p.id = oid;
        return call("OrderDetailForBuyer", p, OrderDetailModel.class);
    }

    /** The logged-in buyer's newest listed order. */
    static OrderDetailModel newest() {
        GetListParam p = new GetListParam();
        p.setPage(1);
        p.setPageSize(1);
        return detail(call("OrderPagingListForBuyer", p, OrderList.class).getList().get(0).getId());
    }

    /** The detail's extra rows as "key value" lines. */
    static String ext(OrderDetailModel d) {
        StringBuilder sb = new StringBuilder();
        for (CustomModel m : d.getExt()) {
            sb.append(m.getKey()).append(' ').append(m.getValue()).append('\n');
        }
        return sb.toString();
    }

    /** An order as the order screens hand it to the pay screens: god, game, buyer rank, unit (1 hour, 2 game), price in fen, count. */
    static OrderCreateParam param(long god, int gameId, String gameName, String level, int unit, float price, int count) {
        OrderCreateParam p = new OrderCreateParam();
        p.id = god;
        p.gameId = gameId;
        p.gameName = gameName;
        p.buyerLevel = level;
        p.unit = unit;
        p.price = price;
        p.amount = count;
        p.totalMoney = price * count;
        p.orderType = 1;
        return p;
    }

    /** Orders game 1 of god 1001 by the game (5 yuan each) paid from the logged-in buyer's balance; returns the order id. */
    static String paidOrder(int count) {
        OrderCreateParam p = new OrderCreateParam();
        p.id = 1001;
        p.gameId = 1;
        p.amount = count;
        p.unit = 2;
        p.price = 500;
        p.totalMoney = p.accountMoney = 500 * count;
        p.payWay = "0";
        p.accountPayPassword = MD5.encode("123456");
        return String.valueOf(call("OrderCreate", p, PayModel.class).getOid());
    }

    /** The god takes (1) and hands in (3) the order, then the buyer logs in again. */
    static void godSteps(String godMobile, String buyerMobile, String oid, int... types) {
        AppHost.login(godMobile);
        for (int type : types) {
            OrderOperationParam p = new OrderOperationParam();
            p.oid = oid;
            p.type = type;
            p.submitRemark = "打完了";
            call("OrderOpt", p, String.class);
        }
        AppHost.login(buyerMobile);
    }
}
