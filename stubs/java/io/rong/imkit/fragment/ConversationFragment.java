// Replaces RongCloud IMKit's io.rong.imkit.fragment.ConversationFragment: working replacement. Lists
// the messages of the conversation named by the hosting activity's rong:// URI
// (/conversation/<type>?targetId=..), oldest at the top, through the adapter onResolveAdapter gives;
// only messages with a registered provider are shown. While resumed it follows every change and
// keeps the conversation read. The text input is the RongExtension of the activity's layout.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {

    private final Runnable watcher = this::refresh;
    private MessageListAdapter adapter;
    private Conversation.ConversationType conversationType;
    private String targetId;

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri data = getActivity().getIntent().getData();
        conversationType = Conversation.ConversationType.valueOf(data.getLastPathSegment().toUpperCase(Locale.US));
        targetId = data.getQueryParameter("targetId");
        adapter = onResolveAdapter(getActivity());
        // The stub returns a bare list with no input bar, while the kit's fragment layout holds
        // its own RongExtension.
        ListView list = new ListView(getActivity());
        list.setDivider(null);
        list.setStackFromBottom(true);
        list.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        list.setAdapter(adapter);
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
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
        // The stub loads the whole history in one call, while the kit loads older messages a page
        // at a time as the list is scrolled up.
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, -1, Integer.MAX_VALUE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        List<UIMessage> items = new ArrayList<>();
                        for (int i = messages.size() - 1; i >= 0; i--) {
                            Message message = messages.get(i);
                            if (message.getContent() != null
                                    && RongIM.getInstance().getMessageProvider(message.getContent().getClass()) != null) {
                                items.add(new UIMessage(message));
                            }
                        }
                        adapter.setItems(items);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        adapter.setItems(new ArrayList<UIMessage>());
                    }
                });
    }
}
