/*
 * Fragment listing one user's dynamic posts in a paged, pull-to-refresh RecyclerView. Its
 * arguments carry the uid and an optional top padding in dp for tvDynamic. getData requests
 * FeedContentListByUid for that uid and the current page. onProcessData clears the list on page 1,
 * appends the returned items, advances page after a full page and disables load-more after a short
 * or empty one. The root view is built once and reused when the fragment's view is recreated.
 */
package cn.fendedex.peiwan.activity.user.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.dynamic.adapter.PageDynamicAdapter;
import cn.fendedex.peiwan.activity.dynamic.object.Dynamic;
import cn.fendedex.peiwan.activity.dynamic.object.DynamicList;
import cn.fendedex.peiwan.activity.dynamic.object.request.GetListStringIdParam;
import cn.fendedex.peiwan.fragment.BaseLazyFragment;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.widget.EmptyView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentDongtai extends BaseLazyFragment implements OnTaskResultListener, OnRefreshLoadmoreListener {

    @Bind(R.id.tvDynamic)
    TextView tvDynamic;
    @Bind(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.emptyView)
    EmptyView emptyView;


    /**
     * Only changed in place with clear and addAll and never reassigned, so the object handed to
     * PageDynamicAdapter stays the same.
     */
    private List<Dynamic> list = new ArrayList<>();
    private PageDynamicAdapter adapter;

    /**
     * Set from the uid argument; if there are no arguments it stays 0, and that value is sent as
     * the id.
     */
    private int uid;
    private int page = 1;
    private int pageSize = 10;

    private View rootView;


    public static FragmentDongtai getInstance(int uid) {
        FragmentDongtai fragmentDongtai = new FragmentDongtai();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        fragmentDongtai.setArguments(bundle);
        return fragmentDongtai;
    }

    public static FragmentDongtai getInstance(int uid,int paddingTop) {
        FragmentDongtai fragmentDongtai = new FragmentDongtai();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        bundle.putInt("top",paddingTop);
        fragmentDongtai.setArguments(bundle);
        return fragmentDongtai;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in rootView, so binding, reading the arguments and the first
        // load happen only on the first call.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.fragment_dongtai,container,false);
            ButterKnife.bind(this, rootView);



            Bundle bundle = getArguments();
            if(bundle != null){
                //获取uid
                uid = bundle.getInt("uid");

                // containsKey is checked because the one-argument factory stores no top value;
                // without the check, getInt would return 0 and still reset the padding.
                if(bundle.containsKey("top")){
                    //获取tv 的top
                    setTvDynamicTop(bundle.getInt("top"));
                }

            }

            initView();

            if (getUserVisibleHint()) {
                getData();
                loadOnce = true;
            }

        }else{
            // A cached view that is still attached to its old container must be detached first,
            // because a View can have only one parent and adding it again would throw.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }


        return rootView;
    }

    private void initView(){

        smartLayout.setOnRefreshLoadmoreListener(this);
        smartLayout.setEnableAutoLoadmore(true);

        adapter = new PageDynamicAdapter(getActivity(),list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        initView= true;
    }



    private void getData() {

        GetListStringIdParam param = new GetListStringIdParam();
        param.setId(uid+"");
        param.setPageSize(pageSize);
        param.setPage(page);

        new PeiwanHttpService(this, smartLayout).startPeiwanHead("FeedContentListByUid", param, DynamicList.class);
    }




    public void setTvDynamicTop(int top){
        // tvDynamic is null until the fragment's view is bound, so a call before onCreateView only
        // logs and changes nothing; top is in dp and is converted to pixels.
        if(tvDynamic != null){
            tvDynamic.setPadding(0, DensityUtil.dp2px(top),0,0);
            Log.v("tag","expandabletextview");
        }else {
            Log.v("tag","bbb");
        }
    }



    @Override
    protected void loadData() {
        getData();
    }

    @Override
    public void onProcessData(int code, Object result, Object... params) throws Exception {
        DynamicList dynamicList = (DynamicList)result;
        // Page 1 clears the list even when the result is null, so a refresh that returns nothing
        // shows an empty list.
        if(page == 1){
            list.clear();
        }

        if(dynamicList != null){
            List<Dynamic> temp = dynamicList.list;
            if(temp != null && temp.size() > 0){
                list.addAll(temp);

                // Example: with pageSize 10, a reply of 10 posts moves page from 2 to 3; a reply
                // of 4 posts leaves page at 2 and stops load-more until onRefresh turns it back
                // on.
                if(temp.size() == pageSize)
                    page++;
                else
                    smartLayout.setEnableLoadmore(false);
            }else {
                smartLayout.setEnableLoadmore(false);
            }

        }

        emptyView.notifyDataSetChanged(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onException(int code, Exception e, Object... params) {
        emptyView.notifyDataSetChanged(list);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Load-more is turned back on here because an earlier short or empty page may have
        // switched it off.
        smartLayout.setEnableLoadmore(true);
        page = 1;
        getData();
    }
}
