// Stand-in for the Easemob SDK's EMMessageListener: told of the messages that arrive.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
