// Stand-in for the Easemob SDK's EMChatManager: the current user's conversations, kept in memory; sent and received messages are appended to them.
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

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

    public void sendMessage(EMMessage message) {
        getConversation(message.getTo(), true).addMessage(message);
    }

    // 收到对方的消息（由 EMMessage.createReceiveMessage 构造），记为未读
    public void receiveMessage(EMMessage message) {
        getConversation(message.getFrom(), true).addMessage(message);
    }

    void clear() {
        conversations.clear();
    }
}
