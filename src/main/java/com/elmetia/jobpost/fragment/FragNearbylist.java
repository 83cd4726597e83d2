/*
 * An activity screen that lists nearby people and sends a friend request when one is tapped.
 * onCreate sets the title bar and creates a NearbyFriendPresenter and an AddFriendRecordPresenter,
 * both reporting back to this activity. It then requests people near the stored latitude and
 * longitude. show keeps the result in modules for the click handler and builds the adapter from
 * it. A tap hides that row's chat icon and sends a request for the row's id, and a successful send
 * comes back through showMsg.
 */
package com.elmetia.jobpost.fragment;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.elmetia.jobpost.adapter.NearbyAdapter;
import com.elmetia.jobpost.module.NearByModule;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.AddFriendRecordPresenter;
import com.elmetia.jobpost.presenter.NearbyFriendPresenter;
import com.elmetia.jobpost.util.ToastUtil;
import com.elmetia.jobpost.view.AddFriendRecordView;
import com.elmetia.jobpost.view.NearbyView;

import java.math.BigDecimal;
import java.util.List;

public class FragNearbylist extends RetrofitActivity implements AddFriendRecordView  ,NearbyView,View.OnClickListener,AdapterView.OnItemClickListener{

    private NearbyFriendPresenter presenter;
    private AddFriendRecordPresenter presenterAdd;
    private ListView lv_friendlayou4;

    private List<NearByModule> modules ;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.friend_layout4);


        //获取视图执行赋值
        TextView mytext = (TextView) findViewById(R.id.mytext);
        ImageView leftImage = (ImageView) findViewById(R.id.leftImage);
        //执行赋值
        mytext.setText("附近的人");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);

        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        presenter = new NearbyFriendPresenter(this);
        presenterAdd = new AddFriendRecordPresenter(this);

        lv_friendlayou4 = (ListView) findViewById(R.id.lv_friendlayou4);


        //给分割线设置一些样式
        lv_friendlayou4.setDivider(new ColorDrawable(Color.parseColor("#f1f1f1")));
        lv_friendlayou4.setDividerHeight(1);

        lv_friendlayou4.setOnItemClickListener(this);

        BigDecimal bigDecimal = BigDecimal.valueOf(31);
        BigDecimal bigDecimal2 = new BigDecimal(bigDecimal.intValue());


        SharedPreferences sp = getSharedPreferences("test", Context.MODE_PRIVATE);
        //此时的appUserId
        String appUserId = sp.getString("appUserId", "");
        // Latitude and longitude are stored as decimal text; when none was stored yet the list
        // is not asked for.
        String lat = sp.getString("lat", "");
        String lon = sp.getString("lon", "");
        if (lat.isEmpty() || lon.isEmpty()) {
            ToastUtil.makeText("未获取到位置");
            return;
        }

        BigDecimal bigDecLat = new BigDecimal(lat);  //纬度
        BigDecimal bigDecLon = new BigDecimal(lon);  //经度


        // The arguments 1 and 100 are passed unchanged alongside the user id and the coordinates.
        presenter.nearbyfriend(appUserId,bigDecLat,bigDecLon,1,100);





    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

        }
    }

    @Override
    public void show(List<NearByModule> nearByModules) {

        this.modules = nearByModules;

         NearbyAdapter adapter = new NearbyAdapter(modules,this);
         lv_friendlayou4.setAdapter(adapter);

    }

    @Override
    public void showMsg(String msg) {
        // The toast text is fixed; the message passed in by the presenter is not shown.
        ToastUtil.makeText("好友申请已发送！");
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void showIntentError(String intentError) {
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The chat icon is hidden on the tapped row's view before the request is sent.
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_chatwith);
        imageView.setVisibility(View.GONE);

        SharedPreferences sp = getSharedPreferences("test",
                Context.MODE_PRIVATE); //私有数据

        String appUserId = sp.getString("appUserId", ""); //此时的appUserId
        modules.get(position).getId();

        // The list only has rows after show has stored modules, so position indexes it directly.
        presenterAdd.addfriendrecord(appUserId, modules.get(position).getId());


    }
}
