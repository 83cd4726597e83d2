/*
 * An activity, though it sits in the fragment package, that lists the user's address-book friends
 * and sends an add request when a row is tapped. onCreate sets up the title bar and back arrow,
 * asks for the contacts permission and, once answered, sends the device's phone book
 * (GetMailFriendsPresenter), has the server find its users (FindMailFriendsPresenter) and asks
 * ContactFriendPresenter for the list using the appUserId from the "test" preferences.
 * The list arrives through the List overload of showMsg, which keeps it in msg and builds the
 * adapter from it, so row positions match list indices. A row tap goes to
 * AddContactfriendPresenter, whose reply arrives in the String overload.
 */
package com.elmetia.jobpost.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.adapter.ContactFriendAdapter;
import com.elmetia.jobpost.module.ContactFriendModule;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.presenter.AddContactfriendPresenter;
import com.elmetia.jobpost.presenter.ContactFriendPresenter;
import com.elmetia.jobpost.presenter.FindMailFriendsPresenter;
import com.elmetia.jobpost.presenter.GetMailFriendsPresenter;
import com.elmetia.jobpost.util.ToastUtil;
import com.elmetia.jobpost.view.AddContactfriendView;
import com.elmetia.jobpost.view.ContactFriendView;
import com.elmetia.jobpost.view.FindMailFriendsView;
import com.elmetia.jobpost.view.GetMailFriendsView;

import java.util.List;

/**
 * Description:通讯录好友
 */

public class FragContactList extends RetrofitActivity implements AddContactfriendView, ContactFriendView, AdapterView.OnItemClickListener, View.OnClickListener {
    private ListView lv_friendlayou3;
    private ContactFriendPresenter presenter;
    private AddContactfriendPresenter presenterAdd;
    private List<ContactFriendModule> msg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friend_layout3);
        TextView mytext = (TextView) findViewById(R.id.mytext);
        ImageView leftImage = (ImageView) findViewById(R.id.leftImage);
        mytext.setText("通讯录好友");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        // The back arrow only closes the activity.
        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presenter = new ContactFriendPresenter(this);
        presenterAdd = new AddContactfriendPresenter(this);
        lv_friendlayou3 = (ListView) findViewById(R.id.lv_friendlayou3);
        lv_friendlayou3.setDivider(new ColorDrawable(Color.parseColor("#f1f1f1")));
        lv_friendlayou3.setDividerHeight(1);
        lv_friendlayou3.setOnItemClickListener(this);
        // 动态申请读取通讯录权限，答复后发送通讯录
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_CONTACTS}, 1);
        } else {
            sendMailList();
        }
    }

    /**
     * Sends the phone book once the user has answered the permission request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        sendMailList();
    }

    /** GetMailFriendsView does not extend RetrofitView, which its presenter takes. */
    private interface MailListView extends RetrofitView, GetMailFriendsView {
    }

    /**
     * Sends the phone book, has the server find its users, then requests the address-book
     * friends of the stored user; an absent id is sent as "".
     */
    private void sendMailList() {
        final String appUserId = getSharedPreferences("test", Context.MODE_PRIVATE).getString("appUserId", "");
        final String mailList = readMailList();
        new GetMailFriendsPresenter(new MailListView() {
            @Override
            public void showMsg(String msg) {
                new FindMailFriendsPresenter(new FindMailFriendsView() {
                    @Override
                    public void showMsg(String msg) {
                        presenter.contactfriend(appUserId);
                    }

                    @Override
                    public void showError(String msg) {
                    }

                    @Override
                    public void showIntentError(String mag) {
                    }

                    @Override
                    public void setPresenter(RetrofitPresenter presenter) {
                    }

                    @Override
                    public void showRetrofitProgress(int method) {
                    }

                    @Override
                    public void hideRetrofitProgress(int method) {
                    }
                }).findMailFriends(mailList, 1, appUserId);
            }

            @Override
            public void showError(String msg) {
            }

            @Override
            public void showIntentError(String mag) {
            }

            @Override
            public void setPresenter(RetrofitPresenter presenter) {
            }

            @Override
            public void showRetrofitProgress(int method) {
            }

            @Override
            public void hideRetrofitProgress(int method) {
            }
        }).getMailFriends(mailList.isEmpty() ? 0 : mailList.split(",").length, appUserId, 1, mailList);
    }

    /** The phone numbers of the device's contacts, digits only, comma-separated; none without the permission. */
    private String readMailList() {
        StringBuilder phones = new StringBuilder();
        Cursor cursor;
        try {
            cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        } catch (SecurityException e) {
            return "";
        }
        while (cursor != null && cursor.moveToNext()) {
            phones.append(phones.length() == 0 ? "" : ",").append(cursor.getString(0).replaceAll("[^0-9]", ""));
        }
        if (cursor != null) {
            cursor.close();
        }
        return phones.toString();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        }
    }

    /**
     * This overload receives the list; it keeps the list so onItemClick can map a position to its
     * entry, and builds the adapter from that same list.
     */
    @Override
    public void showMsg(List<ContactFriendModule> msg) {
        this.msg = msg;
        final ContactFriendAdapter adapter = new ContactFriendAdapter(msg, this);
        lv_friendlayou3.setAdapter(adapter);
    }

    /**
     * The String overload is the add-friend reply, and it always shows the fixed request-sent
     * toast.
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
     * Hides the tapped row's iv_chatwith icon before any reply, then sends the current user's id
     * with the tapped entry's phone; rows exist only after showMsg has set the adapter, so msg is
     * filled by then.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageView iv_chatwith = (ImageView) view.findViewById(R.id.iv_chatwith);
        iv_chatwith.setVisibility(View.GONE);
        String appUserId = getSharedPreferences("test", Context.MODE_PRIVATE).getString("appUserId", "");
        String phone = msg.get(position).getPhone();
        presenterAdd.addcontactfriend(appUserId, phone);


    }
}
