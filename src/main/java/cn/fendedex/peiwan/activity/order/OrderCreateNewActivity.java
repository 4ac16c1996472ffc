/*
 * Lets a buyer configure an order for one seller, whose uid arrives in the launch intent. The
 * screen stays hidden until the server's OrderCreatePrepare result reaches onProcessData; bindData
 * then fills three chip rows (game, area, level) and shows the screen. The rows cascade: picking a
 * game rebuilds the area and level rows, and picking a level calls setGamePrice, which sets price
 * and priceType and recomputes the total through setGameAllMoney. The counter buttons also
 * recompute the total. sure() checks the selection, packs the shared state into an
 * OrderCreateParam and starts PayActivity, and a successful payment result closes this screen.
 */
package cn.fendedex.peiwan.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.Game;
import cn.fendedex.peiwan.http.vo.model.GamePrice;
import cn.fendedex.peiwan.http.vo.model.order.OrderCreatePrepare;
import cn.fendedex.peiwan.http.vo.param.UidParam;
import cn.fendedex.peiwan.http.vo.param.order.OrderCreateParam;
import cn.fendedex.peiwan.util.DeviceUtils;
import cn.fendedex.peiwan.util.OrderUtils;
import cn.fendedex.peiwan.util.PriceUtils;
import cn.fendedex.peiwan.util.SysDataUtils;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.FlowLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 开启游戏订单
 */
public class OrderCreateNewActivity extends BaseActivity implements OnTaskResultListener {

    @Bind(R.id.layoutroot)
    LinearLayout layoutroot;

    @Bind(R.id.ivHead)
    SimpleDraweeView ivHead;
    @Bind(R.id.tvName)
    TextView tvName;//卖家昵称
    @Bind(R.id.flowLayoutGame)
    FlowLayout flowLayoutGame;
    @Bind(R.id.flowLayoutArea)
    FlowLayout flowLayoutArea;
    @Bind(R.id.flowLayoutMyLevel)
    FlowLayout flowLayoutMyLevel;
    @Bind(R.id.tvPriceXiaoshi)
    TextView tvPriceXiaoshi;//时间价格
    @Bind(R.id.tvPriceJu)
    TextView tvPriceJu;//按局价格
    @Bind(R.id.tvCount)
    TextView tvCount;//下单数
    @Bind(R.id.tvAmount)
    TextView tvAmount;//下单总价
    @Bind(R.id.tvTip)
    TextView tvTip;//订单提示

    /**
     * Request code handed to PayActivity; onActivityResult finishes this screen only for this code
     * with RESULT_OK.
     */
    private final int REQUEST_PAY = 60;

    private String tip;
    private String typeName;
    /**
     * 0 means no price option is selected; otherwise it holds PRICE_TIME or PRICE_JU and is sent
     * as the order's unit.
     */
    private int priceType;
    private final int PRICE_TIME = 1;
    private final int PRICE_JU = 2;

    Game selectedGame;
    String mArea;
    String mLevelBuyer;
    GamePrice selectedPrice;
    /**
     * Unit price in the server's units; setGameAllMoney divides it by 100 for display, and 0
     * blocks confirmation in sure().
     */
    private float price;
    /**
     * Display-unit total, which sure() multiplies back by 100 to get totalMoney.
     */
    private float allPrice;

    private int count = 1;
    /**
     * Kept at 20 unless bindData receives a server maximum greater than 0.
     */
    private int maxCount = 20;//允许下单最大数量,从api获取
    private long uid;

    /**
     * The uid is read back in initView, where a missing value is treated as a failure.
     */
    public static void openActivity(Activity activity, long uid) {
        Intent intent = new Intent(activity, OrderCreateNewActivity.class);
        intent.putExtra("uid", uid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_create_new);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Kept invisible so that no empty chip rows can be touched before bindData has built them.
        layoutroot.setVisibility(View.INVISIBLE);
        // getLongExtra falls back to 0, so a missing extra and an explicit 0 both close the
        // screen.
        uid = getIntent().getLongExtra("uid", 0);
        if (uid == 0) {
            FendedexAppToast.toast("获取卖家信息失败");
            finish();
            return;
        }
        // Read before the request so that setTip has it when bindData runs; setTip falls back to a
        // built-in text when it is empty.
        tip = SysDataUtils.getSysDataString("ORDER_TIP");
        getSellerInfo();
    }

    private void getSellerInfo() {
        UidParam param = new UidParam();
        param.id = uid;
        // The response is handled in onProcessData, which binds only an OrderCreatePrepare result.
        new PeiwanHttpService(this).startPeiwanHead("OrderCreatePrePare", param,
                OrderCreatePrepare.class);
    }

    private OrderCreatePrepare orderCreatePrepare;//创建订单之前的预处理

