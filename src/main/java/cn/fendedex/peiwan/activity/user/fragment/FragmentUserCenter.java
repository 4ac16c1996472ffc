/*
 * Shows the signed-in user's profile summary and routes taps on it to the matching screens. After
 * inflation the content stays hidden behind a loading indicator until data arrives. Each time the
 * fragment resumes, getData either draws a logged-out placeholder or requests the "MyHome"
 * profile. The reply reaches onProcessData, which stores it in `minfo` and calls bindData to fill
 * the views. For a profile with entry status 1, bindData starts a second "UserGameConfigGet"
 * request, and that reply fills the game widget. The switch toggles the user's service state on
 * the server and snaps back silently when the change is refused or cancelled.
 */
package cn.fendedex.peiwan.activity.user.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.BaseFragment;
import cn.fendedex.peiwan.activity.my.MyIncomeListActivity;
import cn.fendedex.peiwan.activity.user.HomePageCommonActivity;
import cn.fendedex.peiwan.activity.user.HomePageMeActivity;
import cn.fendedex.peiwan.activity.user.MeActivity;
import cn.fendedex.peiwan.activity.user.ModifyGameActivity;
import cn.fendedex.peiwan.activity.user.ModifyUserInfoActivity;
import cn.fendedex.peiwan.activity.user.SettingActivity;
import cn.fendedex.peiwan.dialog.DialogSure;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.BaseParam;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.ListGame;
import cn.fendedex.peiwan.http.vo.model.PeiwanMyInfo;
import cn.fendedex.peiwan.http.vo.param.IdParam;
import cn.fendedex.peiwan.util.LoginUtils;
import cn.fendedex.peiwan.util.PriceUtils;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.util.httputil.HttpUtils;
import cn.fendedex.peiwan.util.httputil.listener.ChangeIsServiceListener;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.UserCenterMyGame;
import cn.fendedex.peiwan.widget.UserCenterRecycView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kyleduo.switchbutton.SwitchButton;

