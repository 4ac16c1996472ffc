/*
 * Lets the user set an hour price and a per-round price for each level of a game, then returns the
 * chosen prices to the caller. openActivity passes a Game and any existing prices as serializable
 * extras. onCreate reads them, builds one row per comma-separated level in initView, then loads
 * the allowed range in setPriceRange. Each row stores its level label and two price editors as
 * view tags, and setPriceAll and sure read them back from layoutContent's children. sure checks
 * the selected rows, converts prices to hundredths and returns them under "prices" with RESULT_OK.
 */
package cn.fendedex.peiwan.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.PwApplication;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.http.vo.model.Game;
import cn.fendedex.peiwan.http.vo.model.GamePrice;
import cn.fendedex.peiwan.util.PriceUtils;
import cn.fendedex.peiwan.util.SysDataUtils;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.textView.PriceEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置游戏各等级价格
 */
public class GameSetPriceActivity extends BaseActivity {

    @Bind(R.id.editPriceXiaoshiAll)
    PriceEditText editPriceXiaoshiAll;
    @Bind(R.id.editPriceJuAll)
    PriceEditText editPriceJuAll;
    @Bind(R.id.layoutContent)
    LinearLayout layoutContent;
    @Bind(R.id.tvTip)
    TextView tvTip;
    @Bind(R.id.tvSure)
    TextView tvSure;

    /**
     * Prices passed in by the caller, used only to pre-fill rows; may be null.
     */
    private List<GamePrice> mPrices;
    /**
     * Result list, rebuilt from the rows on every press of tvSure.
     */
    private List<GamePrice> mPricesLocal;
    private Game mGame;

    /**
     * Bounds that entered values are checked against; setPriceRange may replace both with
     * configured values divided by 100.
     */
    private float priceMin = 1.0f;
    private float priceMax = 500.0f;

