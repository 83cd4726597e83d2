/*
 * Fills PersonAdapter's friend rows with recommended people, taking the avatar from getFileUrl,
 * the name from getRealname, and showing the phone number as the second line.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;

import com.elmetia.jobpost.module.CommendFriendModule;

import java.util.List;

/**
 * 推荐好友: people recommended to the user.
 */
public class CommendFriendAdapter extends PersonAdapter<CommendFriendModule> {
    public CommendFriendAdapter(List<CommendFriendModule> datas, Context mContext) {
        super(datas, mContext);
    }

    @Override
    String fileUrl(CommendFriendModule item) {
        return item.getFileUrl();
    }

    @Override
    String name(CommendFriendModule item) {
        return item.getRealname();
    }

    @Override
    String info(CommendFriendModule item) {
        return item.getPhone();
    }
}
