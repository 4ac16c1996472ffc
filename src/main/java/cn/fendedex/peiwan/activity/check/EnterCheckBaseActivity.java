package cn.fendedex.peiwan.activity.check;

import android.os.Bundle;

import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.check.event.FinishEvent;

/**
 * Base of the enter (入驻) flow screens. When the flow moves on or gives up, a FinishEvent closes
 * every screen of the flow still open. It is posted on Rong's bus (EnterCheckPhotoActivity) and on
 * greenrobot's (EnterCheckSetGameActivity), so the screens listen on both.
 */
public class EnterCheckBaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        de.greenrobot.event.EventBus.getDefault().register(this);
        io.rong.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        io.rong.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(FinishEvent event) {
        finish();
    }
}
