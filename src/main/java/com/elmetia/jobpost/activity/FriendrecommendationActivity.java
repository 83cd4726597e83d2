/*
 * Shows a titled screen with four entry rows above a content frame that starts out holding a
 * friend-list fragment, and tints the system bars on KitKat and later. onCreate looks up the views
 * and sends every row and the back image to the single onClick. It then commits one fragment
 * transaction that adds frag1 under the tag "Frag1". onClick begins a fresh transaction in the
 * shared field, hides frag1 through hideAllFragment, and then starts the activity tied to the
 * tapped row, or finishes on the back image. The fm and transaction fields are shared state, so
 * hideAllFragment relies on onClick having just begun a transaction.
 */
package com.elmetia.jobpost.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.app.App;
import com.elmetia.jobpost.fragment.FragCommendFriend;
import com.elmetia.jobpost.fragment.FragContactList;
import com.elmetia.jobpost.fragment.FragFriendlist;
import com.elmetia.jobpost.fragment.FragNearbylist;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public class FriendrecommendationActivity extends RetrofitActivity implements View.OnClickListener  {
    private FragmentManager fm;
    /**
     * Reassigned on every click, so it always holds the transaction most recently begun by
     * onCreate or onClick.
     */
    private FragmentTransaction transaction;
    /**
     * The only fragment instance created in this class; frag2 to frag4 are never assigned here and
     * stay null.
     */
    private FragFriendlist frag1;
    private FragCommendFriend frag2;
    private FragContactList frag3;
    private FragNearbylist frag4;
    private LinearLayout ll_haoyouliebiao;
    private LinearLayout ll_tuijianhaoyou;
    private LinearLayout ll_tongxunlu;
    private LinearLayout ll_fujinderen;
    private FrameLayout fl_framelayout_friend;
    private TextView mytext;
    private ImageView leftImage;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order cannot be
        // swapped.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_friendcommendation);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Translucent bars let the layout draw underneath them, and the tint manager below
            // then paints both bars with colorPrimary.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.colorPrimary);
            tintManager.setNavigationBarTintResource(R.color.colorPrimary);
        }
        mytext = (TextView) findViewById(R.id.mytext);
        leftImage = (ImageView) findViewById(R.id.leftImage);
        // The back image and the title text are both hidden in the layout until they are made
        // visible here.
        mytext.setText("好友通讯");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);
        ll_haoyouliebiao = (LinearLayout) findViewById(R.id.ll_haoyouliebiao);
        ll_tuijianhaoyou = (LinearLayout) findViewById(R.id.ll_tuijianhaoyou);
        ll_tongxunlu = (LinearLayout) findViewById(R.id.ll_tongxunlu);
        ll_fujinderen = (LinearLayout) findViewById(R.id.ll_fujinderen);
        fl_framelayout_friend = (FrameLayout) findViewById(R.id.fl_framelayout_friend);

        ll_haoyouliebiao.setOnClickListener(this);
        ll_tuijianhaoyou.setOnClickListener(this);
        ll_tongxunlu.setOnClickListener(this);
        ll_fujinderen.setOnClickListener(this);
        // Adds the friend list into fl_framelayout_friend and commits it at once, so the frame has
        // content on first display; the "Frag1" tag lets the fragment be found by tag later.
        fm = getSupportFragmentManager();
        transaction = fm.beginTransaction();
        frag1 = new FragFriendlist();
        transaction.add(R.id.fl_framelayout_friend, frag1, "Frag1");
        transaction.show(frag1);
        transaction.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onClick(View v) {
        // The transaction is begun before the switch, so every tap, including the back image,
        // first passes through hideAllFragment.
        transaction = fm.beginTransaction();
        hideAllFragment();
        switch (v.getId()) {
            case R.id.ll_haoyouliebiao:
                // Intents are built with the application context from App.getApp() rather than
                // with this activity.
                startActivity(new Intent(App.getApp(), ApplicationsRecordActivity.class));
                break;
            case R.id.ll_tuijianhaoyou:
                startActivity(new Intent(App.getApp(), FragCommendFriend.class));
                break;
            case R.id.ll_tongxunlu:
                startActivity(new Intent(App.getApp(), FragContactList.class));
                break;
            case R.id.ll_fujinderen:
                startActivity(new Intent(App.getApp(), FragNearbylist.class));
                break;
            case R.id.leftImage://返回键
                finish();
                break;
            default:
                break;
        }
    }

    private void setOtherWhite() {
        ll_haoyouliebiao.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        ll_tuijianhaoyou.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        ll_tongxunlu.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        ll_fujinderen.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
    }

    /**
     * frag1 is the only fragment ever added, so it is the only one to hide; the hide step goes
     * into the transaction that onClick has just begun.
     */
    private void hideAllFragment() {
        if (frag1 != null) transaction.hide(frag1);
    }


}
