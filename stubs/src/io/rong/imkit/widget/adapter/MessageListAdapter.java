/*
 * Stand-in for the RongCloud IM kit's MessageListAdapter: a plain stand-in, a list adapter that
 * shows the messages it is given, one line each, the sender before the text.
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Message;

public class MessageListAdapter extends BaseAdapter {
    private final Context context;
    private List<Message> messages = new ArrayList<>();

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    public void setMessages(List<Message> messages) {
        // The list is held, not copied. A Conversation's own list given here grows as messages are
        // added, and the view shows them after notifyDataSetChanged runs again.
        this.messages = messages;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return messages.get(position).getMessageId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        Message message = messages.get(position);
        ((TextView) convertView).setText(message.getSenderUserId() + ": " + message.getContent());
        return convertView;
    }
}
