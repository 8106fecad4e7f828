// Stand-in for the Easemob SDK's EMChatManager: the current user's conversations, kept in memory; sent and received messages are appended to them, and listeners are told of received ones.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new ArrayList<>();

    // 会话只在内存里，没有要加载的
    public void loadAllConversations() {
    }

    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public EMConversation getConversation(String id, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * The message is only appended to the conversation keyed by its recipient and nothing is sent
     * anywhere, whereas the SDK sends it to the server.
     */
    public void sendMessage(EMMessage message) {
        getConversation(message.getTo(), true).addMessage(message);
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    // 收到对方的消息（由 EMMessage.createReceiveMessage 构造），记为未读，并告知监听者
    public void receiveMessage(EMMessage message) {
        getConversation(message.getFrom(), true).addMessage(message);
        for (EMMessageListener listener : new ArrayList<>(listeners)) {
            listener.onMessageReceived(Collections.singletonList(message));
        }
    }

    void clear() {
        conversations.clear();
    }
}
