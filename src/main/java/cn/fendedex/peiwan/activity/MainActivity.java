package cn.fendedex.peiwan.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import bolts.Task;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.dynamic.fragment.FragmentDynamic;
import cn.fendedex.peiwan.activity.event.EnterEditInfo;
import cn.fendedex.peiwan.activity.event.LoginEvent;
import cn.fendedex.peiwan.activity.event.SwitchMenu;
import cn.fendedex.peiwan.activity.home.MainFragment;
import cn.fendedex.peiwan.activity.user.ModifyUserInfoActivity;
import cn.fendedex.peiwan.activity.user.fragment.FragmentUserCenter;
import cn.fendedex.peiwan.dialog.DialogSure;
import cn.fendedex.peiwan.http.AppUpdateHandler;
import cn.fendedex.peiwan.http.AppUpdateServcie;
import cn.fendedex.peiwan.rongyunsdk.adapter.MyConversationListAdapter;
import cn.fendedex.peiwan.rongyunsdk.utils.RongyunUtils;
import cn.fendedex.peiwan.service.PeiwanService;
import cn.fendedex.peiwan.util.StringUtil;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;

import de.greenrobot.event.EventBus;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;

import java.util.concurrent.Callable;

/**
 * 主页：首页、动态、消息、我的 四个标签。
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, IUnReadMessageObserver {

    public static final int TAB_HOME = 1;
    public static final int TAB_DYNAMIC = 2;
    public static final int TAB_MESSAGE = 3;
    public static final int TAB_ME = 4;

    private TextView[] tabs;
    private Fragment[] fragments;
    private TextView tvUnread;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tvUnread = (TextView) findViewById(R.id.tvUnread);
        tabs = new TextView[]{(TextView) findViewById(R.id.tabHome), (TextView) findViewById(R.id.tabDynamic),
                (TextView) findViewById(R.id.tabMessage), (TextView) findViewById(R.id.tabMe)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }

        ConversationListFragment messageFragment = new ConversationListFragment();
        messageFragment.setAdapter(new MyConversationListAdapter(this));
        messageFragment.setUri(Uri.parse("rong://" + getPackageName()).buildUpon().appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false").build());
        fragments = new Fragment[]{MainFragment.getInstance(), FragmentDynamic.getInstance(), messageFragment,
                FragmentUserCenter.getInstance()};
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Pages the fragment manager restored are replaced, so they don't lie under the new ones.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                ft.remove(restored);
            }
            ft.add(R.id.mainContent, fragments[i], "tab" + i).hide(fragments[i]);
        }
        ft.commitNow();
        selectTab(TAB_HOME);

        EventBus.getDefault().register(this);
        RongyunUtils.addUnReadMessageCountChangedObserver(this);
        if (!StringUtil.isEmpty(FendedexAppPrefs.getToken())) {
            PeiwanService.startService(PeiwanService.ACTION_GET_USERINFO);
            RongyunUtils.connect(FendedexAppPrefs.getIM_Token(), null);
        }
        PeiwanService.startService(PeiwanService.ACTION_GET_SYSCONFIG);
        PeiwanService.startService(PeiwanService.ACTION_GET_GAMETYPE);
        PeiwanService.startService(PeiwanService.ACTION_GET_SYSDATA);

        // Update check at start: only need_alert versions ask; the "Wi-Fi 自动更新" switch downloads in the background.
        final AppUpdateHandler updateHandler = new AppUpdateHandler(this);
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() {
                AppUpdateServcie.updateApp(updateHandler, false, false, FendedexAppPrefs.getWifiUpdate());
                return null;
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        RongyunUtils.removeUnReadMessageCountChangedObserver(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                selectTab(i + 1);
            }
        }
    }

    /**
     * @param tab 1 首页, 2 动态, 3 消息, 4 我的
     */
    public void selectTab(int tab) {
        if (tab < TAB_HOME || tab > TAB_ME) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setSelected(i == tab - 1);
            if (i == tab - 1) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
        }
        ft.commitNowAllowingStateLoss();
    }

    @Override
    public void onCountChanged(int count) {
        tvUnread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvUnread.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    public void onEventMainThread(SwitchMenu event) {
        selectTab(event.tabMenu);
    }

    public void onEventMainThread(LoginEvent event) {
        PeiwanService.startService(PeiwanService.ACTION_GET_USERINFO);
        ((FragmentUserCenter) fragments[TAB_ME - 1]).getData();
    }

    public void onEventMainThread(EnterEditInfo event) {
        DialogSure dialog = new DialogSure(this, "请去完善个人信息", "取消", "去完善");
        dialog.setDialogSureClickLister(new DialogSure.DialogSureClickLister() {
            @Override
            public void sure() {
                ModifyUserInfoActivity.openActivity(MainActivity.this);
            }

            @Override
            public void cancel() {
            }
        });
        dialog.show();
    }
}
