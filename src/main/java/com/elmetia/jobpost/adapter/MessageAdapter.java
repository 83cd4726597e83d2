/*
 * Keeps a conversation list with one row per sender. addData turns a Rong IM Message into a
 * MessageModule and merges it into the list on the UI thread. getView shows each row's sender
 * name, an unread badge and an avatar. The list is the caller's own object and is read and changed
 * in place, so the merge, the row count and the drawing all see the same entries.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elmetia.jobpost.R;
import com.elmetia.jobpost.activity.MainActivity;
import com.elmetia.jobpost.module.MessageModule;
import com.elmetia.jobpost.util.CircleImageView;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * The constructor replaces this with the caller's list, which addData then changes in place.
     */
    public List<MessageModule> list = new ArrayList<>();

    public MessageAdapter(List<MessageModule> list, Context context) {
        this.list = list;
        this.mContext = context;

    }

    /**
     * Copies the message's fields into a new entry marked unread, then merges it by sender id. For
     * example, if the list holds a sender with 2 unread at index 3, a new message from that sender
     * replaces index 3 with an entry counting 3. A sender not yet in the list is appended with a
     * count of 1.
     */
    public void addData(Message msg,final int count){
        final MessageModule messageMod = new MessageModule();
        messageMod.setContent(msg.getContent());
        messageMod.setConversationType(msg.getConversationType());
        messageMod.setExtra(msg.getExtra());
        messageMod.setMessageDirection(msg.getMessageDirection());
        messageMod.setMessageId(msg.getMessageId());
        messageMod.setObjectName(msg.getObjectName());
        messageMod.setReadReceiptInfo(msg.getReadReceiptInfo());
        messageMod.setReceivedStatus(msg.getReceivedStatus());
        messageMod.setReceivedTime(msg.getReceivedTime());
        messageMod.setTargetId(msg.getTargetId());
        messageMod.setUId(msg.getUId());
        messageMod.setSenderUserId(msg.getSenderUserId());
        messageMod.setSentTime(msg.getSentTime());
        messageMod.setSentStatus(msg.getSentStatus());
        messageMod.setRead(false);
        messageMod.setUnReadCount(0);
        // Assumes the adapter's context is MainActivity, since the merge into the list the
        // ListView reads and the refresh must run on the UI thread.
        MainActivity activity = (MainActivity) mContext;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean isEqu = false;
                // The loop stops at the first match, so if a sender appears twice only the earlier
                // entry is replaced.
                for (int i = 0 ; i < list.size() ; i ++){
                    MessageModule message = list.get(i);
                    if (message.getSenderUserId().equals(messageMod.getSenderUserId())){
                        isEqu = true;
                        // Removing and then inserting at the same index keeps the sender's place
                        // in the list instead of moving the entry to the end.
                        list.remove(i);
                        messageMod.setRead(false);
                        messageMod.setUnReadCount(message.getUnReadCount()+1);
                        // The profile was looked up for the entry replaced, not for the message.
                        messageMod.setSenderUserName(message.getSenderUserName());
                        messageMod.setFileUrl(message.getFileUrl());
                        list.add(i,messageMod);
                        break;
                    }else {
                        isEqu = false;
                    }}
                if (!isEqu){
                    messageMod.setRead(false);
                    messageMod.setUnReadCount(1);
                    list.add(messageMod);
                }
                // Redraws the rows so the new count and order show.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        list.get(position);
        MessageModule bean = (MessageModule) getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = View.inflate(mContext, R.layout.message_item, null);
            holder.tv_shenqingjiluname = (TextView) convertView.findViewById(R.id.tv_shenqingjiluname);
            holder.tv_rongyunnum= (TextView) convertView.findViewById(R.id.tv_rongyunnum);
            holder.frame = (FrameLayout) convertView.findViewById(R.id.frame);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_shenqingjiluname.setText(list.get(position).getSenderUserName());

        // A count of 0 hides the badge; any other count shows it with the number as its text.
        holder.tv_rongyunnum.setVisibility(bean.getUnReadCount()==0?View.GONE:View.VISIBLE);//判断是否显示
        holder.tv_rongyunnum.setText(""+list.get(position).getUnReadCount());//显示未读条数
        // A recycled row drops the avatar of the sender it showed before.
        holder.frame.removeAllViews();
        if (!TextUtils.isEmpty(list.get(position).getFileUrl())){
            // A new CircleImageView is created on each draw and Glide loads the sender's avatar
            // URL into it; an entry with no URL gets an empty frame.
            CircleImageView circleImageView = new CircleImageView(mContext);

            Glide.with(mContext).load(list.get(position).getFileUrl())
                    .into(circleImageView);

            holder.frame.addView(circleImageView);
        }

        return convertView;
    }

    private static class ViewHolder {
        TextView tv_shenqingjiluname,tv_rongyunnum;
        FrameLayout frame;

    }


}
