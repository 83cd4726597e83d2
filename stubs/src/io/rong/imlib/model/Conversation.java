/*
 * Stand-in for the RongCloud IM conversation: a plain stand-in, the private conversation with one
 * other user (the target) kept on this device. The sender and the rest describe its latest
 * message.
 */
package io.rong.imlib.model;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    public enum ConversationType { PRIVATE }

    private final String targetId;
    private final String senderUserName;
    private final List<Message> messages = new ArrayList<>();

    public Conversation(String targetId, String senderUserName) {
        this.targetId = targetId;
        this.senderUserName = senderUserName;
    }

    /** The messages, oldest first; the list itself, so adding to it adds to the conversation. */
    public List<Message> getMessages() {
        return messages;
    }

    private Message latest() {
        return messages.get(messages.size() - 1);
    }

    public String getTargetId() { return targetId; }
    public String getSenderUserId() { return latest().getSenderUserId(); }
    public String getSenderUserName() { return senderUserName; }
    public ConversationType getConversationType() { return ConversationType.PRIVATE; }
    public String getLatestMessage() { return latest().getContent(); }
    public int getLatestMessageId() { return latest().getMessageId(); }
    public String getObjectName() { return latest().getObjectName(); }
    public Message.ReceivedStatus getReceivedStatus() { return latest().getReceivedStatus(); }
    public Message.SentStatus getSentStatus() { return latest().getSentStatus(); }
    public long getReceivedTime() { return latest().getReceivedTime(); }
    public long getSentTime() { return latest().getSentTime(); }

    /** The received messages not yet seen in the chat. */
    public int getUnreadMessageCount() {
        int unread = 0;
        for (Message message : messages) {
            if (message.getReceivedStatus() == Message.ReceivedStatus.UNREAD) {
                unread++;
            }
        }
        return unread;
    }
}
