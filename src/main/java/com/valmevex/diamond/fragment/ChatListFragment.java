/*
 * Lists the chat SDK's conversations that have at least one message, newest first, and opens
 * ChatActivity for the tapped one. refresh rebuilds the shared conversations list that backs the
 * adapter, then asks MainActivity to update its unread label. It runs on resume, when the fragment
 * is shown again, and on each incoming message through a listener that is added in onCreateView
 * and removed in onDestroyView. Because refresh uses the adapter, it depends on onCreateView
 * having run.
 */
package com.valmevex.diamond.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.valmevex.diamond.R;
import com.valmevex.diamond.activity.ChatActivity;
import com.valmevex.diamond.activity.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 会话列表（首页"消息"页）
 */
public class ChatListFragment extends BaseFragment {
    /**
     * This list object is handed to the ArrayAdapter itself, so refresh changes it in place and
     * notifyDataSetChanged picks up the changes. Assigning a new list would leave the adapter
     * showing the old one.
     */
    private final List<EMConversation> conversations = new ArrayList<>();
    private ArrayAdapter<EMConversation> adapter;
    // 新消息到达：刷新列表和首页的未读红点
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // runOnUiThread moves refresh onto the main thread, which is where adapter and view
            // changes have to happen.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_list, container, false);
        ListView listView = (ListView) view.findViewById(R.id.conversation_list);
        listView.setEmptyView(view.findViewById(R.id.empty_view));
        // Each row shows the conversation id as its name, the text of its last message, and an
        // unread badge that is hidden when the count is zero. getLastMessage is non-null here
        // because refresh keeps only conversations that have a last message.
        adapter = new ArrayAdapter<EMConversation>(getActivity(), R.layout.item_conversation, conversations) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row view is reused, and a new row is inflated only when none is
                // passed in.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_conversation, parent, false);
                }
                EMConversation conversation = getItem(position);
                int unread = conversation.getUnreadMsgCount();
                TextView unreadCount = (TextView) convertView.findViewById(R.id.unread_count);
                ((TextView) convertView.findViewById(R.id.conversation_name)).setText(conversation.conversationId());
                ((TextView) convertView.findViewById(R.id.conversation_message)).setText(conversation.getLastMessage().getText());
                unreadCount.setText(String.valueOf(unread));
                unreadCount.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
                return convertView;
            }
        };
        listView.setAdapter(adapter);
        // Registered here and removed in onDestroyView, so each time the view is created there is
        // exactly one matching removal.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent chat = new Intent(getActivity(), ChatActivity.class);
                // position indexes the same list the adapter shows, so the tapped row's
                // conversation id is passed to ChatActivity as the userId extra.
                chat.putExtra("userId", conversations.get(position).conversationId());
                startActivity(chat);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching fragments with show and hide does not call onResume, so the list is refreshed
        // here when the fragment becomes visible again.
        if (!hidden) {
            refresh();
        }
    }

    // 有消息的会话，最近的在前
    private void refresh() {
        conversations.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Skipping conversations with no last message also keeps the comparator and the row
            // text from reading a null message.
            if (conversation.getLastMessage() != null) {
                conversations.add(conversation);
            }
        }
        Collections.sort(conversations, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation lhs, EMConversation rhs) {
                // The arguments are swapped to sort by time in descending order. For example, with
                // lhs at time 100 and rhs at time 200, Long.compare(200, 100) returns 1, so the
                // conversation at time 200 comes first.
                return Long.compare(rhs.getLastMessage().getMsgTime(), lhs.getLastMessage().getMsgTime());
            }
        });
        // After the list changes, the host's unread label is updated; the cast requires the host
        // activity to be MainActivity.
        adapter.notifyDataSetChanged();
        ((MainActivity) getActivity()).updateUnreadLabel();
    }
}
