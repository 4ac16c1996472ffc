/*
 * Screen where a buyer configures an order with one seller before going on to payment. On start it
 * reads the seller uid from the intent, keeps the layout hidden and requests preparation data; the
 * async result comes back through onProcessData, which stores it and fills the views with the
 * seller, the first game, its area, its price options and the total. Game, area, price type and
 * count can then be changed through onClick, and each change recomputes price and allPrice, which
 * sure() packs into the order parameters. A successful return from payment closes this screen.
 */
package cn.fendedex.peiwan.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.order.dialog.DialogSelectArea;
import cn.fendedex.peiwan.activity.order.dialog.DialogSelectGame;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.Game;
import cn.fendedex.peiwan.http.vo.model.order.OrderCreatePrepare;
import cn.fendedex.peiwan.http.vo.param.UidParam;
import cn.fendedex.peiwan.http.vo.param.order.OrderCreateParam;
import cn.fendedex.peiwan.util.PriceUtils;
import cn.fendedex.peiwan.util.SysDataUtils;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderCreateActivity extends BaseActivity implements OnTaskResultListener{

    @Bind(R.id.layoutroot)
    LinearLayout layoutroot;

    @Bind(R.id.ivHead)
    SimpleDraweeView ivHead;

    @Bind(R.id.tvName)
    TextView tvName;

    @Bind(R.id.ivEnterType)
    ImageView ivEnterType;

    @Bind(R.id.tvGameName)
    TextView tvGameName;

    @Bind(R.id.tvGameArea)
    TextView tvGameArea;

    @Bind(R.id.tvGameLevel)
    TextView tvGameLevel;

    @Bind(R.id.tvPriceXiaoshi)
    TextView tvPriceXiaoshi;

    @Bind(R.id.tvPriceJu)
    TextView tvPriceJu;

    @Bind(R.id.tvCount)
    TextView tvCount;

    @Bind(R.id.tvAmount)
    TextView tvAmount;

    @Bind(R.id.tvTip)
    TextView tvTip;

    /**
     * Set only by onProcessData; bindData, selectGame and sure all read it, so they assume the
     * request has already succeeded.
     */
    private OrderCreatePrepare orderCreatePrepare;  //准备参数

    /**
     * Request code passed to the payment screen and matched again in onActivityResult.
     */
    private final int REQUEST_PAY = 60;

    private long uid;

    /**
     * Always one entry of the prepare data's game list; replaced by the game-selection dialog.
     */
    Game game;  //当前打开的游戏配置
    private final int PRICE_TIME = 1;
    private final int PRICE_JU = 2;

    private String tip;
    private float price;
    /**
     * 0 when neither price exists, otherwise PRICE_TIME or PRICE_JU; the selected state of the two
     * price labels mirrors it.
     */
    private int priceType;  //价格类型， 以小时为单位或者以局为单位

    /**
     * Quantity of units ordered, kept between 1 and maxCount by selectCount; it is not reset when
     * the game or price type changes.
     */
    private int count = 1;
    private int maxCount = 20;

    /**
     * Total in the display unit, which is price divided by 100 and multiplied by count; sure()
     * multiplies it back by 100.
     */
    private float allPrice;

    /**
     * The uid extra is required; initView treats a missing or zero value as failure.
     */
    public static void openActivity(Activity activity, long uid){
        Intent intent = new Intent(activity, OrderCreateActivity.class);
        intent.putExtra("uid", uid);
        activity.startActivity(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_create);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        // Stays hidden until bindData has a usable game, so a half-filled form is never shown.
        layoutroot.setVisibility(View.GONE);
        uid = getIntent().getLongExtra("uid",0);
        if(uid==0){
            FendedexAppToast.toast("获取卖家信息失败");
            finish();
        }
        else {
            // Read once here; setTip falls back to a built-in sentence when it is empty.
            tip = SysDataUtils.getSysDataString("ORDER_TIP");
            getSellerInfo();
        }
    }

    /**
     * Asynchronous: this activity is the listener, so the reply arrives in onProcessData, or in
     * onException, and both dismiss the loading indicator shown here.
     */
    private void getSellerInfo(){

        UidParam uidParam = new UidParam();
        uidParam.id = uid;
        showLoading();
        new PeiwanHttpService(this).startPeiwanHead(
                "OrderCreatePrePare",
                uidParam, OrderCreatePrepare.class);

    }

    /**
     * Fills the form from orderCreatePrepare and picks the first game as the default; it finishes
     * the screen when the game list is null or empty or its first entry is null.
     */
    private void bindData(){
        ivHead.setImageURI(orderCreatePrepare.getHeadIco());
        tvName.setText(orderCreatePrepare.getNickName());

        // Entry type 1 shows one badge, any other value the other; the same value is sent as
        // orderType in sure().
        if(orderCreatePrepare.getEntryType()==1)
            ivEnterType.setImageResource(R.drawable.bm);
        else
            ivEnterType.setImageResource(R.drawable.bs);

        // A positive server limit replaces the default cap of 20; zero or negative keeps 20.
        if(orderCreatePrepare.getMaxAmount()>0)
            this.maxCount = orderCreatePrepare.getMaxAmount();

        List<Game> gameList = orderCreatePrepare.getGameConfigs();
        if(gameList!=null&&gameList.size()>0){
            game=gameList.get(0);
            if(game==null){
                FendedexAppToast.toast("没有获取到卖家信息");
                finish();
            }
            else{
                tvGameName.setText(game.getName());
                tvGameLevel.setText(game.getLevel());
                // These calls run in this order because setGameAllMoney needs the price that
                // setGamePrice has just chosen.
                setGameArea();
                setGamePrice();
                setTip();
                setGameAllMoney();
                layoutroot.setVisibility(View.VISIBLE);
            }
        }
        else{
            FendedexAppToast.toast("加载卖家信息失败");
            finish();
        }
    }

    /**
     * Shows the first comma-separated area, for example "A,B" displays "A"; the user can pick
     * another through selectArea.
     */
    final void setGameArea(){
        String[] areas=game.getArea().split(",");
        if(areas.length!=0)
            tvGameArea.setText(areas[0]);
    }

    /**
     * Resets both labels and the price, then prefers the hourly price; the per-match price becomes
     * active only when no hourly price exists. With neither, price stays 0 and both labels are
     * hidden.
     */
    final void setGamePrice(){
        tvPriceXiaoshi.setSelected(false);
        tvPriceJu.setSelected(false);
        price = 0;
        priceType = 0;
        //设置时间
        if(game.getHourPrice()!=null){
            tvPriceXiaoshi.setVisibility(View.VISIBLE);
            tvPriceXiaoshi.setText(getString(R.string.orderpricetime, PriceUtils.getPriceStr(game.getHourPrice())));
            tvPriceXiaoshi.setSelected(true);
            price = game.getHourPrice();
            priceType = PRICE_TIME;
        }
        else
            tvPriceXiaoshi.setVisibility(View.GONE);

        //设置局数
        if(game.getTimesPrice()!=null){
            tvPriceJu.setVisibility(View.VISIBLE);
            tvPriceJu.setText(getString(R.string.orderpriceju, PriceUtils.getPriceStr(game.getTimesPrice())));
            // The hourly label is selected only if an hourly price was set above, so this check
            // makes the per-match price the fallback.
            if(!tvPriceXiaoshi.isSelected()){
                tvPriceJu.setSelected(true);
                price = game.getTimesPrice();
                priceType = PRICE_JU;
            }
        }
        else
            tvPriceJu.setVisibility(View.GONE);
    }

    /**
     * A zero price means no price type is available, so the total is hidden instead of showing 0.
     */
    final void setGameAllMoney(){
        if(price==0f){
            tvAmount.setVisibility(View.GONE);
        }
        else{
            // Price is divided by 100 for display; for example price 2500 and count 3 give 25.0 ×
            // 3 = 75.0.
            allPrice = price/100*count;
            tvAmount.setText(getString(R.string.orderPrice, allPrice));
            tvAmount.setVisibility(View.VISIBLE);
        }
    }

    private void setTip() {
        tvTip.setVisibility(View.VISIBLE);
        if(TextUtils.isEmpty(tip))
            tvTip.setText("全程语音畅玩各种游戏，有颜值有技术。");
        else
            tvTip.setText(tip);

    }

    /**
     * Single handler for all clickable views, chosen by view id.
     */
    @OnClick({R.id.tvSub, R.id.tvAdd, R.id.tvSure, R.id.layoutSelectGame, R.id.layoutSelectArea, R.id.tvPriceXiaoshi, R.id.tvPriceJu})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.layoutSelectArea:
                selectArea();
                break;
            case R.id.layoutSelectGame:
                selectGame();
                break;
            case R.id.tvAdd:
                selectCount(true);
                break;
            // This label is hidden when the game has no per-match price, so a tap here implies the
            // value is non-null before it is unboxed; the hourly branch relies on the same.
            case R.id.tvPriceJu:
                tvPriceXiaoshi.setSelected(false);
                tvPriceJu.setSelected(true);
                price = game.getTimesPrice();
                priceType = PRICE_JU;
                setGameAllMoney();
                break;
            case R.id.tvPriceXiaoshi:
                tvPriceXiaoshi.setSelected(true);
                tvPriceJu.setSelected(false);
                priceType = PRICE_TIME;
                price = game.getHourPrice();
                setGameAllMoney();
                break;
            case R.id.tvSub:
                selectCount(false);
                break;
            case R.id.tvSure:
                sure();
                break;
        }
    }

    //选择游戏
    private void selectGame() {
        DialogSelectGame dialogSelectGame = new DialogSelectGame(this, orderCreatePrepare.getGameConfigs());
        dialogSelectGame.setDialogListener(new DialogSelectGame.dialogListener() {
            @Override
            public void getGame(Game game) {
                // Switching games runs the same refresh as bindData except for the tip, and leaves
                // count unchanged.
                OrderCreateActivity.this.game = game;
                tvGameName.setText(OrderCreateActivity.this.game.getName());
                tvGameLevel.setText(OrderCreateActivity.this.game.getLevel());
                setGameArea();
                setGamePrice();
                setGameAllMoney();
            }
        });
        dialogSelectGame.show();
    }

    //选择游戏大区
    private void selectArea() {
        // Does nothing until a game is loaded or when it lists no areas.
        if(game==null) return;
        String areas = game.getArea();
        if(TextUtils.isEmpty(areas)) return;
        String[] str = areas.split(",");
        List<String> lstArea = new ArrayList<>();
        Collections.addAll(lstArea, str);
        DialogSelectArea dialogSelectArea = new DialogSelectArea(this,lstArea);
        dialogSelectArea.setDialogListener(new DialogSelectArea.dialogListener() {
            @Override
            public void getArea(String area) {
                // The chosen area lives only in this label; sure() reads it back from the text.
                tvGameArea.setText(area);
            }
        });
        dialogSelectArea.show();
    }

    //选择次数
    private void selectCount(boolean isAdd){
        // Adding past the cap clamps to maxCount; for example with maxCount 20 a tap at 20 gives
        // 21, which is set back to 20.
        if(isAdd){
            count++;
            if(count>=maxCount)
                count = maxCount;
        }
        else{
            // Subtracting stops at 1, so an order never has zero units.
            if(count>1)
                count--;
        }
        tvCount.setText(count+"");
        setGameAllMoney();
    }

    //打开下单界面
    private void sure(){
        // Price 0 means no price type is available, so no order can be built.
        if(price==0){
            FendedexAppToast.toast("请选择价格类型");
            return;
        }
        OrderCreateParam orderCreateParam = new OrderCreateParam();
        orderCreateParam.id = uid;
        orderCreateParam.amount = count;
        orderCreateParam.price = price;
        orderCreateParam.gameName = game.getName();
        orderCreateParam.area = tvGameArea.getText().toString();
        // Converts the display total back to the price's unit; for example 75.0 becomes 7500.
        orderCreateParam.totalMoney = allPrice*100;
        orderCreateParam.unit = priceType;
        orderCreateParam.orderType = orderCreatePrepare.getEntryType();
        // The payment screen is started for a result so that onActivityResult can close this
        // screen when payment succeeds.
        PayActivityActivity.openActivity(this, orderCreateParam,
                orderCreatePrepare.isUseBalance(), orderCreatePrepare.isUseCoupons(), REQUEST_PAY);
    }

    @Override
    public void onProcessData(int taskId, Object data, Object... objects) throws Exception {

        destroyLoading();
        // Only a preparation result is handled; any other data is ignored, though the loading
        // indicator is still dismissed.
        if(data instanceof OrderCreatePrepare){
            orderCreatePrepare = (OrderCreatePrepare)data;
            bindData();
        }
    }

    @Override
    public void onException(int taskId, Exception e, Object... objects) {
        // The loading indicator is dismissed and the error message is shown, but the screen stays
        // open with its layout hidden.
        destroyLoading();
        FendedexAppToast.toast(e.getMessage());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful payment closes this screen; cancelling returns to the form with its
        // choices intact.
        if(resultCode== Activity.RESULT_OK){
            switch (requestCode){
                case REQUEST_PAY:
                    finish();
                    break;
            }
        }
    }
}
