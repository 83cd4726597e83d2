/*
 * An activity, though it sits in the fragment package, that lists recommended friends and sends a
 * friend request when a row is tapped. onCreate sets up the title bar and back arrow, then asks
 * CommendFriendPresenter for the list using the appUserId from the "test" preferences. The
 * presenter answers through show, which keeps the list in modules and builds the adapter from it,
 * so row positions match list indices. A row tap goes to AddFriendRecordPresenter, whose reply
 * arrives in showMsg.
 */
package com.elmetia.jobpost.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.adapter.CommendFriendAdapter;
import com.elmetia.jobpost.module.CommendFriendModule;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.AddFriendRecordPresenter;
import com.elmetia.jobpost.presenter.CommendFriendPresenter;
import com.elmetia.jobpost.util.ToastUtil;
import com.elmetia.jobpost.view.AddFriendRecordView;
import com.elmetia.jobpost.view.CommendFriendView;

import java.util.List;

/**
 * Description:推荐好友
 */

public class FragCommendFriend extends RetrofitActivity implements AddFriendRecordView, CommendFriendView, View.OnClickListener, AdapterView.OnItemClickListener {
    private ListView lv_friendlayou2;
    private List<CommendFriendModule> modules;
    private CommendFriendPresenter presenter;
    private AddFriendRecordPresenter presenterAdd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friend_layout2);
        TextView mytext = (TextView) findViewById(R.id.mytext);
        ImageView leftImage = (ImageView) findViewById(R.id.leftImage);
        mytext.setText("推荐好友");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        // The back arrow only closes the activity.
        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presenter = new CommendFriendPresenter(this);
        presenterAdd = new AddFriendRecordPresenter(this);
        lv_friendlayou2 = (ListView) findViewById(R.id.lv_friendlayou2);
        lv_friendlayou2.setDivider(new ColorDrawable(Color.parseColor("#f1f1f1")));
        lv_friendlayou2.setDividerHeight(1);
        lv_friendlayou2.setOnItemClickListener(this);
        String appUserId = getSharedPreferences("test", Context.MODE_PRIVATE).getString("appUserId", "");
        // Requests with the fixed arguments 1 and 100; an absent id is sent as "".
        presenter.commendfriend(appUserId, 1, 100);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        }
    }

    /**
     * Keeps the same list the adapter shows, so onItemClick can map a row position to its module.
     */
    @Override
    public void show(List<CommendFriendModule> modules) {
        this.modules = modules;
        CommendFriendAdapter adapter = new CommendFriendAdapter(modules, this);
        lv_friendlayou2.setAdapter(adapter);
    }

    /**
     * Any reply shows the fixed request-sent toast, whatever msg contains.
     */
    @Override
    public void showMsg(String msg) {
        ToastUtil.makeText("好友申请已发送！");
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showIntentError(String msg) {

    }

    /**
     * Hides the tapped row's iv_chatwith icon at once, before any reply, then sends the current
     * user's id with the tapped module's id; rows exist only after show has set the adapter, so
     * modules is filled by then.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageView iv_chatwith = (ImageView) view.findViewById(R.id.iv_chatwith);
        iv_chatwith.setVisibility(View.GONE);
        String appUserId = getSharedPreferences("test", Context.MODE_PRIVATE).getString("appUserId", "");
        String toAppUserId = modules.get(position).getId();
        presenterAdd.addfriendrecord(appUserId, toAppUserId);
    }
}
