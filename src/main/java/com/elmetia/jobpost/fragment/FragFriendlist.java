/*
 * Lists the user's friends and opens a private chat when one is tapped. onCreateView sets up the
 * list and its click handler, creates a FriendListPresenter for this fragment and asks it for the
 * friend list of the user id kept in the "test" preferences. The presenter hands the result to
 * show, which stores it in msg and builds the adapter from that same list. Because of this, a
 * tapped row position indexes msg directly. The two error callbacks do nothing, so the list simply
 * stays empty on failure.
 */
package com.elmetia.jobpost.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.adapter.FriendListAdapter;
import com.elmetia.jobpost.module.FriendListModule;
import com.elmetia.jobpost.network.RetrofitFragment;
import com.elmetia.jobpost.presenter.FriendListPresenter;
import com.elmetia.jobpost.util.MyListView;
import com.elmetia.jobpost.view.FriendListView;

import io.rong.imkit.RongIM;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
* 好友列表页面
*
* */
public class FragFriendlist extends RetrofitFragment implements FriendListView , View.OnClickListener{
    private FriendListPresenter presenter;
    private MyListView lv_friendlayou1;

    private List<FriendListModule> msg;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.friend_layout1, container, false);

        presenter = new FriendListPresenter(this);
        lv_friendlayou1 = (MyListView) view.findViewById(R.id.lv_friendlayou1);

        //给分割线设置一些样式
        lv_friendlayou1.setDivider(new ColorDrawable(Color.parseColor("#f1f1f1")));
        lv_friendlayou1.setDividerHeight(1);

        //跳转到聊天界面
        lv_friendlayou1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //跳转到聊天界面
                String friendId = msg.get(position).getId();//用户id
                String realname = msg.get(position).getRealname();//用户姓名
                System.out.println("=======this is title::"+realname);
                System.out.println("=======this is id::"+friendId);
                // Opens the chat keyed by the friend's id, with the real name used as the
                // conversation title.
                RongIM.getInstance().startPrivateChat(getActivity(), friendId, realname);
            }
        });

        SharedPreferences sp = getActivity().getSharedPreferences("test",
                Context.MODE_PRIVATE); //私有数据
        String appUserId = sp.getString("appUserId", ""); //此时的appUserId

        // The arguments 1 and 100 are passed unchanged; an unset user id goes through as an empty
        // string.
        presenter.friendlist(appUserId,1,100);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

        }

    }

    @Override
    public void show(List<FriendListModule> friendListModule) {
        msg=friendListModule;

        FriendListAdapter adapter = new FriendListAdapter(friendListModule,getActivity());
        lv_friendlayou1.setAdapter(adapter);

    }

    @Override
    public void showError(String error) {


    }

    @Override
    public void showIntentError(String intentError) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks the fragment as visible to the user every time its state is saved.
        this.setUserVisibleHint(true);
    }
}