    /**
     * The caller gets the edited list back in onActivityResult under the same "prices" key; the
     * cast requires the passed list to be serializable.
     */
    public static void openActivity(Activity activity, int requestCode, Game game, List<GamePrice> prices) {
        Intent intent = new Intent(activity, GameSetPriceActivity.class);
        intent.putExtra("game", game);
        intent.putExtra("prices", (Serializable) prices);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_set_price);
        ButterKnife.bind(this);
        mGame = (Game) getIntent().getSerializableExtra("game");
        mPrices = (List<GamePrice>) getIntent().getSerializableExtra("prices");
        // Without a game there are no levels to show, so the activity closes before any row is
        // built; a null price list is handled later in initView.
        if (mGame == null) {
            finish();
            return;
        }
        mPricesLocal = new ArrayList<>();
        initView();
        setPriceRange();
        tvSure.setText("确定");
    }

    private void initView() {
        String strLevels = mGame.getLevel();
        // An empty level string builds no rows, so sure will find nothing selected and show its
        // "set level price" toast.
        if (!TextUtils.isEmpty(strLevels)) {
            layoutContent.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(this);
            // For example, "A,B,C" gives three rows in that order.
            String[] levels = strLevels.split(",");

            boolean hasPrice = false;
            if (mPrices != null && mPrices.size() != 0) {
                hasPrice = true;
            }
            for (int i = 0; i < levels.length; i++) {
                View view = inflater.inflate(R.layout.layout_game_price, layoutContent, false);
                //游戏等级
                final TextView tvLevel = (TextView) view.findViewById(R.id.tvLevel);
                //等级小时价格
                final PriceEditText editPriceXiaoshi = (PriceEditText) view.findViewById(R.id.editPriceXiaoshi);
                //等级局价格
                final PriceEditText editPriceJu = (PriceEditText) view.findViewById(R.id.editPriceJu);
                // Rows start unselected with disabled editors; only a click on the level or a
                // matching existing price enables them.
                editPriceXiaoshi.setEnabled(false);
                editPriceJu.setEnabled(false);

                tvLevel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The branch tests the state before this click. Deselecting clears both
                        // editors so that stale text is not kept, and selecting enables them.
                        if(tvLevel.isSelected()){
                            editPriceXiaoshi.setEnabled(false);
                            editPriceJu.setEnabled(false);
                            editPriceXiaoshi.setText("");
                            editPriceJu.setText("");
                        } else {
                            editPriceXiaoshi.setEnabled(true);
                            editPriceJu.setEnabled(true);
                        }
                        // The selection is flipped only after the editors are updated.
                        tvLevel.setSelected(tvLevel.isSelected() ? false : true);
                    }
                });
                if (hasPrice) {
                    try {
                        for (int j = 0; j < mPrices.size(); j++) {
                            GamePrice price = mPrices.get(j);
                            String level = price.getLevel();
                            // Levels match case-insensitively, and break keeps only the first
                            // matching price for each row.
                            if (levels[i].equalsIgnoreCase(level)) {
                                Float hourPrice = price.getHourPrice();
                                if (hourPrice != null) {
                                    editPriceXiaoshi.setText(PriceUtils.getPriceStr(hourPrice));
                                }
                                Float timesPrice = price.getTimesPrice();
                                if (timesPrice != null) {
                                    editPriceJu.setText(PriceUtils.getPriceStr(timesPrice));
                                }
                                tvLevel.setSelected(true);
                                editPriceXiaoshi.setEnabled(true);
                                editPriceJu.setEnabled(true);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

                tvLevel.setText(levels[i]);
                // These tags are the only link setPriceAll and sure use to reach a row's label and
                // editors.
                view.setTag(R.id.tvLevel, tvLevel);
                view.setTag(R.id.edPriceHour, editPriceXiaoshi);
                view.setTag(R.id.edPriceTime, editPriceJu);
                layoutContent.addView(view);
            }
        }
    }

    /**
     * One handler serves both buttons and dispatches on the clicked view's id.
     */
    @OnClick({R.id.tvSetAll, R.id.tvSure})
    public void omClick(View view) {
        switch (view.getId()) {
            case R.id.tvSetAll:
                setPriceAll();
                break;
            case R.id.tvSure:
                sure();
                break;
        }
    }

    /**
     * 全部设置等级价格
     */
    private void setPriceAll() {

        // The try covers parse failures of either bulk field; a bad entry shows a format toast and
        // changes no rows.
        try {
            String strHour = editPriceXiaoshiAll.getText().toString().trim();
            float priceHour = 0;
            // An empty field leaves the price at 0, meaning "not set". With the default range 1 to
            // 500, an entry of "600" toasts the range and aborts before any row is touched.
            if (!TextUtils.isEmpty(strHour)) {
                //小时报价
                priceHour = Float.valueOf(strHour);
                if (priceHour < priceMin || priceHour > priceMax) {
                    FendedexAppToast.toast(PwApplication.getInstance().getResources().getString(R.string.gameprice, priceMin, priceMax));
                    return;
                }
            }

            String strJu = editPriceJuAll.getText().toString().trim();
            float priceJu = 0;
            if (!TextUtils.isEmpty(strJu)) {
                //游戏局报价
                priceJu = Float.valueOf(strJu);
                if (priceJu < priceMin || priceJu > priceMax) {
                    FendedexAppToast.toast(PwApplication.getInstance().getResources().getString(R.string.gameprice, priceMin, priceMax));
                    return;
                }
            }

            // At least one of the two bulk prices must be given.
            if(priceHour == 0 && priceJu == 0) {
                FendedexAppToast.toast("请设置价格");
                return;
            }

            // Every row becomes selected and enabled. Only the editor whose bulk value is positive
            // is overwritten with the trimmed text, and the other editor keeps its current value.
            for (int i = 0; i < layoutContent.getChildCount(); i++) {
                View view = layoutContent.getChildAt(i);
                //游戏等级
                TextView tvLevel = (TextView) view.getTag(R.id.tvLevel);
                //等级小时价格
                PriceEditText editPriceXiaoshi = (PriceEditText) view.getTag(R.id.edPriceHour);
                //等级局价格
                PriceEditText editPriceJu = (PriceEditText) view.getTag(R.id.edPriceTime);
                tvLevel.setSelected(true);
                editPriceXiaoshi.setEnabled(true);
                editPriceJu.setEnabled(true);
                if (priceHour > 0) {
                    editPriceXiaoshi.setText(strHour);
                }
                if (priceJu > 0) {
                    editPriceJu.setText(strJu);
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            FendedexAppToast.toast("价格格式有误");
        }
    }

    private void sure() {
        // Clearing first keeps repeated presses from appending duplicate entries.
        mPricesLocal.clear();
        //设置单个等级价格
        for (int i = 0; i < layoutContent.getChildCount(); i++) {
            View view = layoutContent.getChildAt(i);
            //游戏等级
            TextView tvLevel = (TextView) view.getTag(R.id.tvLevel);
            //等级小时价格
            PriceEditText editPriceXiaoshi = (PriceEditText) view.getTag(R.id.edPriceHour);
            //等级局价格
            PriceEditText editPriceJu = (PriceEditText) view.getTag(R.id.edPriceTime);
            // Unselected rows are skipped, and their editors were emptied when they were
            // deselected.
            if (tvLevel.isSelected()) {
                String strHour = editPriceXiaoshi.getText().toString().trim();
                float priceHour = 0;
                if (!TextUtils.isEmpty(strHour)) {
                    //小时报价
                    try {
                        priceHour = Float.valueOf(strHour);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        FendedexAppToast.toast("价格格式有误");
                        // The first invalid row aborts the whole save with nothing returned; rows
                        // already checked are left in mPricesLocal until the next clear.
                        return;
                    }
                    if (priceHour < priceMin || priceHour > priceMax) {
                        FendedexAppToast.toast(PwApplication.getInstance().getResources().getString(R.string.gameprice, priceMin, priceMax));
                        return;
                    }
                }

                String strJu = editPriceJu.getText().toString().trim();
                float priceJu = 0;
                if (!TextUtils.isEmpty(strJu)) {
                    //游戏局报价
                    try {
                        priceJu = Float.valueOf(strJu);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        FendedexAppToast.toast("价格格式有误");
                        return;
                    }
                    if (priceJu < priceMin || priceJu > priceMax) {
                        FendedexAppToast.toast(PwApplication.getInstance().getResources().getString(R.string.gameprice, priceMin, priceMax));
                        return;
                    }
                }
                // A selected row needs at least one price, and the toast names that row's level.
                if(priceHour == 0 && priceJu == 0) {
                    FendedexAppToast.toast(getString(R.string.game_price_hint, tvLevel.getText().toString()));
                    return;
                }

                GamePrice gamePrice = new GamePrice();
                gamePrice.setLevel(tvLevel.getText().toString());
                // Only positive prices are stored, scaled by 100; for example, 12.5 becomes
                // 1250.0, and an unset price is never set on the GamePrice.
                if (priceHour > 0) {
                    gamePrice.setHourPrice(priceHour * 100);
                }
                if (priceJu > 0) {
                    gamePrice.setTimesPrice(priceJu * 100);
                }
                mPricesLocal.add(gamePrice);
            }
        }


        // If no level is selected, the activity stays open with a toast instead of returning an
        // empty list.
        if (mPricesLocal.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("prices", (Serializable) mPricesLocal);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            FendedexAppToast.toast("请设置段位价格");
        }

    }

    private void setPriceRange() {
        // The configured bounds are in hundredths. For example, "50000" gives 500.0 and "100"
        // gives 1.0.
        String strMax = SysDataUtils.getSysDataString("GAME_PRICE_MAX");
        String strMin = SysDataUtils.getSysDataString("GAME_PRICE_MIN");
        // A missing or empty value keeps the current bound, and an unparsable one resets it to the
        // default of 500 or 1.
        if (!TextUtils.isEmpty(strMax)) {
            try {
                priceMax = Float.valueOf(strMax) / 100f;
            } catch (NumberFormatException e) {
                e.printStackTrace();
                priceMax = 500f;
            }
        }
        if (!TextUtils.isEmpty(strMin)) {
            try {
                priceMin = Float.valueOf(strMin) / 100f;
            } catch (NumberFormatException e) {
                e.printStackTrace();
                priceMin = 1f;
            }
        }
        // The tip shows whatever range the checks in setPriceAll and sure will use.
        tvTip.setText(getResources().getString(R.string.gameprice_tip, priceMin, priceMax));
    }

}
