// Replaces RongCloud IMKit's io.rong.imkit.fragment.ConversationListFragment: working replacement.
// Lists the connected user's conversations of the types named as query parameters of the URI given
// to setUri (e.g. rong://<package>/conversationlist?private=false&system=false; all types without a
// URI), pinned first, through the adapter given to setAdapter. While resumed it follows every change.
// A tap goes to the ConversationListBehaviorListener, else opens the conversation.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {

    private final Runnable watcher = this::refresh;
    private ConversationListAdapter adapter;
    private Uri uri;

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (adapter == null) {
            adapter = new ConversationListAdapter(getActivity());
        }
        ListView list = new ListView(getActivity());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            UIConversation conversation = adapter.getItem(position);
            RongIM.ConversationListBehaviorListener listener = RongIM.getInstance().getConversationListBehaviorListener();
            if (listener == null || !listener.onConversationClick(getActivity(), view, conversation)) {
                UserInfo info = RongIM.getInstance().getUserInfo(conversation.getConversationTargetId());
                RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                        conversation.getConversationTargetId(),
                        info != null ? info.getName() : conversation.getConversationTargetId());
            }
        });
        // When the listener answers false, the stub opens no menu, while the kit then offers to
        // pin or remove the conversation.
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            RongIM.ConversationListBehaviorListener listener = RongIM.getInstance().getConversationListBehaviorListener();
            return listener != null && listener.onConversationLongClick(getActivity(), view, adapter.getItem(position));
        });
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.addChangeWatcher(watcher);
        refresh();
    }

    @Override
    public void onPause() {
        RongIMClient.removeChangeWatcher(watcher);
        super.onPause();
    }

    private void refresh() {
        List<Conversation.ConversationType> types = new ArrayList<>();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            // Only whether the parameter is present counts here. Its value, which in the kit
            // chooses whether conversations of that type fold into one item, is ignored.
            if (uri == null || uri.getQueryParameter(type.getName()) != null) {
                types.add(type);
            }
        }
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                List<UIConversation> items = new ArrayList<>();
                for (Conversation conversation : conversations) {
                    items.add(new UIConversation(conversation));
                }
                adapter.setItems(items);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                adapter.setItems(new ArrayList<UIConversation>());
            }
        }, types.toArray(new Conversation.ConversationType[0]));
    }
}
