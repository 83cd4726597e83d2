/*
 * Lists the user's application records and lets the user accept one as a friend. onCreate requests
 * page 1 with up to 100 records from AppRecordPresenter. show appends the results to
 * mRecordModuleList, which ApplicationRecordAdapter also uses, or reveals the "nodata" view when
 * nothing comes back. The adapter callback stores the tapped index in clickItem and asks
 * AddFriendPresenter to save the friendship. When showMsg reports success, that record's type is
 * set to 1 and the list is redrawn.
 */
package com.elmetia.jobpost.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.adapter.ApplicationRecordAdapter;
import com.elmetia.jobpost.module.AppRecordModule;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.AddFriendPresenter;
import com.elmetia.jobpost.presenter.AppRecordPresenter;
import com.elmetia.jobpost.view.AddFriendView;
import com.elmetia.jobpost.view.AppRecordView;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;
import java.util.List;

public class ApplicationsRecordActivity extends RetrofitActivity implements AppRecordView, AddFriendView, View.OnClickListener {

	private TextView mytext;
	private ImageView leftImage;

	private Context mContext;
	private ListView lv_applicationrecord;
	private LinearLayout nodata;
	private List<AppRecordModule> mRecordModuleList = new ArrayList<AppRecordModule>();
	private ApplicationRecordAdapter myAdapter;
	public AddFriendPresenter addFriendPresenter;
	private AppRecordPresenter recordPresenter;

	/**
	 * Index of the row whose friend request was sent last; showMsg applies the result to this
	 * index, so only the latest request is tracked.
	 */
	private int clickItem;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题栏
		setContentView(R.layout.activity_applicationrecord);

		addFriendPresenter = new AddFriendPresenter(this);
		recordPresenter=new AppRecordPresenter(this);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //設置狀態欄顔色
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			SystemBarTintManager tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setNavigationBarTintEnabled(true);
			tintManager.setStatusBarTintResource(R.color.colorPrimary);//通知欄所需顏色
			tintManager.setNavigationBarTintResource(R.color.colorPrimary);
		}

		mytext = (TextView) findViewById(R.id.mytext);
		leftImage = (ImageView) findViewById(R.id.leftImage);

		mytext.setText("申请记录");
		mytext.setVisibility(View.VISIBLE);
		leftImage.setVisibility(View.VISIBLE);
		leftImage.setOnClickListener(this);

		lv_applicationrecord = (ListView) findViewById(R.id.lv_applicationrecord);
		nodata = (LinearLayout) findViewById(R.id.nodata);

		String appUserId = getSharedPreferences("test", MODE_PRIVATE).getString("appUserId", "");
		// Page 1 with a page size of 100, so at most 100 records are requested.
		recordPresenter.apprecord(appUserId,1,100);

		myAdapter = new ApplicationRecordAdapter(this, mRecordModuleList, new ApplicationRecordAdapter.IClickCallBack() {
			@Override
			public void setOnItem(int item) {
				clickItem=item;
				String appUserId = getSharedPreferences("test", MODE_PRIVATE).getString("appUserId","");
				if (addFriendPresenter != null) {
					// Sends the tapped record's id together with the current user id read again
					// from preferences.
					addFriendPresenter.saveFriends(mRecordModuleList.get(item).getId(), appUserId);
				}
			}
		});
		lv_applicationrecord.setAdapter(myAdapter);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.leftImage:
				finish();
				break;
			default:
		}
	}

	@Override
	public void show(List<AppRecordModule> appRecordModules) {
		if(appRecordModules != null && appRecordModules.size()!=0){
			nodata.setVisibility(View.GONE);
			// Appends to the existing rows rather than replacing them, so each call adds to what
			// is shown.
			for(AppRecordModule module:appRecordModules){
				mRecordModuleList.add(module);
			}
			myAdapter.notifyDataSetChanged();

		}else{
			// For a null or empty answer, only the placeholder is shown, and rows already in the
			// list are left in place.
			nodata.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void showError(String msg) {}
	@Override
	public void showIntentError(String msg) {}

	@Override
	public void showMsg(String msg) {
		// Marks the record as accepted with type 1, and the adapter shows the change after
		// notifyDataSetChanged.
		mRecordModuleList.get(clickItem).setType(1);
		myAdapter.notifyDataSetChanged();
	}
}
