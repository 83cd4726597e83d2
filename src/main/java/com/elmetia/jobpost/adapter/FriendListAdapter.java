/*
 * Fills PersonAdapter's friend rows with the user's friends, taking the avatar from getFileUrl,
 * the name from getRealname, and showing the phone number as the second line.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;

import com.elmetia.jobpost.module.FriendListModule;

import java.util.List;

/**
 * 好友列表: the user's friends.
 */
public class FriendListAdapter extends PersonAdapter<FriendListModule> {
    public FriendListAdapter(List<FriendListModule> datas, Context mContext) {
        super(datas, mContext);
    }

    @Override
    String fileUrl(FriendListModule item) {
        return item.getFileUrl();
    }

    @Override
    String name(FriendListModule item) {
        return item.getRealname();
    }

    @Override
    String info(FriendListModule item) {
        return item.getPhone();
    }
}
