package com.elmetia.jobpost.adapter;

import android.content.Context;

import io.rong.imkit.widget.adapter.MessageListAdapter;

/**
 * The list adapter the messages tab hands to the IM kit through onResolveAdapter: the kit's rows.
 */
public class ConversationListAdapterEx extends MessageListAdapter {
    public ConversationListAdapterEx(Context context) {
        super(context);
    }
}
