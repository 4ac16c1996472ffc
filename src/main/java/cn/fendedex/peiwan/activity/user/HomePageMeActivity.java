/*
 * Shows a user's profile page for the uid passed in the intent. It has a collapsing header with a
 * photo banner, today's income, and follow and fan counts, plus a three-page pager (profile,
 * posts, reviews). One action button's label and target follow the current page. onCreate checks
 * the uid and builds the banner, header and pager, and every onResume refetches user info, seller
 * info and the home page model; each result is pushed into fragments created in initViewPager, so
 * they must exist before the first resume. Video playback is released on pause and gets first
 * claim on back presses.
 */
package cn.fendedex.peiwan.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity2;
import cn.fendedex.peiwan.activity.dynamic.activity.DynamicPublishActivity;
import cn.fendedex.peiwan.activity.my.MyIncomeListActivity;
import cn.fendedex.peiwan.activity.user.fragment.FragmentDongtai;
import cn.fendedex.peiwan.activity.user.fragment.FragmentMePingjia;
import cn.fendedex.peiwan.activity.user.fragment.FragmentMeZiliao;
import cn.fendedex.peiwan.adapter.FragmentAdapter;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.HomePageModel;
import cn.fendedex.peiwan.http.vo.model.order.SellerInfo;
import cn.fendedex.peiwan.http.vo.model.user.User;
import cn.fendedex.peiwan.http.vo.param.UidParam;
import cn.fendedex.peiwan.util.PriceUtils;
import cn.fendedex.peiwan.util.SysDataUtils;
import cn.fendedex.peiwan.util.Utils;
import cn.fendedex.peiwan.util.httputil.HttpUtils;
import cn.fendedex.peiwan.util.httputil.listener.GetSellerInfoListener;
import cn.fendedex.peiwan.util.httputil.listener.GetUserInfoListener;
import cn.fendedex.peiwan.util.photopick.PhotoUtil;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.AppBarStateChangeListener;

