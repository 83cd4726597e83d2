/*
 * Fills PersonAdapter's friend rows with phone-book users, taking the avatar from getFileUrl, the
 * name from getRealname, and showing the phone number as the second line.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;

import com.elmetia.jobpost.module.ContactFriendModule;

import java.util.List;

/**
 * 通讯录好友: users found in the phone book.
 */
public class ContactFriendAdapter extends PersonAdapter<ContactFriendModule> {
    public ContactFriendAdapter(List<ContactFriendModule> datas, Context mContext) {
        super(datas, mContext);
    }

    @Override
    String fileUrl(ContactFriendModule item) {
        return item.getFileUrl();
    }

    @Override
    String name(ContactFriendModule item) {
        return item.getRealname();
    }

    @Override
    String info(ContactFriendModule item) {
        return item.getPhone();
    }
}
