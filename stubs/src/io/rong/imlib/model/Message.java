/*
 * Stand-in for the RongCloud IM message: a plain stand-in, a bean for one text message of a
 * private conversation kept on this device. Parcelable, so it can travel in an Intent.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Message implements Parcelable {
    public enum MessageDirection { SEND, RECEIVE }

    /**
     * Only SENT exists here, while RongCloud's SentStatus also has states such as SENDING and
     * FAILED.
     */
    public enum SentStatus { SENT }

    /**
     * This is a two-value enum here, while in RongCloud ReceivedStatus is a class built on a flag
     * value, with checks such as isRead.
     */
    public enum ReceivedStatus { UNREAD, READ }

    private int messageId;
    private String uId;
    private String targetId;
    private String senderUserId;
    /**
     * The content is a plain String here, while RongCloud's Message holds a MessageContent object
     * such as a TextMessage.
     */
    private String content;
    private String extra;
    private String objectName;
    private String readReceiptInfo;
    private Conversation.ConversationType conversationType;
    private MessageDirection messageDirection;
    private SentStatus sentStatus;
    private ReceivedStatus receivedStatus;
    private long sentTime;
    private long receivedTime;

    public Message() {
    }

    public int getMessageId() { return messageId; }
    public void setMessageId(int messageId) { this.messageId = messageId; }
    public String getUId() { return uId; }
    public void setUId(String uId) { this.uId = uId; }
    public String getTargetId() { return targetId; }
    public void setTargetId(String targetId) { this.targetId = targetId; }
    public String getSenderUserId() { return senderUserId; }
    public void setSenderUserId(String senderUserId) { this.senderUserId = senderUserId; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
    public String getObjectName() { return objectName; }
    public void setObjectName(String objectName) { this.objectName = objectName; }
    public String getReadReceiptInfo() { return readReceiptInfo; }
    public void setReadReceiptInfo(String readReceiptInfo) { this.readReceiptInfo = readReceiptInfo; }
    public Conversation.ConversationType getConversationType() { return conversationType; }
    public void setConversationType(Conversation.ConversationType conversationType) { this.conversationType = conversationType; }
    public MessageDirection getMessageDirection() { return messageDirection; }
    public void setMessageDirection(MessageDirection messageDirection) { this.messageDirection = messageDirection; }
    public SentStatus getSentStatus() { return sentStatus; }
    public void setSentStatus(SentStatus sentStatus) { this.sentStatus = sentStatus; }
    public ReceivedStatus getReceivedStatus() { return receivedStatus; }
    public void setReceivedStatus(ReceivedStatus receivedStatus) { this.receivedStatus = receivedStatus; }
    public long getSentTime() { return sentTime; }
    public void setSentTime(long sentTime) { this.sentTime = sentTime; }
    public long getReceivedTime() { return receivedTime; }
    public void setReceivedTime(long receivedTime) { this.receivedTime = receivedTime; }

    private Message(Parcel in) {
        messageId = in.readInt();
        uId = in.readString();
        targetId = in.readString();
        senderUserId = in.readString();
        content = in.readString();
        extra = in.readString();
        objectName = in.readString();
        readReceiptInfo = in.readString();
        conversationType = (Conversation.ConversationType) in.readSerializable();
        messageDirection = (MessageDirection) in.readSerializable();
        sentStatus = (SentStatus) in.readSerializable();
        receivedStatus = (ReceivedStatus) in.readSerializable();
        sentTime = in.readLong();
        receivedTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(messageId);
        out.writeString(uId);
        out.writeString(targetId);
        out.writeString(senderUserId);
        out.writeString(content);
        out.writeString(extra);
        out.writeString(objectName);
        out.writeString(readReceiptInfo);
        out.writeSerializable(conversationType);
        out.writeSerializable(messageDirection);
        out.writeSerializable(sentStatus);
        out.writeSerializable(receivedStatus);
        out.writeLong(sentTime);
        out.writeLong(receivedTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
