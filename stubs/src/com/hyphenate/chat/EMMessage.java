// Stand-in for the Easemob SDK's EMMessage: a text message between two users, with its time and unread flag.
package com.hyphenate.chat;

public class EMMessage {
    private final String from;
    private final String to;
    private final String text;
    private final long msgTime = System.currentTimeMillis();
    private boolean unread;

    private EMMessage(String from, String to, String text, boolean unread) {
        this.from = from;
        this.to = to;
        this.text = text;
        this.unread = unread;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), to, content, false);
    }

    public static EMMessage createReceiveMessage(String content, String from) {
        return new EMMessage(from, EMClient.getInstance().getCurrentUser(), content, true);
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getText() {
        return text;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
