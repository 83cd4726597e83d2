/*
 * Stand-in for the RongCloud IM kit's ConversationFragment: a plain stand-in, a support Fragment
 * whose subclasses build their own view and may supply their list adapter through
 * onResolveAdapter.
 */
package io.rong.imkit.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import io.rong.imkit.widget.adapter.MessageListAdapter;

public class ConversationFragment extends Fragment {
    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }
}
