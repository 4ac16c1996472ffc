/*
 * Shows the comment count and the comment list on a user's home page. getInstance stores the uid
 * in the arguments, and onCreateView inflates and binds the layout once and reads that uid. The
 * host activity then pushes its HomePageModel through setData, which builds the adapter on the
 * first call only. loadData is empty, so all content arrives through setData.
 */
package cn.fendedex.peiwan.activity.user.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.user.HomePageActivity;
import cn.fendedex.peiwan.fragment.BaseLazyFragment;
import cn.fendedex.peiwan.http.vo.model.Comment;
import cn.fendedex.peiwan.http.vo.model.HomePageModel;
import cn.fendedex.peiwan.http.vo.model.order.CommentTotal;
import cn.fendedex.peiwan.widget.adapter.CommentPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentPingjia extends BaseLazyFragment implements HomePageActivity.HomePageActivityImp {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tvCommentCount)
    TextView tvCommentCount;

    /**
     * Kept across view recreation so that the layout is inflated and bound only once.
     */
    private View rootView;
    private int uid;
    private CommentPageAdapter adapter;

    public static FragmentPingjia getInstance(int uid) {
        FragmentPingjia f = new FragmentPingjia();
        Bundle b = new Bundle();
        b.putInt("uid",uid);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceStat) {

        // On later calls the cached view is detached from its old parent first, because a view may
        // have only one parent when the container adds it again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pingjia, container, false);
            ButterKnife.bind(this, rootView);
            Bundle bundle = getArguments();
            if(bundle != null){
                uid = bundle.getInt("uid");
            }

            initView();
            if (getUserVisibleHint()) {
                loadOnce = true;
            }
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initView = true;
    }

    @Override
    protected final void loadData() {

    }

    @Override
    public void setData(HomePageModel homePageModel) {
        // Only the first model fills the view; later calls leave the existing adapter as it is.
        if(adapter == null){
            CommentTotal total = homePageModel.getCommentTotal();
            // The total count is formatted into the comment_count string resource.
            tvCommentCount.setText(getResources().getString(R.string.comment_count,total.getCount()));

            List<Comment> datas = homePageModel.getComments();
            // With no comments, a single empty Comment is inserted, so the adapter always gets at
            // least one item.
            if(datas==null || datas.size() ==0){//暂无评论
                datas = new ArrayList<Comment>();
                datas.add(new Comment());
            }
            adapter = new CommentPageAdapter(getActivity(),datas,total.getCount(),uid);
            recyclerView.setAdapter(adapter);
        }
    }
}