public class FragmentUserCenter extends BaseFragment implements OnTaskResultListener {

    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.ivHead)
    SimpleDraweeView ivHead;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvId)
    TextView tvId;
    @Bind(R.id.tvIncome)
    TextView tvIncome;
    @Bind(R.id.tvAttention)
    TextView tvAttention;
    @Bind(R.id.tvFan)
    TextView tvFan;
    @Bind(R.id.userCenterRecycView)
    UserCenterRecycView userCenterRecycView;
    @Bind(R.id.userCenterMyGame)
    UserCenterMyGame userCenterMyGame;
    @Bind(R.id.relaJiedan)
    RelativeLayout relaJiedan;
    @Bind(R.id.switchButton)
    SwitchButton switchButton;
    @Bind(R.id.tvHome)
    TextView tvHome;

    /**
     * Latest profile from the server. It is null before the first reply and after a logged-out
     * refresh, and the tvHome click reads it to choose a home page.
     */
    private PeiwanMyInfo minfo;
    /**
     * Request codes passed to startPeiwanHead and handed back in onProcessData and onException.
     * They tell the profile reply from the game-config reply.
     */
    private final int ACTION_USER = 1234;
    private final int ACTION_GAME = 1235;

    public static FragmentUserCenter getInstance() {
        return new FragmentUserCenter();
    }

    public FragmentUserCenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to
        // `container` itself.
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        // Binding must come before initView, since initView touches scrollView and switchButton.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        showLoading();
        // The scroll view stays hidden until bindData makes it visible at its end. If the first
        // profile request fails, it stays hidden.
        scrollView.setVisibility(View.GONE);
        // Turning the switch on calls the server at once. Turning it off first asks for
        // confirmation in a dialog.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                if (isChecked) {
                    HttpUtils.changeIsService(true, new ChangeIsServiceListener() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFail() {
                            super.onFail();
                            // setCheckedNoEvent reverts without calling this listener again. A
                            // plain setChecked would fire onCheckedChanged and start another
                            // request or dialog.
                            switchButton.setCheckedNoEvent(false);
                        }
                    });
                } else {
                    // The dialog warns that buyers cannot place orders with the user once the
                    // switch is off.
                    DialogSure sure = new DialogSure(getActivity(),
                            "关闭后买家将无法向你下单", "取消", "确定");
                    sure.setCanNotdismiss();
                    sure.setDialogSureClickLister(new DialogSure.DialogSureClickLister() {
                        @Override
                        public void sure() {
                            // `isChecked` is always false in this branch, so this requests service
                            // off.
                            HttpUtils.changeIsService(isChecked, new ChangeIsServiceListener() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onFail() {
                                    super.onFail();
                                    switchButton.setCheckedNoEvent(true);
                                }
                            });
                        }

                        @Override
                        public void cancel() {
                            // Cancelling undoes the user's flip, because the switch already shows
                            // "off" by the time the dialog opens.
                            switchButton.setCheckedNoEvent(true);
                        }
                    });
                    sure.show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means edits made in the opened screens (profile, games,
        // income) show up on return, at the cost of one request per resume.
        getData();
    }

    @OnClick({R.id.ivSet, R.id.ivHead, R.id.layoutInCome, R.id.relaJiedan, R.id.layoutAttention,
            R.id.layoutFan, R.id.tvHome})
    public void onClick(View v) {

        // Settings is the only target that opens without a login check.
        if (v.getId() == R.id.ivSet) {
            SettingActivity.openActivity(getActivity());
            return;
        }

        // For every other target, a failed loginCheck ends the click with no screen opened.
        if (!LoginUtils.loginCheck()) {
            return;
        }

        switch (v.getId()) {
            // 个人信息
            case R.id.ivHead:
                ModifyUserInfoActivity.openActivity(getActivity());
                break;
            // 收入
            case R.id.layoutInCome:
                MyIncomeListActivity.openActivity(getActivity());
                break;
            case R.id.layoutAttention:
                MeActivity.openActivity(getActivity(), MeActivity.ACTION_ATTENTION);
                break;
            case R.id.layoutFan:
                MeActivity.openActivity(getActivity(), MeActivity.ACTION_FAN);
                break;
            case R.id.relaJiedan:
                ModifyGameActivity.openActivity(getActivity(), FendedexAppPrefs.getUid());
                break;
            case R.id.tvHome:
                // Before the first profile reply, or while logged out, `minfo` is null and the tap
                // does nothing.
                if (minfo != null) {
                    // Entry status 1 opens the user's own home page, and any other value opens the
                    // common one. Both receive the uid kept in preferences.
                    if (minfo.getEntryStatus() == 1) {
                        HomePageMeActivity.openActivity(getActivity(),FendedexAppPrefs.getUid());
                    } else {
                        HomePageCommonActivity.openActivity(getActivity(),FendedexAppPrefs.getUid());
                    }
                }
                break;
        }
    }


    public void getData() {
        // An empty token is treated as logged out. No request is sent, placeholders are drawn and
        // the stale profile is dropped. bindData uses its parameter, so clearing the field
        // afterwards does not affect what it draws.
        if (TextUtils.isEmpty(FendedexAppPrefs.getToken())) {
            destroyLoading();
            bindData(null);
            minfo = null;
        } else {
            PeiwanHttpService service = new PeiwanHttpService(this);
            service.startPeiwanHead(ACTION_USER, "MyHome", new BaseParam(), PeiwanMyInfo.class);
        }

    }

    @Override
    public void onProcessData(int action, Object result, Object... p) {
        // The loading indicator is closed for either request code.
        destroyLoading();
        if (action == ACTION_USER) {
            // A profile reply of any other type is ignored, leaving `minfo` and the views as they
            // were.
            if (result instanceof PeiwanMyInfo) {
                minfo = (PeiwanMyInfo) result;
                bindData(minfo);
            }
        } else if (action == ACTION_GAME) {
            // The game reply is cast without a type check.
            ListGame ltGame = (ListGame) result;
            userCenterMyGame.setData((BaseActivity) getActivity(), ltGame, 1);
            userCenterMyGame.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onException(int action, Exception e, Object... p) {
        destroyLoading();
        // Errors are only shown as a toast. The views keep whatever they last displayed.
        FendedexAppToast.toast(e.getMessage());
    }


    /**
     * The parameter shadows the field `minfo`, so this method draws only what it is given and
     * never stores it.
     */
    private void bindData(PeiwanMyInfo minfo) {

        if (minfo == null) {

            // An empty URI clears any previously shown head image.
            ivHead.setImageURI("");
            tvName.setText("未登录");
            tvId.setText("");

            tvIncome.setText("0");
            tvAttention.setText(getString(R.string.userAttention, 0));
            tvFan.setText(getString(R.string.userFan, 0));
            userCenterRecycView.setData((BaseActivity) getActivity(), null);
            userCenterRecycView.setVisibility(View.VISIBLE);
            relaJiedan.setVisibility(View.GONE);
            userCenterMyGame.setEmpty();
            // Passing the null profile with status 0 lets the game widget draw its logged-out
            // state.
            userCenterMyGame.setData((BaseActivity) getActivity(), minfo, 0);
            userCenterMyGame.setVisibility(View.VISIBLE);

        } else {
            // The ID label shows the uid stored in preferences, not a value from the reply.
            int uid = FendedexAppPrefs.getUid();
            ivHead.setImageURI(minfo.getHeadIco());
            tvName.setText(minfo.getNickName());
            tvId.setText(getString(R.string.userId, uid));

            tvIncome.setText(PriceUtils.getPriceStr(minfo.getTodayIncome()));
            tvAttention.setText(getString(R.string.userAttention, minfo.getAttentCount()));
            tvFan.setText(getString(R.string.userFan, minfo.getFansCount()));
            userCenterRecycView.setData((BaseActivity) getActivity(), minfo);

            // Status 1 shows the service switch, set to the server's on/off state without firing
            // its listener. It then fetches the game config, which fills and shows
            // userCenterMyGame when onProcessData gets ACTION_GAME. Until then the game widget
            // keeps its earlier visibility.
            if (minfo.getEntryStatus() == 1) {
                relaJiedan.setVisibility(View.VISIBLE);
                switchButton.setCheckedNoEvent(minfo.isOnOff());
                IdParam param = new IdParam();
                param.setId(uid);
                PeiwanHttpService service = new PeiwanHttpService(this);
                service.startPeiwanHead(ACTION_GAME, "UserGameConfigGet", param, ListGame.class);
                tvHome.setVisibility(View.VISIBLE);
            } else {
                relaJiedan.setVisibility(View.GONE);
                // For other statuses the widget is filled straight from the profile, with the
                // status value deciding how it renders.
                userCenterMyGame.setData((BaseActivity) getActivity(), minfo, minfo.getEntryStatus());
                userCenterMyGame.setVisibility(View.VISIBLE);
                tvHome.setVisibility(View.VISIBLE);

            }
        }
        // This runs for both branches, so the first successful bind (or logged-out bind) reveals
        // the content hidden in initView.
        scrollView.setVisibility(View.VISIBLE);
    }
}
