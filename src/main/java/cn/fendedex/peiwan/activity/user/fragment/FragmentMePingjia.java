/*
 * Shows a user's comments on the home page by handing a HomeMePingjiaData to a CommentPageHome
 * widget. The data object is built from the comment list, uid and comment total of the
 * HomePageModel that the hosting activity passes to setData. Only the first setData call reaches
 * the widget; later ones are ignored. The root view is inflated once and reused, and setUser,
 * setSeller and loadData do nothing.
 */
package cn.fendedex.peiwan.activity.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.user.HomePageMeActivity;
import cn.fendedex.peiwan.fragment.BaseLazyFragment;
import cn.fendedex.peiwan.http.vo.model.HomeMePingjiaData;
import cn.fendedex.peiwan.http.vo.model.HomePageModel;
import cn.fendedex.peiwan.http.vo.model.order.SellerInfo;
import cn.fendedex.peiwan.http.vo.model.user.User;
import cn.fendedex.peiwan.widget.CommentPageHome;

public class FragmentMePingjia extends BaseLazyFragment implements HomePageMeActivity.HomePageMeActivityImp {
    @Bind(R.id.commentPageHome)
    CommentPageHome commentPageHome;

    private int uid;
    private View rootView;
    /**
     * Cleared after the first setData, so later page models do not rebuild the comment widget.
     */
    private boolean first = true;

    public static FragmentMePingjia getInstance(int uid) {
        FragmentMePingjia fragmentMePingjia = new FragmentMePingjia();
        Bundle bundle = new Bundle();
        bundle.putInt("uid",uid);
        fragmentMePingjia.setArguments(bundle);
        return fragmentMePingjia;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view is detached from its old parent first, because a view can have only one
        // parent and adding it again would throw.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_pingjia, container, false);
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
        initView = true;
    }

    @Override
    public void setData(HomePageModel data) {
        // commentPageHome is bound in onCreateView, so this must run after the view exists. first
        // is cleared only after the widget has been given its data.
        if (first) {
            HomeMePingjiaData pingjiaData = new HomeMePingjiaData();
            pingjiaData.setCommentList(data.getComments());
            pingjiaData.setUid(data.getUid());
            pingjiaData.setCommentTotal(data.getCommentTotal());
            commentPageHome.setData(getActivity(), pingjiaData);
            first = false;
        }
    }

    @Override
    public void setUser(User user) {

    }

    @Override
    public void setSeller(SellerInfo sellerInfo) {

    }

    @Override
    protected final void loadData() {

    }
}