    /**
     * Requires orderCreatePrepare to be set already. The call order matters: typeName must be set
     * before setGameData labels the chips, selectedGame must be set before the area and level rows
     * are built, and setMyLevel must set price before setGameAllMoney uses it.
     */
    private void bindData() {
        ivHead.setImageURI(orderCreatePrepare.getHeadIco());
        tvName.setText(orderCreatePrepare.getNickName());
        typeName = OrderUtils.getOrderType(orderCreatePrepare.getEntryType());
        if (orderCreatePrepare.getMaxAmount() > 0) {
            maxCount = orderCreatePrepare.getMaxAmount();
        }

        List<Game> gameConfigs = orderCreatePrepare.getGameConfigs();
        if (gameConfigs != null && gameConfigs.size() > 0) {
            // The first game is preselected to match the chip at index 0, which setGameData marks
            // as selected.
            selectedGame = gameConfigs.get(0);
            if (selectedGame == null) {
                FendedexAppToast.toast("加载卖家信息失败");
                finish();
            } else {
                setGameData();
                setGameArea();
                setMyLevel();
                setTip();
                setGameAllMoney();
                layoutroot.setVisibility(View.VISIBLE);
            }
        } else {
            FendedexAppToast.toast("加载卖家信息失败");
            finish();
        }
    }

    /**
     * Index of the selected chip in each row. It must equal that chip's position among the
     * FlowLayout's children, because the click handlers deselect the old chip with getChildAt.
     */
    int mGamePositionClick = 0;
    int mAreaPositionClick = 0;
    int mlevelPositionClick = 0;

