/*
 * Shows a form for adding or editing a single game entry: the game, its level, its area, a hero
 * text, a description and a list of prices. setData must be called first, because it creates the
 * price list and, in edit mode, loads the current values. Picking a game in its dialog sets mGame.
 * The level and area pickers then read their choices from mGame, and the price screen is opened
 * with both mGame and the current prices. The public getters read the values back from the form's
 * widgets and fields for the caller.
 */
package cn.fendedex.peiwan.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.service.ServiceActivity;
import cn.fendedex.peiwan.activity.user.GameSetPriceActivity;
import cn.fendedex.peiwan.dialog.DialogSelectGame;
import cn.fendedex.peiwan.dialog.DialogSelectGameArea;
import cn.fendedex.peiwan.dialog.DialogSelectGameLevel;
import cn.fendedex.peiwan.http.vo.model.Game;
import cn.fendedex.peiwan.http.vo.model.GamePrice;
import cn.fendedex.peiwan.util.PriceUtils;
import cn.fendedex.peiwan.util.SysDataUtils;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class GameEditView extends FrameLayout {

    @Bind(R.id.layout_select_game)
    LinearLayout layout_select_game;
    @Bind(R.id.ivGame)
    SimpleDraweeView ivGame;
    @Bind(R.id.tvGameName)
    TextView tvGameName;
    @Bind(R.id.tvGamelevel)
    TextView tvGamelevel;
    @Bind(R.id.tvGameArea)
    TextView tvGameArea;
    @Bind(R.id.edHero)
    EditText edHero;
    @Bind(R.id.edMiaoshu)
    EditText edMiaoshu;
    @Bind(R.id.tvPriceList)
    TextView tvPriceList;
    @Bind(R.id.tvTip)
    TextView tvTip;

    /**
     * Stored by setData and not read anywhere else in this class.
     */
    private boolean isAdd;
    private DialogSelectGame dialogSelectGame;
    private DialogSelectGameLevel dialogSelectGameLevel;
    private DialogSelectGameArea dialogSelectGameArea;
    /**
     * The game being edited, or the game last picked in the dialog. It stays null until one of
     * those happens, and the level, area and price actions refuse to run while it is null.
     */
    Game mGame;
    /**
     * Stays null until setData runs. setGamePrice clears and refills this list in place and never
     * replaces it.
     */
    List<GamePrice> gamePrices;

    public GameEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.layout_game_edit, this);
        ButterKnife.bind(this, view);
        // The tip text comes from the system data under the ORDER_TIP key. An empty or absent
        // value hides the tip view instead of showing a blank line.
        String orderTip = SysDataUtils.getSysDataString("ORDER_TIP");
        if (TextUtils.isEmpty(orderTip)) {
            tvTip.setVisibility(GONE);
        } else {
            tvTip.setVisibility(VISIBLE);
            tvTip.setText(orderTip);
        }

    }

    /**
     * @param isAdd 是否是新增的游戏
     */
    public void setData(boolean isAdd, Game game) {
        this.isAdd = isAdd;
        // Each call starts a fresh, empty price list, so prices from an earlier setData call are
        // discarded.
        gamePrices = new ArrayList<>();
        if (isAdd) {
            layout_select_game.setVisibility(View.VISIBLE);
            // In add mode the game row can be clicked to open the game picker. In edit mode it is
            // disabled, so the game cannot be changed.
            layout_select_game.setEnabled(true);
            ivGame.setImageResource(R.drawable.add3);
            tvGameName.setText("选择游戏");
            tvGameName.setTextColor(getResources().getColor(R.color.color_b3b9c2));
        } else {
            layout_select_game.setVisibility(View.VISIBLE);
            layout_select_game.setEnabled(false);

            //获取游戏列表中对应的游戏
            ArrayList<Game> games = FendedexAppPrefs.getGames();
            // The cached game list is searched by id, and the first match becomes mGame. A null or
            // empty cache leaves mGame unchanged.
            if (games != null && games.size() > 0) {
                for (Game game2 : games) {
                    if (game2.getId() == game.getId()) {
                        mGame = game2;
                        break;
                    }
                }
            }

            // If no cached game matches, the whole view is hidden and the rest of the fields are
            // left unfilled.
            if (mGame == null) {
                setVisibility(GONE);
                FendedexAppToast.toast("数据错误,请重新启动app");
                return;
            }

            // The labels are filled from the passed game, while mGame, the cached copy, is what
            // the level and area dialogs use later.
            ivGame.setImageURI(game.getIco());
            tvGameName.setText(game.getName());
            tvGameName.setTextColor(getResources().getColor(R.color.color_333333));
            tvGamelevel.setText(game.getLevel());
            tvGameArea.setText(game.getArea());
            String gameHero = game.getHeroDesc();
            if (!TextUtils.isEmpty(gameHero)) {
                edHero.setText(gameHero);
                edHero.clearFocus();
            }
            String gameMiaosu = game.getGameDesc();
            if (!TextUtils.isEmpty(gameMiaosu)) {
                edMiaoshu.setText(gameMiaosu);
                edMiaoshu.clearFocus();
            }
            // setGamePrice copies these prices into gamePrices and shows a summary of the first
            // one.
            List<GamePrice> prices = game.getPrices();
            if (prices != null && prices.size() > 0) {
                setGamePrice(prices);
            }
        }
    }

    @OnClick({R.id.layout_select_game, R.id.layout_select_level, R.id.layout_select_area, R.id.layoutPrice, R.id.tvCheck})
    public void onClick(View v) {
        // Ids that are not listed fall through with no action. tvCheck opens ServiceActivity with
        // the argument 1 and does not need a game to be chosen.
        switch (v.getId()) {
            case R.id.layout_select_game:
                selectGame();
                break;
            case R.id.layout_select_level:
                selectLevel();
                break;
            case R.id.layout_select_area:
                selectArea();
                break;
            case R.id.layoutPrice:
                setPrice();
                break;
            case R.id.tvCheck:
                ServiceActivity.openActiivty(getContext(), 1);
                break;
        }
    }

    private void selectGame() {
        // The dialog and its listener are built on first use and then reused on every later click.
        if (dialogSelectGame == null) {
            dialogSelectGame = new DialogSelectGame(getContext(), new DialogSelectGame.DialogSelectGameListener() {
                @Override
                public void selectGame(Game game) {
                    // The check compares object references, not ids. Picking a different game
                    // empties the prices and the price label. If setData was never called,
                    // gamePrices is null, and the catch absorbs the resulting exception.
                    if (mGame != game) {
                        //换了游戏，清空已设置的价格
                        try {
                            gamePrices.clear();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        tvPriceList.setText("");
                    }
                    mGame = game;
                    tvGameName.setText(game.getName());
                    ivGame.setImageURI(game.getIco());
                    // The level and area labels are reset to the first option of the newly picked
                    // game.
                    setLevel();
                    setArea();
                }
            });
        }
        dialogSelectGame.show();
    }

    private void selectLevel() {
        if (mGame == null) {
            FendedexAppToast.toast("请先选择游戏");
            return;
        }
        if (dialogSelectGameLevel == null) {
            dialogSelectGameLevel = new DialogSelectGameLevel(getContext(), new DialogSelectGameLevel.DialogSelectGameLevelListener() {

                @Override
                public void selectGameLevel(String level) {
                    tvGamelevel.setText(level);
                }
            });
        }
        // The dialog is shown first and then given mGame, on every click, so it always reflects
        // the current game.
        dialogSelectGameLevel.show();
        dialogSelectGameLevel.setGame(mGame);
    }

    private void selectArea() {
        if (mGame == null) {
            FendedexAppToast.toast("请先选择游戏");
            return;
        }

        if (dialogSelectGameArea == null) {
            dialogSelectGameArea = new DialogSelectGameArea(getContext(),
                    new DialogSelectGameArea.DialogSelectGameAreaListener() {
                        @Override
                        public void sure(String area) {
                            tvGameArea.setText(area);
                        }
                    });
        }
        dialogSelectGameArea.show();
        dialogSelectGameArea.setGame(mGame);
    }

    private void setPrice() {
        try {
            if (mGame == null) {
                FendedexAppToast.toast("请先选择游戏");
                return;
            }
            // The context is cast to Activity, and 207 is passed as the request code. If the
            // context is not an Activity, the cast throws, and the catch only prints the error.
            GameSetPriceActivity.openActivity((Activity) getContext(), 207, mGame, gamePrices);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    final void setLevel() {
        if (mGame != null) {
            String level = mGame.getLevel();
            if (!TextUtils.isEmpty(level)) {
                // Level is a comma-separated list, and the first entry is shown. For example,
                // "A,B,C" displays "A". A string with no comma shows the whole string.
                String[] strLevel = level.split(",");
                tvGamelevel.setText(strLevel[0]);
            }
        }
    }

    final void setArea() {
        if (mGame != null) {
            String area = mGame.getArea();
            if (!TextUtils.isEmpty(area)) {
                // Works the same way as setLevel, for the comma-separated area list.
                String[] strArea = area.split(",");
                tvGameArea.setText(strArea[0]);
            }
        }
    }

    public void setGamePrice(List<GamePrice> prices) {
        // The label summarises only the first price. Its hourly price is used, falling back to the
        // per-session price, and the result is formatted with that entry's level. For example,
        // with no hourly price and a session price of 30, the label shows the level and
        // PriceUtils.getPrice(30). A null or empty list clears the label but leaves gamePrices
        // unchanged.
        if (prices != null && prices.size() > 0) {
            gamePrices.clear();
            gamePrices.addAll(prices);
            GamePrice gamePrice = prices.get(0);
            Float price = gamePrice.getHourPrice();
            if (price == null) {
                price = gamePrice.getTimesPrice();
            }
            // If both prices are null, the label keeps its previous text even though the list was
            // replaced.
            if (price != null) {
                tvPriceList.setText(getResources().getString(R.string.game_price_append,
                        gamePrice.getLevel(), PriceUtils.getPrice(price)));
            }
        } else {
            tvPriceList.setText("");
        }
    }

    public List<GamePrice> getGamePrices() {
        return gamePrices;
    }

    public int getGameId() {
        // Returns -1 when no game has been picked or loaded.
        return mGame != null ? mGame.getId() : -1;
    }

    public String getGameName() {
        // This returns the label text, so in add mode, before a game is picked, it returns the
        // placeholder prompt.
        String str = tvGameName.getText().toString();
        return str;
    }

    public String getGameLevel() {
        String str = tvGamelevel.getText().toString();
        return str;
    }

    public String getGameArea() {
        String str = tvGameArea.getText().toString();
        return str;
    }

    /**
     * The hero and description values are trimmed, while the name, level and area values are
     * returned exactly as shown.
     */
    public String getGameHero() {
        String str = edHero.getText().toString().trim();
        return str;
    }

    public String getGameDesc() {
        String str = edMiaoshu.getText().toString().trim();
        return str;
    }

}
