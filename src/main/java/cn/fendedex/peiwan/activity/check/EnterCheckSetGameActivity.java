/*
 * Runs the game-setup step of the entry check, where the user fills in a game and submits it.
 * onCreate binds the views, sets up the step indicator, the switch and an empty game editor. If no
 * game data is cached, it fetches the system config, stores its games and closes the screen when
 * none arrive. Tapping confirm turns the editor and switch into a parameter and sends it as
 * "UserGameConfigAdd". On success it posts a FinishEvent and closes. Prices chosen on another
 * screen come back through onActivityResult and go into the editor.
 */
package cn.fendedex.peiwan.activity.check;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.check.event.FinishEvent;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.Game;
import cn.fendedex.peiwan.http.vo.model.SysconfigModel;
import cn.fendedex.peiwan.http.vo.param.AddOrUpdateGameParam;
import cn.fendedex.peiwan.util.GameUtils;
import cn.fendedex.peiwan.util.SysDataUtils;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.util.httputil.HttpUtils;
import cn.fendedex.peiwan.util.httputil.listener.GetSysConfigListener;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.GameEditView;
import cn.fendedex.peiwan.widget.check.CheckStateView;

import com.kyleduo.switchbutton.SwitchButton;

import de.greenrobot.event.EventBus;

import java.util.List;

public class EnterCheckSetGameActivity extends BaseActivity {

    @Bind(R.id.checkStateView)
    CheckStateView checkStateView;
    @Bind(R.id.gameEditView)
    GameEditView gameEditView;
    @Bind(R.id.switchJiedan)
    SwitchButton switchJiedan;
    @Bind(R.id.tvSure)
    TextView tvSure;

    /**
     * Starts the screen with a plain intent. No extras are passed; everything is built in
     * onCreate.
     */
    public static void openActivity(Activity context) {
        Intent intent = new Intent(context, EnterCheckSetGameActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_check_set_game);
        // Binding has to come right after setContentView, because every line below uses the bound
        // fields.
        ButterKnife.bind(this);

        checkStateView.setTips(SysDataUtils.getSysDataString("ENTRY_TIP"));
        // This screen passes step value 2 to the indicator, while the audit-result screen passes
        // 3.
        checkStateView.setData(2);
        // The switch starts on, and the value is set without firing its change listener.
        switchJiedan.setCheckedNoEvent(true);
        gameEditView.setData(true, null);
        tvSure.setText("完成");

        // The config is fetched only when no game data is already present; otherwise the screen
        // works from what is cached.
        if (!HttpUtils.checkHasGameData()) {
            showLoading();
            HttpUtils.getSysConfig(new GetSysConfigListener() {
                @Override
                public void onSuccess(SysconfigModel sysConfig) {
                    destroyLoading();
                    List<Game> games = sysConfig.getGames();
                    // A null or empty game list counts as a failure. The isFinishing check stops a
                    // screen that is already closing from showing a second toast.
                    if (games != null && games.size() > 0) {
                        FendedexAppPrefs.setGames(sysConfig.getGames());
                    } else {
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
                    // Posting FinishEvent before finish lets every subscriber to that event react
                    // to the failed load as well.
                    EventBus.getDefault().post(new FinishEvent());
                    finish();
                }
            });
        }

    }

    @OnClick({R.id.tvSure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSure:
                submit();
                break;
        }
    }

    private void submit() {
        AddOrUpdateGameParam param = GameUtils.getAddOrUpdateGameParam(gameEditView, switchJiedan);
        // A null parameter stops the submission before the loading view is shown and before any
        // request is sent.
        if (param == null) {
            return;
        }

        showLoading();
        PeiwanHttpService httpService = new PeiwanHttpService(new OnTaskResultListener() {

            @Override
            public void onProcessData(int cmdId, Object resullt, Object... supportData) throws Exception {
                destroyLoading();
                // Whatever the server returns is shown as a toast. A null result is skipped, but
                // the screen closes either way.
                if (resullt != null) {
                    String msg = resullt.toString();
                    FendedexAppToast.toast(msg);
                }
                EventBus.getDefault().post(new FinishEvent());
                finish();
            }

            @Override
            public void onException(int cmdId, Exception resullt, Object... supportData) {
                destroyLoading();
                FendedexAppToast.toast(resullt.getMessage());
            }
        });
        // The request is sent under the command name "UserGameConfigAdd", and its result is read
        // as a String.
        httpService.startPeiwanHead("UserGameConfigAdd", param, String.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the prices chosen for the game come back under request code 207
        if (resultCode == RESULT_OK && requestCode == 207) {
            // The "prices" extra is read as a raw List and handed to the editor unchanged.
            List gamePrices = (List) data.getSerializableExtra("prices");
            gameEditView.setGamePrice(gamePrices);
        }
    }
}