    /**
     * 游戏
     */
    private void setGameData() {
        // Clears old chips so that a rebuild never leaves stale indices.
        flowLayoutGame.removeAllViews();
        final List<Game> gameConfigs = orderCreatePrepare.getGameConfigs();
        final ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = DeviceUtils.dipToPx(15);
        lp.bottomMargin = DeviceUtils.dipToPx(15);
        int size = gameConfigs.size();
        for (int i = 0; i < size; i++) {
            final View view = View.inflate(this, R.layout.layout_game_view, null);
            // The tag holds the chip's list index; the click handler compares it with
            // mGamePositionClick and stores it.
            view.setTag(i);
            final Game game = gameConfigs.get(i);
            final TextView tvGame = (TextView) view.findViewById(R.id.tvGame);
            final TextView tvLevel = (TextView) view.findViewById(R.id.tvLevel);
            final TextView tvType = (TextView) view.findViewById(R.id.tvType);
            tvGame.setText(game.getName());
            tvLevel.setText(game.getLevel());
            tvType.setText(typeName);
            if (i == 0) {//默认选择第一个
                view.setSelected(true);
                tvGame.setSelected(true);
                tvLevel.setSelected(true);
                tvType.setSelected(true);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the chip that is already selected does nothing; otherwise the new
                    // chip and its three labels are selected, and the previous chip, found by
                    // index, is cleared.
                    if ((int) v.getTag() != mGamePositionClick) {
                        view.setSelected(true);
                        tvGame.setSelected(true);
                        tvLevel.setSelected(true);
                        tvType.setSelected(true);
                        View childAt = flowLayoutGame.getChildAt(mGamePositionClick);
                        TextView childGame = (TextView) childAt.findViewById(R.id.tvGame);
                        TextView childLevel = (TextView) childAt.findViewById(R.id.tvLevel);
                        TextView childType = (TextView) childAt.findViewById(R.id.tvType);
                        childAt.setSelected(false);
                        childGame.setSelected(false);
                        childLevel.setSelected(false);
                        childType.setSelected(false);
                        mGamePositionClick = (int) v.getTag();
                        selectedGame = game;//记住选择的游戏
                        // Area and level depend on the game, so both rows are rebuilt and reset to
                        // their first entry before the total is recomputed.
                        setGameArea();
                        setMyLevel();
                        setGameAllMoney();
                    }
                }
            });
            flowLayoutGame.addView(view, lp);
        }
    }

    /**
     * 游戏分区
     */
    final void setGameArea() {
        flowLayoutArea.removeAllViews();
        // Reset so that no area or index from the previous game carries over.
        mArea = "";
        mAreaPositionClick = 0;
        String areas = selectedGame.getArea();
        // String.split drops trailing empty strings, so the early return happens only for text
        // made only of commas; an empty text still yields one blank chip.
        final String[] areaArr = areas.split(",");
        if (areaArr.length == 0) {
            return;
        }
        mArea = areaArr[0];
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = DeviceUtils.dipToPx(15);
        lp.bottomMargin = DeviceUtils.dipToPx(15);
        for (int i = 0; i < areaArr.length; i++) {
            final TextView view = (TextView) View.inflate(this, R.layout.layout_gamearea_view, null);
            view.setTag(i);
            final String area = areaArr[i];
            view.setText(area);
            if (i == 0) {
                view.setSelected(true);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((int) v.getTag() != mAreaPositionClick) {
                        view.setSelected(true);
                        mArea = area;//记住选择的区域
                        // The previous chip is found by its stored index, which is valid because
                        // chips are added in array order.
                        flowLayoutArea.getChildAt(mAreaPositionClick).setSelected(false);
                        mAreaPositionClick = (int) v.getTag();
                    }
                }
            });
            flowLayoutArea.addView(view, lp);
        }
    }

    /**
     * 我的段位
     */
    final void setMyLevel() {
        flowLayoutMyLevel.removeAllViews();
        mLevelBuyer = "";
        mlevelPositionClick = 0;
        // Without prices the price state is cleared and both price options are hidden. The
        // caller's following setGameAllMoney then hides the amount, because price is 0.
        List<GamePrice> priceAreas = selectedGame.getPrices();
        if (priceAreas == null || priceAreas.size() == 0) {
            selectedPrice = null;
            price = 0;
            priceType = 0;
            tvPriceXiaoshi.setVisibility(View.GONE);
            tvPriceJu.setVisibility(View.GONE);
            return;
        }

        // The first level is preselected, and setGamePrice sets the default price option for it.
        selectedPrice = priceAreas.get(0);
        mLevelBuyer = selectedPrice.getLevel();
        setGamePrice(selectedPrice);

        final ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = DeviceUtils.dipToPx(15);
        lp.bottomMargin = DeviceUtils.dipToPx(15);
        for (int i = 0; i < priceAreas.size(); i++) {
            final TextView view = (TextView) View.inflate(this, R.layout.layout_gamearea_view, null);
            view.setTag(i);
            // This local shadows the price field; the listener captures this GamePrice, not the
            // current numeric price.
            final GamePrice price = priceAreas.get(i);
            final String level = price.getLevel();
            view.setText(level);
            if (i == 0) {
                view.setSelected(true);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((int) v.getTag() != mlevelPositionClick) {
                        view.setSelected(true);
                        mLevelBuyer = level;//记住选择的段位
                        selectedPrice = price;//同时记住价格
                        flowLayoutMyLevel.getChildAt(mlevelPositionClick).setSelected(false);
                        mlevelPositionClick = (int) v.getTag();
                        // setGamePrice resets the price choice to the default for the new level
                        // and recomputes the total.
                        setGamePrice(price);//加载价格
                    }
                }
            });
            flowLayoutMyLevel.addView(view, lp);
        }
    }

    /**
     * 价格
     */
    final void setGamePrice(GamePrice price) {
        // Both options start cleared so that the default chosen below is the only one selected.
        tvPriceXiaoshi.setSelected(false);
        tvPriceJu.setSelected(false);
        this.price = 0;
        priceType = 0;

        Float priceHour = price.getHourPrice();
        // The hour price, when present, is always the default choice.
        if (priceHour != null) {
            tvPriceXiaoshi.setVisibility(View.VISIBLE);
            tvPriceXiaoshi.setText(getString(R.string.orderpricetime,
                    PriceUtils.getPriceStr(priceHour)));
            tvPriceXiaoshi.setSelected(true);
            this.price = priceHour;
            priceType = PRICE_TIME;
        } else {
            tvPriceXiaoshi.setVisibility(View.GONE);
        }

        Float priceJu = price.getTimesPrice();
        if (priceJu != null) {
            tvPriceJu.setVisibility(View.VISIBLE);
            tvPriceJu.setText(getString(R.string.orderpriceju,
                    PriceUtils.getPriceStr(priceJu)));
            // The per-round price becomes the default only when there is no hour price; for
            // example, hour null and times 800 give price 800 and priceType PRICE_JU. When both
            // prices are null, price stays 0.
            if (!tvPriceXiaoshi.isSelected()) {
                tvPriceJu.setSelected(true);
                this.price = priceJu;
                priceType = PRICE_JU;
            }
        } else {
            tvPriceJu.setVisibility(View.GONE);
        }

        //同时设置最终的价格
        setGameAllMoney();

    }

    final void setGameAllMoney(){
        // A price of 0 means no option is available, so the amount is hidden rather than shown as
        // 0.
        if (price == 0){
            tvAmount.setVisibility(View.GONE);
        }else{
            // For example, price 1500 and count 3 give allPrice (1500 / 100) * 3 = 45.0, formatted
            // through R.string.orderPrice.
            allPrice = (price / 100.0f) * count;
            tvAmount.setText(getString(R.string.orderPrice, allPrice));
            tvAmount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 提示:未配置时使用默认提示
     */
    private void setTip() {
        // An empty or null configured tip falls back to the built-in text.
        tvTip.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(tip)) {
            tvTip.setText("全程语音畅玩各种游戏，有颜值有技术。");
        } else {
            tvTip.setText(this.tip);
        }
    }

    /**
     * One handler for all bound clicks, dispatched on the view id.
     */
    @OnClick({R.id.ivClose, R.id.ivGameClose, R.id.ivAreaClose, R.id.ivMylevelClose, R.id.ivSub,
            R.id.ivAdd, R.id.tvPriceXiaoshi, R.id.tvPriceJu, R.id.tvSure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                finish();
                break;
            case R.id.tvSure:
                sure();
                break;
            case R.id.tvPriceXiaoshi:
                tvPriceXiaoshi.setSelected(true);
                tvPriceJu.setSelected(false);
                priceType = PRICE_TIME;
                // Switching the option reloads the price from the currently selected level, so the
                // total follows both the level and the option.
                price = selectedPrice.getHourPrice();
                setGameAllMoney();
                break;
            case R.id.tvPriceJu:
                tvPriceXiaoshi.setSelected(false);
                tvPriceJu.setSelected(true);
                price = selectedPrice.getTimesPrice();
                priceType = PRICE_JU;
                setGameAllMoney();
                break;
            case R.id.ivGameClose:
                // The close icons only toggle the visibility of their row; the selection is kept
                // while the row is hidden.
                if (flowLayoutGame.getVisibility() == View.VISIBLE) {
                    flowLayoutGame.setVisibility(View.GONE);
                } else {
                    flowLayoutGame.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ivAreaClose:
                if (flowLayoutArea.getVisibility() == View.VISIBLE) {
                    flowLayoutArea.setVisibility(View.GONE);
                } else {
                    flowLayoutArea.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ivMylevelClose:
                if (flowLayoutMyLevel.getVisibility() == View.VISIBLE) {
                    flowLayoutMyLevel.setVisibility(View.GONE);
                } else {
                    flowLayoutMyLevel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ivSub:
                selectCount(false);
                break;
            case R.id.ivAdd:
                selectCount(true);
                break;
        }
    }

    /**
     * Keeps count within 1..maxCount. For example, with maxCount 20 and count 20, adding gives 21,
     * which is clamped back to 20; subtracting stops at 1.
     */
    private void selectCount(boolean addCount) {
        if (addCount) {
            count++;
            if (count >= maxCount) {
                count = maxCount;
            }
        } else if (count > 1) {
            count--;
        }
        // The total is recomputed after each change, so the amount always matches the shown count.
        tvCount.setText("" + count);
        //同时设置最终的价格
        setGameAllMoney();
    }

    /**
     * 确定
     */
    private void sure() {
        // A level is required, and price 0 means no price option is selected, so the order is not
        // sent without both.
        if (TextUtils.isEmpty(mLevelBuyer)) {
            FendedexAppToast.toast("请选择你的段位");
            return;
        }
        if (price == 0) {
            FendedexAppToast.toast("请选择价格类型");
            return;
        }

        OrderCreateParam orderParam = new OrderCreateParam();
        orderParam.id = uid;
        orderParam.amount = count;
        orderParam.price = price;
        orderParam.gameId = selectedGame.getId();
        orderParam.gameName = selectedGame.getName();
        orderParam.area = mArea;
        // Scales the display total back to the server's units; for example, allPrice 45.0 gives
        // 4500.
        orderParam.totalMoney = allPrice * 100;
        orderParam.unit = priceType;
        orderParam.orderType = orderCreatePrepare.getEntryType();
        orderParam.buyerLevel = mLevelBuyer;
        // Whether balance and coupons can be used comes from the prepare result; the outcome
        // returns to onActivityResult under REQUEST_PAY.
        PayActivity.openActivity(this, orderParam,
                orderCreatePrepare.isUseBalance(), orderCreatePrepare.isUseCoupons(), REQUEST_PAY);
    }


    @Override
    public void onProcessData(int taskId, Object obj, Object... param) throws Exception {
        // Results of other types are ignored, so bindData runs only when the prepare data has
        // arrived.
        if (obj instanceof OrderCreatePrepare) {
            orderCreatePrepare = (OrderCreatePrepare) obj;
            bindData();
        }
    }

    @Override
    public void onException(int taskId, Exception e, Object... param) {
        // Any request failure is shown as a toast only, and the screen stays invisible.
        FendedexAppToast.toast(e.getMessage());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful payment closes this screen; cancelling returns the user to their
        // selections.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PAY:
                    finish();
                    break;
            }
        }
    }
}
