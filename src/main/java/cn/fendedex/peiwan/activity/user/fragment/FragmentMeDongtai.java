/*
 * Shows a user's latest feed entry on the home page as a single-row list. The hosting activity
 * pushes data through the HomePageMeActivityImp methods: setData copies the feed text, time,
 * pictures and video, and setUser copies the head image and nickname. Both write into the same
 * HomeMeDongtaiData row, which bindData creates on first use, and then refresh the adapter.
 * setSeller and loadData do nothing, so this fragment fetches nothing itself. The root view is
 * inflated once and reused whenever the fragment's view is rebuilt.
 */
package cn.fendedex.peiwan.activity.user.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.user.HomePageMeActivity;
import cn.fendedex.peiwan.activity.user.adapter.HomePageMeDongTaiAdapter;
import cn.fendedex.peiwan.fragment.BaseLazyFragment;
import cn.fendedex.peiwan.http.vo.model.HomeMeDongtaiData;
import cn.fendedex.peiwan.http.vo.model.HomePageModel;
import cn.fendedex.peiwan.http.vo.model.order.SellerInfo;
import cn.fendedex.peiwan.http.vo.model.user.User;

import java.util.ArrayList;
import java.util.List;

public class FragmentMeDongtai extends BaseLazyFragment implements HomePageMeActivity.HomePageMeActivityImp {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private HomePageMeDongTaiAdapter adapter;
    private List<HomeMeDongtaiData> list = new ArrayList<>();
    private int uid;
    /**
     * Kept across view rebuilds, so the same view, adapter and row are reused instead of being
     * built again.
     */
    private View rootView;

    public static FragmentMeDongtai getInstance(int uid) {
        FragmentMeDongtai fragmentMeDongtai = new FragmentMeDongtai();
        Bundle bundle = new Bundle();
        bundle.putInt("uid",uid);
        fragmentMeDongtai.setArguments(bundle);
        return fragmentMeDongtai;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view is detached from its old parent first, because a view can have only one
        // parent and adding it again would throw.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_me_dongtai, container, false);
            ButterKnife.bind(this, rootView);

            Bundle bundle = getArguments();
            if(bundle != null){
                uid = bundle.getInt("uid");
            }
            initView();
        }else{
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if(parent != null){
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    private void initView() {
        // Sets the base class's flag saying the views are ready.
        initView = true;
        adapter = new HomePageMeDongTaiAdapter(getActivity(), list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setData(HomePageModel data) {
        // setData and setUser may arrive in either order. bindData makes sure row 0 exists, so
        // each method fills only its own fields without wiping the other's. The adapter is created
        // in onCreateView, so both methods must be called after the view exists.
        bindData();
        HomeMeDongtaiData meDongtaiData = list.get(0);
        meDongtaiData.setFeedContent(data.getFeedText());
        meDongtaiData.setFeedCreateTime(data.getFeedLastAt());
        meDongtaiData.setFeedPics(data.getFeedPics());
        meDongtaiData.setVideo(data.getVideo());
        meDongtaiData.setVideoImageUrl(data.getVideoImage());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setUser(User user) {
        bindData();
        HomeMeDongtaiData meDongtaiData = list.get(0);
        meDongtaiData.setHeadUrl(user.getHeadIco());
        meDongtaiData.setUserName(user.getNickName());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setSeller(SellerInfo sellerInfo) {

    }

    @Override
    protected final void loadData() {

    }

    private void bindData() {
        // Adds the row only when the list is empty, so repeated calls still leave exactly one row.
        if(list.size() ==0){
            HomeMeDongtaiData meDongtaiData = new HomeMeDongtaiData();
            list.add(meDongtaiData);
        }
    }
}
