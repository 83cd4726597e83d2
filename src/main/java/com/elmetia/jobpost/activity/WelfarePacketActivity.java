/*
 * Shows the signed-in user's red packets in a list and lets them open the ones not yet received.
 * onCreate gives all three presenters this activity as their view, reads appUserId from the "test"
 * preferences and asks for the list; show() stores the result in modules and binds it through
 * MyAdapter. Tapping an unreceived row opens a RedPacketDialog, and tapping the closed packet in
 * it reveals the formatted amount and sends the open request. Every showMsg callback fetches the
 * list again, and each dialog dismisses itself two seconds after it appears.
 */
package com.elmetia.jobpost.activity;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.adapter.MyAdapter;
import com.elmetia.jobpost.module.GetredpacketModule;
import com.elmetia.jobpost.module.RedPacketListModule;
import com.elmetia.jobpost.module.WelfarePacketBean;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.GetredpacketPresenter;
import com.elmetia.jobpost.presenter.OpenPacketPresenter;
import com.elmetia.jobpost.presenter.RedpacketListPresenter;
import com.elmetia.jobpost.util.RedPacketDialog;
import com.elmetia.jobpost.view.GetredPacketView;
import com.elmetia.jobpost.view.OpenRedPacketView;
import com.elmetia.jobpost.view.RedPacketListView;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.text.DecimalFormat;
import java.util.List;

public class WelfarePacketActivity extends RetrofitActivity implements GetredPacketView,OpenRedPacketView,RedPacketListView,AdapterView.OnItemClickListener,View.OnClickListener{

    /**
     * Sends the request that opens one packet; its callbacks come back to this activity through
     * OpenRedPacketView.
     */
    private OpenPacketPresenter presenterOpen;
    private RedpacketListPresenter presenter;
    private List<WelfarePacketBean> datas;
    private ListView lv_redpacket;
    private TextView mytext;
    private ImageView leftImage;
    private MyAdapter myAdapter;
    private GetredpacketPresenter getredpacketPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
        setContentView(R.layout.activity_welfarepacket);//加载布局文件
        // Each presenter gets this activity as its view, so results arrive through show, showMsg,
        // showError and showIntentError below.
        presenterOpen = new OpenPacketPresenter(this);
        presenter = new RedpacketListPresenter(this);
        getredpacketPresenter = new GetredpacketPresenter(this);
        // From KitKat on, the status and navigation bars are made translucent, and the tint
        // manager paints colorPrimary behind them so they keep a solid colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //透明导航栏
           getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            // 激活状态栏
            tintManager.setStatusBarTintEnabled(true);
            // 激活导航栏
           tintManager.setNavigationBarTintEnabled(true);

            tintManager.setStatusBarTintResource(R.color.colorPrimary);

            tintManager.setNavigationBarTintResource(R.color.colorPrimary);
        }
        mytext = (TextView)findViewById(R.id.mytext);
        leftImage = (ImageView)findViewById(R.id.leftImage);
        mytext.setText("福利红包");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);

        /*-------------找id---------------*/
        lv_redpacket = (ListView) findViewById(R.id.lv_redpacket);
        /*-------------设置监听---------------*/
        lv_redpacket.setOnItemClickListener(this);

        // If no appUserId has been stored, the request is sent with an empty id. This is the first
        // load; later loads come from showMsg.
        SharedPreferences sharedPreferences = getSharedPreferences("test", MODE_PRIVATE);
        String  appUserId = sharedPreferences.getString("appUserId", "");
        presenter.redpacketlist(appUserId, 1, 100);

    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled, and it simply closes the screen.
        switch (v.getId()){
            case R.id.leftImage:
                finish();
                break;
        }
    }

    @Override
    public void show(List<RedPacketListModule> modules) {
        // onItemClick indexes this list by row position, so it must be the same list the adapter
        // shows; until this runs, modules is null.
        this.modules = modules;
        // A new adapter is built on every result, replacing the old one rather than updating it.
        MyAdapter adapter = new MyAdapter(this,modules);
        lv_redpacket.setAdapter(adapter);
    }

    @Override
    public void showMsg(String msg) {
        // Reloads the list with whatever id is stored now, so received packets show their new
        // state after the open request answers.
        SharedPreferences sharedPreferences = getSharedPreferences("test", MODE_PRIVATE);
        String  appUserId = sharedPreferences.getString("appUserId", "");
        presenter.redpacketlist(appUserId, 1, 100);
    }

    @Override
    public void showGetredpacket(GetredpacketModule modules) {

    }

    /**
     * These dialog views are overwritten on every row tap, so they always refer to the most recent
     * dialog.
     */
    private RelativeLayout rl_openmoney;
    private LinearLayout ll_afteropenpac;
    private TextView tv_money_packet;
    private TextView tv_getmoney;
    private List<RedPacketListModule> modules;

    /*-------------点击拆开红包监听---------------*/
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        /*-------------已领取的红包不再弹窗--------------*/
        if(modules.get(position).getIsReceive() != 1) {
            // Only rows whose getIsReceive() is not 1 get this dialog; tapping a received row does
            // nothing.
            final RedPacketDialog dialog = new RedPacketDialog(WelfarePacketActivity.this, R.style.MyDialog);
            dialog.show();
            // The lookups come after show(), so the dialog's content is already in place when its
            // views are fetched.
            rl_openmoney = (RelativeLayout)dialog.findViewById(R.id.rl_openmoney);
            ll_afteropenpac = (LinearLayout)dialog.findViewById(R.id.ll_afteropenpac);
            tv_money_packet = (TextView)dialog.findViewById(R.id.tv_money_packet);
            tv_getmoney = (TextView)dialog.findViewById(R.id.tv_getmoney);
            // Tapping the closed packet swaps its background, shows the amount area and starts the
            // open request, all for the row captured in the final position.
            rl_openmoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rl_openmoney.setBackgroundResource(R.drawable.pac_bg2);
                    ll_afteropenpac.setVisibility(View.VISIBLE);
                    // "0.00" always prints two decimals: 5 becomes "5.00" and 3.456 becomes
                    // "3.46".
                    DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                    String s=df.format(modules.get(position).getMoney());
                    tv_getmoney.setText(s+"");

                    SharedPreferences sharedPreferences = getSharedPreferences("test", MODE_PRIVATE);
                    String  appUserId = sharedPreferences.getString("appUserId", "");

                    // Sends the clicked row's detail id, money and type with the user id. Any
                    // showMsg reply then triggers the list reload above.
                    presenterOpen.openRedPacket(appUserId,modules.get(position).getRedPacketDetailId(),modules.get(position).getMoney(),modules.get(position).getType());

                }
            });
            // The Handler posts to the main thread. The dialog closes 2000 ms after it was shown,
            // whether or not the packet was tapped, so the user has two seconds to open it.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, 2000);
        }
    }

    /**
     * Errors are ignored here, so a failed list or open request leaves the screen unchanged with
     * no message.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void showIntentError(String msg) {

    }
}
