/*
 * One-to-one chat screen on a Hyphenate conversation. onCreate opens the conversation named by the
 * "userId" extra, marks it read and lists its messages through showMessages. Sending non-empty
 * text creates a text message addressed to the same userId, clears the input and rebuilds the list
 * from the conversation.
 */
package com.valmevex.diamond.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.valmevex.diamond.R;
import com.valmevex.diamond.utils.StringUtil;

/**
 * 与店铺客服的单聊界面
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener {
    private String userId;
    private EMConversation conversation;
    private EditText chatInput;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        userId = getIntent().getStringExtra("userId");
        conversation = EMClient.getInstance().chatManager().getConversation(userId, true);
        // Marked read as soon as the screen opens, before any message is shown.
        conversation.markAllMessagesAsRead();

        ((TextView) findViewById(R.id.top_title)).setText(userId);
        chatInput = (EditText) findViewById(R.id.chat_input);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.message_list)).setAdapter(adapter);
        findViewById(R.id.left_button).setOnClickListener(this);
        findViewById(R.id.chat_send).setOnClickListener(this);
        showMessages();
    }

    /**
     * Clears the adapter and then re-adds every message in the conversation's order, so calling it
     * again after a send rebuilds the rows rather than duplicating them.
     */
    private void showMessages() {
        adapter.clear();
        for (EMMessage message : conversation.getAllMessages()) {
            // Messages whose sender equals userId are labelled with that id and every other
            // message is labelled "me"; for example, "hi" from "shop01" becomes "shop01: hi".
            String sender = userId.equals(message.getFrom()) ? userId : "me";
            adapter.add(sender + ": " + message.getText());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.chat_send:
                String text = chatInput.getText().toString();
                // Input that StringUtil.isEmpty rejects is not sent, and the text is left in the
                // box.
                if (!StringUtil.isEmpty(text)) {
                    EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, userId));
                    chatInput.setText("");
                    // Reads the conversation back to refresh the rows after the send call.
                    showMessages();
                }
                break;
        }
    }
}
