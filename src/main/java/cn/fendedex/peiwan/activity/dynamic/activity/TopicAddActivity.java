/*
 * Lets the user search for and pick a topic. Each change of the search box's trimmed text starts a
 * "TopicQuery" request through a fresh PeiwanHttpService and cancels the previous one.
 * onProcessData replaces the contents of the shared datas list with the reply and hands the list
 * to TopicAdapter and the EmptyView. onException toasts the message and refreshes the empty view
 * with whatever datas still holds.
 */
package cn.fendedex.peiwan.activity.dynamic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.dynamic.adapter.TopicAdapter;
import cn.fendedex.peiwan.activity.dynamic.object.TopicList;
import cn.fendedex.peiwan.activity.dynamic.object.request.TopicParam;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.EmptyView;
import cn.fendedex.peiwan.widget.TitleBar;

/**
 * 选择话题: lists the topics of "TopicQuery", narrowed by the search text. Tapping a row (in
 * TopicAdapter) returns it as the Serializable extra "topic" with RESULT_OK.
 */
public class TopicAddActivity extends BaseActivity implements OnTaskResultListener {

    EmptyView emptyView;
    private TopicAdapter adapter;
    /**
     * The one list given to both the adapter and the empty view. Each reply clears and refills it
     * in place rather than replacing it.
     */
    private TopicList datas = new TopicList();
    /**
     * Holds only the latest request. It stays null until the first getData call in onCreate.
     */
    private PeiwanHttpService httpService;

    public static void openActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, TopicAddActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_add);
        ((TitleBar) findViewById(R.id.titleBar)).setTitle("选择话题");
        emptyView = (EmptyView) findViewById(R.id.emptyView);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TopicAdapter(this);
        recyclerView.setAdapter(adapter);
        EditText edSearch = (EditText) findViewById(R.id.edSearch);
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes "ab " and "ab" send the same key, and a box holding only spaces
                // sends "" and lists all topics.
                getData(s.toString().trim());
            }
        });
        // Starts the first, unfiltered query, because the watcher only fires on later edits.
        getData("");
    }

    /**
     * An empty key lists all topics. A newer search cancels the one still running, so the list
     * always answers the latest text.
     */
    private void getData(String key) {
        if (httpService != null) {
            httpService.cancelRequset();
        }
        TopicParam param = new TopicParam();
        param.key = key;
        httpService = new PeiwanHttpService(this);
        httpService.startPeiwanHead("TopicQuery", param, TopicList.class);
    }

    @Override
    public void onProcessData(int action, Object data, Object... params) throws Exception {
        // Cleared first, so a reply that is not a TopicList (null data, say) leaves an empty list
        // instead of the previous results.
        datas.clear();
        if (data instanceof TopicList) {
            datas.addAll((TopicList) data);
        }
        adapter.setData(datas);
        emptyView.notifyDataSetChanged(datas);
    }

    @Override
    public void onException(int action, Exception e, Object... params) {
        FendedexAppToast.toast(e.getMessage());
        // datas still holds the previous results here, so the list stays as it was and the empty
        // view reflects that.
        emptyView.notifyDataSetChanged(datas);
    }
}
