/*
 * Gift detail and redemption screen. The gift id from the "giftid" extra goes to
 * FindGiftPresenter, and showFind then stores the FindGiftModule in gift, sets the stock limit
 * largeNum, fills the views and takes the default address. The quantity can be chosen with the
 * AmountView stepper or with a popup list of 1 to largeNum, and both recompute the total as
 * quantity times unit price with two decimals. The address can be replaced through
 * AddressChooseActivity under request code 1001. Redeeming checks the stepper count and addressId,
 * then calls GiftExchangePresenter; show reports success with a toast and finishes. gift stays null
 * until showFind runs, so every listener that reads it depends on the detail having arrived first.
 */
package com.elmetia.jobpost.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.FindGiftModule;
import com.elmetia.jobpost.module.GiftExchangeModule;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.FindGiftPresenter;
import com.elmetia.jobpost.presenter.GiftExchangePresenter;
import com.elmetia.jobpost.util.AmountView;
import com.elmetia.jobpost.util.ToastUtil;
import com.elmetia.jobpost.view.FindGiftView;
import com.elmetia.jobpost.view.GiftExchangeView;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GridcornDetailActivity extends RetrofitActivity implements FindGiftView, GiftExchangeView, View.OnClickListener {
    private AmountView amoutview;
    private LinearLayout ll_adddress;
    private TextView tv_select_num;
    private TextView tv_name_gift;
    private TextView tv_default;
    private TextView tv_total;
    private TextView tv_number_gift;
    private TextView tv_numbers;
    private ImageView iv_img_gift;
    private ImageView leftImage;
    private TextView mytext;
    private TextView tv_redeemnow;
    private FindGiftPresenter findGiftPresenter;
    /**
     * Null until showFind runs; the amount listener and the popup item click read it without a
     * null check, the redeem button checks it.
     */
    private FindGiftModule gift;
    /**
     * Stays 0 until showFind runs, so a popup opened before that shows an empty list.
     */
    private int largeNum = 0;
    /**
     * Reused by every popup and cleared each time, so a reopened popup never shows duplicate
     * entries.
     */
    private List<String> list = new ArrayList<>();
    private PopupWindow mPopupWindow;
    private GiftExchangeModule modules;
    private GiftExchangePresenter presenter;
    private TextView tv_content;
    /**
     * Comes either from the gift's default address in showFind or from the chooser result;
     * redeeming needs it to be non-empty.
     */
    private String addressId;
    private String address;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_gridcorndetail);
        findGiftPresenter = new FindGiftPresenter(this);
        presenter = new GiftExchangePresenter(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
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
        mytext.setText("礼品详情");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);
        amoutview = (AmountView) findViewById(R.id.amoutview);
        iv_img_gift = (ImageView) findViewById(R.id.iv_img_gift);
        tv_name_gift = (TextView) findViewById(R.id.tv_name_gift);
        tv_select_num = (TextView) findViewById(R.id.tv_select_num);

        tv_default = (TextView) findViewById(R.id.tv_default);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_total = (TextView) findViewById(R.id.tv_total);

        ll_adddress = (LinearLayout) findViewById(R.id.ll_adddress);
        ll_adddress.setOnClickListener(this);
        tv_select_num.setOnClickListener(this);

        tv_numbers = (TextView) findViewById(R.id.tv_numbers);
        tv_redeemnow = (TextView) findViewById(R.id.tv_redeemnow);
        tv_redeemnow.setOnClickListener(this);
        tv_number_gift = (TextView) findViewById(R.id.tv_number_gift);
        String giftid = getIntent().getStringExtra("giftid");
        findGiftPresenter.findGift(giftid, getSharedPreferences("test", Context.MODE_PRIVATE).getString("appUserId", ""));
        amoutview.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // For example, an amount of 3 with a unit price of 2.5 gives 7.5, which is
                // displayed as "7.50".
                double money = amount * gift.getMoney();
                DecimalFormat df = new DecimalFormat("0.00");
                String total = df.format(money);
                tv_total.setText(total);
                tv_select_num.setText(String.valueOf(amount));
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftImage://返回键
                finish();
                break;
            case R.id.tv_select_num://选择数量
                initPopu();
                break;
            case R.id.ll_adddress://配送地址
                Intent intent = new Intent(this, AddressChooseActivity.class);
                // The 1001 request code is the one onActivityResult checks before it accepts an
                // address.
                startActivityForResult(intent, 1001);
                break;
            case R.id.tv_redeemnow://立即兑换
                // The count comes from the AmountView, which a choice made in the popup also sets.
                int count = Integer.parseInt(amoutview.getCount());
                // Zero and negative counts are rejected with a toast, and no request is sent.
                if (count <= 0) {
                    ToastUtil.makeText("请选择兑换数量");
                    return;
                }
                // TextUtils.isEmpty catches both a null id and an empty one, so redeeming is
                // blocked until some address is set.
                if (TextUtils.isEmpty(addressId)) {
                    ToastUtil.makeText("请选择配送地址");
                    return;
                }
                // Nothing to redeem until the gift has loaded.
                if (gift == null) {
                    return;
                }
                SharedPreferences preferences = getSharedPreferences("test",
                        Context.MODE_PRIVATE);
                String appUserId = preferences.getString("appUserId", "");
                // The amount sent is the unit price times the count, for example 2.5 × 4 = 10.0,
                // computed here on the client.
                presenter.giftExchange(gift.getId(), count, gift.getMoney() * count, appUserId, addressId);
                break;
            default:
                break;
        }
    }


    private void initPopu() {
        View contentView = null;

        contentView = LayoutInflater.from(this).inflate(R.layout.popup_item, null);
        ListView listNum = (ListView) contentView
                .findViewById(R.id.list_num);
        // The list is rebuilt from the current stock each time; for example, a largeNum of 5 gives
        // "1" through "5".
        list.clear();
        for (int i = 1; i <= largeNum; i++) {
            list.add(i + "");
        }
        listNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions line up with list indices, so position 0 shows "1"; the total is
                // then recomputed the same way as in the stepper listener.
                tv_select_num.setText(list.get(position));
                amoutview.setCount(list.get(position));
                double money = Integer.parseInt(list.get(position)) * gift.getMoney();
                DecimalFormat df = new DecimalFormat("0.00");
                String total = df.format(money);
                tv_total.setText(total);
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        ArrayAdapter<String> arrayAdapter_name = new ArrayAdapter<String>(this, R.layout.text_item, R.id.tv_num, list);
        listNum.setAdapter(arrayAdapter_name);
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        contentView.measure(0, 0);
        // The popup is anchored just below tv_select_num with no offset.
        mPopupWindow.showAsDropDown(tv_select_num, 0, 0);
    }


    @Override
    public void show(GiftExchangeModule modules) {
        this.modules = modules;
        // After a successful exchange the screen closes, which returns to the gift list, whose
        // onResume reloads the balance.
        Toast.makeText(this, "兑换成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showFind(FindGiftModule gift) {
        this.gift = gift;
        // The remaining stock becomes both the stepper's upper limit and the highest number
        // offered in the popup.
        largeNum = gift.getNumber();
        amoutview.setGoods_storage(largeNum);
        Picasso.with(this).load(gift.getFileUrl()).into(iv_img_gift);
        tv_name_gift.setText(gift.getName());
        DecimalFormat df = new DecimalFormat("0.00");
        String total = df.format(gift.getMoney());
        // The stock count goes through the same "0.00" format, so a stock of 8 is shown as
        // "剩余:8.00".
        String numbers = df.format(gift.getNumber());
        tv_total.setText(total);
        tv_number_gift.setText("消耗蓝币:" + total);
        tv_numbers.setText("剩余:" + numbers);
        // The default address is used only when one is present; if its text is empty, the prompt
        // is shown, but its id is still stored in addressId.
        if (gift.getAddress() != null) {
            tv_default.setText(TextUtils.isEmpty(gift.getAddress().getAddress()) ? "请选择地址" : gift.getAddress().getAddress());
            addressId = gift.getAddress().getId();
        }
        tv_content.setText(gift.getContent());
    }

    @Override
    public void showError(String msg) {
        ToastUtil.makeText(msg);
    }

    @Override
    public void showIntentError(String msg) {
        ToastUtil.makeText(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null data are checked, not resultCode, so any data
        // returned for 1001 replaces both the address and its id.
        if (requestCode == 1001 && data != null) {
            addressId = data.getStringExtra("addressId");
            address = data.getStringExtra("address");
            tv_default.setText(address);
        }
    }
}
