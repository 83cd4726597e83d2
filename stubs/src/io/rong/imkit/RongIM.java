/*
 * Stand-in for the RongCloud IM kit: a plain stand-in with no cloud behind it. Private
 * conversations and their messages are kept on this device, in memory, for as long as the app
 * runs; startPrivateChat shows a conversation in a dialog, marks it read and sends from it.
 * With no cloud, receive stands for a message arriving from another user: kept unread and handed
 * to the receive listener.
 */
package io.rong.imkit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    /** Conversations by the other user's id, in the order they began. */
    private static final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private static String userId;
    private static int lastMessageId;
    private static RongIMClient.OnReceiveMessageListener receiveListener;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up: the conversations live in memory. */
    public static void init(Context context) {
    }

    /** With no cloud to ask, the token is taken as the id of the user on this device. */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            callback.onError(RongIMClient.ErrorCode.TOKEN_INCORRECT);
            return;
        }
        userId = token;
        callback.onSuccess(token);
    }

    /** Disconnects the user on this device. */
    public void logout() {
        userId = null;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /** A text message from senderUserId reaches this device, as the cloud would deliver it. */
    public static void receive(String senderUserId, String text) {
        Message message = add(senderUserId, senderUserId, senderUserId, text);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setReceivedStatus(Message.ReceivedStatus.UNREAD);
        message.setReceivedTime(System.currentTimeMillis());
        if (receiveListener != null) {
            receiveListener.onReceived(message, 0);
        }
    }

    /** Adds a text message to the conversation with targetId, beginning it if need be. */
    private static Message add(String targetId, String title, String senderUserId, String text) {
        Conversation conversation = conversations.get(targetId);
        if (conversation == null) {
            conversation = new Conversation(targetId, title);
            conversations.put(targetId, conversation);
        }
        Message message = new Message();
        message.setMessageId(++lastMessageId);
        message.setUId(UUID.randomUUID().toString());
        message.setTargetId(targetId);
        message.setSenderUserId(senderUserId);
        message.setContent(text);
        message.setObjectName("text");
        message.setConversationType(Conversation.ConversationType.PRIVATE);
        conversation.getMessages().add(message);
        return message;
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback) {
        callback.onSuccess(new ArrayList<>(conversations.values()));
    }

    /** Shows the conversation with targetId and a box to send a message from. */
    public void startPrivateChat(Context context, final String targetId, final String title) {
        Conversation conversation = conversations.get(targetId);
        MessageListAdapter adapter = new MessageListAdapter(context);
        if (conversation != null) {
            adapter.setMessages(conversation.getMessages());
            for (Message message : conversation.getMessages()) {
                message.setReceivedStatus(Message.ReceivedStatus.READ);
            }
        }
        final EditText input = new EditText(context);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setAdapter(adapter, null)
                .setView(input)
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = input.getText().toString().trim();
                        if (text.isEmpty()) {
                            return;
                        }
                        Message message = add(targetId, title, userId, text);
                        message.setMessageDirection(Message.MessageDirection.SEND);
                        message.setSentStatus(Message.SentStatus.SENT);
                        message.setSentTime(System.currentTimeMillis());
                    }
                })
                .setNegativeButton("关闭", null)
                .show();
    }
}
