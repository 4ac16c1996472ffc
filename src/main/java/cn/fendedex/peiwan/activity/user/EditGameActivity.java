/*
 * Lets the user add a game configuration or edit an existing one, chosen by the IS_ADD extra.
 * initView makes sure cached game data exists, fetching system config first if needed, then sets
 * titles, buttons and the GameEditView for the chosen mode. Saving and deleting both send requests
 * through PeiwanHttpService, with this activity as OnTaskResultListener. The request code passed
 * in comes back as what in onProcessData, and on success either request toasts the server message
 * and closes the screen. Errors only toast, leaving the screen open.
 */
package cn.fendedex.peiwan.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.dialog.DialogSure;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.Game;
import cn.fendedex.peiwan.http.vo.model.SysconfigModel;
import cn.fendedex.peiwan.http.vo.param.AddOrUpdateGameParam;
import cn.fendedex.peiwan.http.vo.param.GameIdParam;
import cn.fendedex.peiwan.util.GameUtils;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.util.httputil.HttpUtils;
import cn.fendedex.peiwan.util.httputil.listener.GetSysConfigListener;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.GameEditView;
import cn.fendedex.peiwan.widget.TitleBar;

import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

/**
 * 添加或修改游戏
 *
 */
public class EditGameActivity extends BaseActivity implements OnTaskResultListener {
    public static final String IS_ADD = "isAdd";
    public static final String GAME = "game";
    private boolean isAdd;
    /**
     * Request codes that tell the two kinds of response apart in onProcessData; they only need to
     * differ from each other.
     */
    private final int DEL_GAME = 435345;
    private final int ADD_OR_UPDATE = 25235;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.switchJiedan)
    SwitchButton switchJiedan;
    @Bind(R.id.layoutJiedan)
    LinearLayout layoutJiedan;
    @Bind(R.id.gameEditView)
    GameEditView gameEditView;
    @Bind(R.id.tvTipPrice)
    TextView tvTipPrice;
    @Bind(R.id.tvSure)
    TextView tvSure;

    /**
     * The game is attached only when non-null; add mode passes none, and initView reads the GAME
     * extra only when isAdd is false.
     */
    public static void openActiivty(Context context, boolean isAdd, Game game) {
        Intent intent = new Intent(context, EditGameActivity.class);
        intent.putExtra(IS_ADD, isAdd);
        if (game != null) {
            intent.putExtra(GAME, game);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_modify_game);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // 如果没有游戏数据访问接口加载
        if (!HttpUtils.checkHasGameData()) {
            showLoading();
            HttpUtils.getSysConfig(new GetSysConfigListener() {
                @Override
                public void onSuccess(SysconfigModel model) {
                    destroyLoading();
                    List<Game> games = model.getGames();
                    if (games != null && games.size() > 0) {
                        FendedexAppPrefs.setGames(model.getGames());
                    } else {
                        // isFinishing keeps the toast and finish from running again when the
                        // screen is already closing.
                        if (!isFinishing()) {
                            FendedexAppToast.toast("加载数据失败...");
                            finish();
                        }
                    }
                }

                @Override
                public void onFail() {
                    super.onFail();
                    destroyLoading();
                    FendedexAppToast.toast("加载数据失败");
                    finish();
                }
            });
        }


        // A missing extra counts as edit mode.
        isAdd = getIntent().getBooleanExtra(IS_ADD, false);
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightIconClick(ImageView view) {
                delete();
            }
        });
        if (isAdd) {
            titleBar.setTitle("添加游戏");
            tvSure.setText("保存");
            titleBar.setRightIconVisiable(View.GONE);
            gameEditView.setData(true, null);
            tvTipPrice.setVisibility(View.GONE);
            // setCheckedNoEvent sets the switch state without firing its change listener; new
            // games start switched on, and edited games take their saved on/off value.
            switchJiedan.setCheckedNoEvent(true);
        } else {
            titleBar.setTitle("修改游戏信息");
            tvSure.setText("确定修改");
            titleBar.setRightIconVisiable(View.VISIBLE);
            Game game = (Game) getIntent().getSerializableExtra(GAME);
            gameEditView.setData(false, game);
            tvTipPrice.setVisibility(View.VISIBLE);
            // Fills the format string R.string.money_price_count with the game's remaining number
            // of price updates.
            tvTipPrice.setText(getString(R.string.money_price_count, game.getReMainUpdatePriceTimes()));
            switchJiedan.setCheckedNoEvent(game.isOnOff());
        }

    }

    @OnClick(R.id.tvSure)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSure:
                sure();
                break;
        }
    }

    private void sure() {
        // GameUtils builds the request from the edit view and the switch; a null result means no
        // request is sent and no loading indicator is shown.
        AddOrUpdateGameParam addOrUpdateGameParam = GameUtils.getAddOrUpdateGameParam(gameEditView, switchJiedan);
        if (addOrUpdateGameParam != null) {
            showLoading();
            // The same parameter object goes to either server method; only the method name depends
            // on isAdd.
            String methodName = isAdd ? "UserGameConfigAdd" : "UserGameConfigUpdate";
            new PeiwanHttpService(this).startPeiwanHead(ADD_OR_UPDATE, methodName, addOrUpdateGameParam, String.class);
        }
    }

    /**
     * 删除提示
     */
    final void delete() {
        DialogSure dlg = new DialogSure(this, "确定删除?", "再想想", "确定");
        dlg.setDialogSureClickLister(new DialogSure.DialogSureClickLister() {
            @Override
            public void sure() {
                showLoading();
                GameIdParam gameIdParam = new GameIdParam();
                // The id is taken from gameEditView, which initView filled with the edited game.
                gameIdParam.setId(gameEditView.getGameId());
                new PeiwanHttpService(EditGameActivity.this).startPeiwanHead(DEL_GAME,
                        "UserGameConfigDel", gameIdParam, String.class);
            }

            @Override
            public void cancel() {
            }
        });
        dlg.show();
    }

    @Override
    public void onProcessData(int what, Object data, Object... objects) throws Exception {
        // Loading is shown before every request, so it is cleared first; the response data is
        // treated as a String message, matching the String.class passed when each request was
        // started.
        destroyLoading();
        String msg = (String) data;
        FendedexAppToast.toast(msg);

        // Both codes end the same way, closing the screen after the toast.
        switch (what) {
            case ADD_OR_UPDATE: // 添加或更新游戏
                finish();
                break;
            case DEL_GAME: // 删除游戏
                finish();
                break;
        }
    }

    @Override
    public void onException(int what, Exception e, Object... objects) {
        // On failure the screen stays open with the entered data, so the user can try again.
        destroyLoading();
        FendedexAppToast.toast(e.getMessage());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying request code 207 and RESULT_OK is read; its prices extra is
        // handed to gameEditView as a raw List.
        if (resultCode == RESULT_OK && requestCode == 207) {
            List prices = (List) data.getSerializableExtra("prices");
            gameEditView.setGamePrice(prices);
        }
    }

}
