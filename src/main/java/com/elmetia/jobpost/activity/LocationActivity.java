/*
 * Lets the user pick their working city from a grid of stations that the presenter supplies. The
 * current choice comes from the shared "test" preferences under "city". A tap saves the new choice
 * there and closes the screen, and LiveAllowancesActivity later reads the same key as its station.
 * The presenter returns the list through show(), which also keeps it for mapping grid positions
 * back to stations.
 */
package com.elmetia.jobpost.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.elmetia.jobpost.R;
import com.elmetia.jobpost.adapter.GridViewAdapter;
import com.elmetia.jobpost.module.LocationModule;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.LocationPresenter;
import com.elmetia.jobpost.view.LocationView;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;
import java.util.List;

public class LocationActivity extends RetrofitActivity implements LocationView {
	private TextView mytext;
	private ImageView leftImage;
	private GridView gridView_country;
	private AMap aMap;
	private TextView tv_country_current;
	private MapView map;
	private List<String> text = new ArrayList<>();
	private AMapLocationClient mLocationClient;
	private AMapLocationClientOption mLocationOption = null;
	private LocationSource.OnLocationChangedListener mListener = null;
	private boolean isFirstLoc = true;// 是否首次定位
	private LocationPresenter locationPresenter;
	/**
	 * Set only in show(). Item clicks index into it by grid position, because the adapter is built
	 * from this same list.
	 */
	private List<LocationModule> locationBeen;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location_country);
		locationPresenter = new LocationPresenter(this);
		// Tinting works only where translucent system bars exist (KitKat and later), so older
		// devices keep the default bars.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// 透明状态栏
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			// 透明导航栏
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			SystemBarTintManager tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setNavigationBarTintEnabled(true);

			tintManager.setStatusBarTintResource(R.color.colorPrimary);
			tintManager.setNavigationBarTintResource(R.color.colorPrimary);
		}

		mytext = (TextView) findViewById(R.id.mytext);
		leftImage = (ImageView) findViewById(R.id.leftImage);
		mytext.setText("定位城市");
		mytext.setVisibility(View.VISIBLE);
		leftImage.setVisibility(View.VISIBLE);
		leftImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		tv_country_current = (TextView) findViewById(R.id.tv_country_current);
		SharedPreferences sharedPreferences = getSharedPreferences("test",
				Context.MODE_PRIVATE);
		String city = sharedPreferences.getString("city", "");
		tv_country_current.setText("定位城市：" + city);
		// Tapping the current city just closes the screen and leaves the saved city unchanged.
		tv_country_current.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		// Requests the station list. The result arrives asynchronously in show().
		locationPresenter.location(1);

		gridView_country = (GridView) findViewById(R.id.gridView_country);
		gridView_country.setHorizontalSpacing(28);
		gridView_country.setVerticalSpacing(30);
		gridView_country.setFocusable(false);
		gridView_country.setSelector(new ColorDrawable(
				Color.TRANSPARENT));/* 消除GridView边框及默认背景 */


		gridView_country.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				String station = locationBeen.get(position).getStation();
				tv_country_current.setText("定位城市：" + station);
				SharedPreferences mySharedPreferences = getSharedPreferences(
						"test", Context.MODE_PRIVATE);
				// 实例化SharedPreferences.Editor对象
				SharedPreferences.Editor editor = mySharedPreferences.edit();
				// Saves the station less its final 市: "苏州市" as "苏州", "哈尔滨市" as "哈尔滨".
				String city1 = station.endsWith("市") ? station.substring(0, station.length() - 1) : station;
				// 用putString的方法保存数据
				editor.putString("city", city1);
				// 提交当前数据
				editor.commit();
				finish();
				System.out.println("=========itemClick："+city1);
			}
		});
	}

	@Override
	public void show(List<LocationModule> locationBeen) {//定位set
		this.locationBeen = locationBeen;

		// A new adapter replaces the grid contents each time a list arrives.
		GridViewAdapter gridViewAdapter = new GridViewAdapter(locationBeen, this);
		gridView_country.setAdapter(gridViewAdapter);
	}

	@Override
	public void showError(String msg) {
	}

	@Override
	public void showIntentError(String msg) {
	}
}