import com.facebook.drawee.view.SimpleDraweeView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class HomePageMeActivity extends BaseActivity2 implements OnTaskResultListener {

    @Bind(R.id.barLayout)
    AppBarLayout barLayout;
    @Bind(R.id.relaTitle)
    RelativeLayout relaTitle;
    @Bind(R.id.ivBack)
    ImageView ivBack;
    @Bind(R.id.ivShare)
    ImageView ivShare;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.tvSure)
    TextView tvSure;
    @Bind(R.id.layoutbtn)
    View layoutbtn;

    @Bind(R.id.banner)
    BGABanner banner;
    @Bind(R.id.tvIncome)
    TextView tvIncome;
    @Bind(R.id.tvAttention)
    TextView tvAttention;
    @Bind(R.id.tvFans)
    TextView tvFans;
    @Bind(R.id.tvZiliao)
    TextView tvZiliao;
    @Bind(R.id.tvDongtai)
    TextView tvDongtai;
    @Bind(R.id.tvPingjia)
    TextView tvPingjia;

    /**
     * Uid read from the intent; 0 means the extra was absent, and onCreate then closes the page.
     */
    private int godUid = 0;
    /**
     * Latest home page model, replaced on each successful response and passed on by setData.
     */
    private HomePageModel god;

    FragmentMeZiliao fragmentMeZiliao;
    private FragmentDongtai fragmentMeDongtai;
    private FragmentMePingjia fragmentMePingjia;

    /**
     * Banner image URLs from the last user info, reused by the image viewer and as the share
     * image.
     */
    ArrayList<String> datasBanner = new ArrayList<>();
    /**
     * Read once in initView; when empty, the share button only shows a toast.
     */
    public String shareUrl;

    public static void openActivity(Context context, int uid) {
        Intent intent = new Intent(context, HomePageMeActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    /**
     * switchFragment is the page index to open on; initViewPager ignores values outside 0..2.
     */
    public static void openActivity(Context context, int uid, int switchFragment) {
        Intent intent = new Intent(context, HomePageMeActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("switchFragment", switchFragment);
        context.startActivity(intent);
    }

    public interface HomePageMeActivityImp {
        void setData(HomePageModel model);

        void setUser(User user);

        void setSeller(SellerInfo model);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page_me);
        ButterKnife.bind(this);
        // finish() does not return, so initView still runs with uid 0; Android then skips onStart
        // and onResume for a finishing activity, so no request is sent.
        godUid = getIntent().getIntExtra("uid", 0);
        if (godUid == 0) {
            FendedexAppToast.toast("数据错误");
            finish();
        }
        initView();
    }

    private void initView() {
        banner.setAdapter(new BGABanner.Adapter<SimpleDraweeView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, SimpleDraweeView itemView, String model, int position) {
                itemView.setImageURI(model);
            }
        });
        banner.setDelegate(new BGABanner.Delegate<SimpleDraweeView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, SimpleDraweeView itemView, @Nullable String model, int position) {
                // Clicks are ignored while no banner URLs are held; position indexes datasBanner,
                // which holds the same list given to the banner.
                if (datasBanner.size() > 0)
                    PhotoUtil.lookAndDown(HomePageMeActivity.this, datasBanner, position);
            }
        });
        shareUrl = SysDataUtils.getSysDataString("SHARE_URL");
        // Fully collapsed swaps both icons to the "3" drawables and gives the title bar an opaque
        // 0xfff8f8f8 background; any other state, expanded or in between, uses the "2" drawables
        // and a transparent background.
        barLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    ivBack.setImageResource(R.drawable.back3);
                    ivShare.setImageResource(R.drawable.share3);
                    relaTitle.setBackgroundColor(0xfff8f8f8);
                } else {
                    ivBack.setImageResource(R.drawable.back2);
                    ivShare.setImageResource(R.drawable.share2);
                    relaTitle.setBackgroundColor(0);
                }
            }
        });
        // Setting a null outline provider removes the app bar's elevation shadow; the method only
        // exists from Lollipop (API 21).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            barLayout.setOutlineProvider(null);
        }

        initViewPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so data changed in screens opened from here
        // is reloaded on return.
        getUserInfo();
        getSellerInfo();
        getData();
    }

    private void initViewPager() {
        ArrayList<Fragment> list = new ArrayList<>();
        fragmentMeZiliao = FragmentMeZiliao.getInstance(godUid);
        fragmentMeDongtai = FragmentDongtai.getInstance(godUid, 10);
        fragmentMePingjia = FragmentMePingjia.getInstance(godUid);
        list.add(fragmentMeZiliao);
        list.add(fragmentMeDongtai);
        list.add(fragmentMePingjia);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), list, null);
        viewpager.setAdapter(adapter);
        // A limit of 3 keeps all three pages alive, so the fragments can take data pushed from the
        // network callbacks whichever page is shown.
        viewpager.setOffscreenPageLimit(list.size());
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeState(position);
                // Page 2 hides the action button: changeState gives it no label there and
                // tvSureClick does nothing for that page.
                if (position == 2) {
                    layoutbtn.setVisibility(View.GONE);
                } else {
                    layoutbtn.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sets the first tab by hand, since the listener is not called for the initial page; a
        // later setCurrentItem(2), for example, fires onPageSelected(2) and hides the button.
        changeState(0);

        int sw = getIntent().getIntExtra("switchFragment", -1);
        if (sw >= 0 && sw < list.size()) {
            viewpager.setCurrentItem(sw);
        }

    }

    /**
     * Clears all three tabs and then selects one; index 2 leaves tvSure's text from the previous
     * page, and any index outside 0..2 leaves no tab selected.
     */
    final void changeState(int index) {
        tvZiliao.setSelected(false);
        tvDongtai.setSelected(false);
        tvPingjia.setSelected(false);
        if (index == 0) {
            tvZiliao.setSelected(true);
            tvSure.setText("编辑资料");
        } else if (index == 1) {
            tvDongtai.setSelected(true);
            tvSure.setText("发布动态");
        } else if (index == 2) {
            tvPingjia.setSelected(true);
        }
    }

    private void getUserInfo() {
        // The uid goes out as a string here, but getSellerInfo passes it as an int.
        HttpUtils.getUserInfo("" + godUid, new GetUserInfoListener() {
            @Override
            public void onSuccess(User user) {
                fragmentMeZiliao.setUser(user);
                setBanner(user);
            }
        });
    }

    private void getSellerInfo() {
        HttpUtils.getSellerInfo(this.godUid, new GetSellerInfoListener() {
            @Override
            public void onSuccess(SellerInfo result) {
                // Income is formatted by PriceUtils; the counts are inserted into the
                // userAttention and userFan format strings.
                tvIncome.setText(PriceUtils.getPriceStr(result.getTodayIncome()));
                tvAttention.setText(HomePageMeActivity.this.getString(R.string.userAttention, result.getAttentCount()));
                tvFans.setText(HomePageMeActivity.this.getString(R.string.userFan, result.getFansCount()));
                fragmentMeZiliao.setSeller(result);
            }
        });
    }

    private void getData() {

        UidParam param = new UidParam();
        param.setUid(godUid);

        PeiwanHttpService httpService = new PeiwanHttpService(this);
        // The result comes back through onProcessData, or onException on failure, since this
        // activity is the listener.
        httpService.startPeiwanHead("HomePage", param, HomePageModel.class);
    }

    @Override
    public void onProcessData(int callType, Object result, Object... extras) {
        // Loading is dismissed on both the success and the exception path.
        destroyLoading();
        // Results of any other type are ignored.
        if (result instanceof HomePageModel) {
            god = (HomePageModel) result;
            setData();
        }
    }

    final void setBanner(User user) {
        // Cleared first so repeated resumes do not add duplicates; with null or empty banners the
        // list stays empty, so item clicks are ignored and sharing uses an empty image path.
        datasBanner.clear();
        List<String> models = user.getBanners();
        if (models != null && models.size() > 0) {
            datasBanner.addAll(models);
            // With a single image, auto-play is switched off; with more it is on again.
            banner.setAutoPlayAble(models.size() > 1);
            banner.setData(R.layout.banner_home_page, models, null);
        }
    }

    private void setData() {

        // god stays null until the first HomePage response arrives.
        if (god != null) {
            if (fragmentMeZiliao != null)
                fragmentMeZiliao.setData(god);
            if (fragmentMePingjia != null)
                fragmentMePingjia.setData(god);
        }
    }


    @Override
    public void onException(int callType, Exception ex, Object... extras) {
        destroyLoading();
        FendedexAppToast.toast(ex.getMessage());
    }

    @OnClick({R.id.tvZiliao, R.id.tvDongtai, R.id.tvPingjia, R.id.ivBack, R.id.ivShare, R.id.layoutInCome, R.id.tvSure, R.id.layoutFan, R.id.layoutAttention})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvZiliao:
                viewpager.setCurrentItem(0);
                break;
            case R.id.tvDongtai:
                viewpager.setCurrentItem(1);
                break;
            case R.id.tvPingjia:
                viewpager.setCurrentItem(2);
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivShare:
                // An empty share URL shows a toast and skips sharing.
                if (TextUtils.isEmpty(shareUrl)) {
                    FendedexAppToast.toast("app出现点小问题...");
                    break;
                }
                String desc = "加入小八电竞，大神萌妹陪你玩";
                // Shares the first banner image, or an empty path when there are none.
                String imgPath = datasBanner.size() > 0 ? datasBanner.get(0) : "";
                Utils.share(this, imgPath, "小八电竞", desc, shareUrl);
                break;
            case R.id.layoutInCome:
                // Each of these three screens opens only after loginCheck() returns true.
                if (loginCheck()) {
                    MyIncomeListActivity.openActivity(this);
                }
                break;
            case R.id.layoutAttention:
                if (loginCheck()) {
                    MeActivity.openActivity(this, MeActivity.ACTION_ATTENTION);
                }
                break;
            case R.id.layoutFan:
                if (loginCheck()) {
                    MeActivity.openActivity(this, MeActivity.ACTION_FAN);
                }
                break;
            case R.id.tvSure:
                tvSureClick();
                break;
        }
    }

    private void tvSureClick() {
        // Page 0 opens profile editing and page 1 opens post publishing; page 2 does nothing.
        if (viewpager.getCurrentItem() == 0) {
            ModifyUserInfoActivity.openActivity(this);
        } else if (viewpager.getCurrentItem() == 1) {
            DynamicPublishActivity.openActivity(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 释放所有
        try {
            // Any exception from releasing the players is only logged, so pausing always
            // completes.
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        try {
            // When the video player reports that it handled the back press, the activity stays
            // open.
            if (JCVideoPlayer.backPress()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }
}
