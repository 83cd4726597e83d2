/*
 * A form for creating or editing one delivery address, chosen by the "type" extra: 0 adds and 1
 * edits a passed-in Address. The working Address object is the shared state. It is filled from the
 * intent in edit mode, and its region ids and names are set when AddressActivity returns a choice.
 * On save, the name, phone and detail text are copied in just before AddressEditPresenter sends
 * the add or update. Each success callback from the presenter finishes the screen with a result:
 * RESULT_OK and the server's Address after add or update, or result code 100 with the current
 * Address after a delete.
 */
package com.elmetia.jobpost.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.Address;
import com.elmetia.jobpost.module.AddressDictionary;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.AddressEditPresenter;
import com.elmetia.jobpost.util.ToastUtil;
import com.elmetia.jobpost.view.EditAddressActivityView;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public class AddressEditActivity extends RetrofitActivity implements EditAddressActivityView, View.OnClickListener {
    /**
     * Defaults to 0 (add) when the starting intent has no "type" extra.
     */
    private int type;//添加0或编辑1
    private TextView tv_chose_address;
    private TextView tv_delete;
    private EditText et_name;
    private EditText et_phoe;
    private EditText et_address;
    /**
     * Starts as an empty object so add mode has something to fill; in edit mode it is replaced by
     * the Address from the intent.
     */
    private Address address = new Address();
    private AddressEditPresenter mPresenter;
    private String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题栏
        setContentView(R.layout.activity_edit_address);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //設置狀態欄顔色
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.colorPrimary);//通知欄所需顏色
            tintManager.setNavigationBarTintResource(R.color.colorPrimary);
        }
        TextView mytext = (TextView) findViewById(R.id.mytext);
        TextView mytext2 = (TextView) findViewById(R.id.mytext2);
        ImageView leftImage = (ImageView) findViewById(R.id.leftImage);
        mytext.setText("编辑地址");
        mytext.setVisibility(View.VISIBLE);
        mytext2.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        mytext2.setText("保存");
        mytext2.setTextColor(ContextCompat.getColor(this, R.color.red));
        mytext2.setOnClickListener(this);
        leftImage.setOnClickListener(this);
        initUI();
        // Read after initUI because the edit branch writes into the views that initUI looks up.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {//编辑
            address = (Address) getIntent().getSerializableExtra("address");
            et_name.setText(address.getConsigneeName());
            et_phoe.setText(address.getConsigneePhone());
            et_address.setText(address.getAddress());
            // The region label joins the province, city and area names with single spaces, the
            // same format onActivityResult uses.
            tv_chose_address.setText(address.getProvinceName() + " " + address.getCityName() + " " + address.getAreasName());
            tv_delete.setVisibility(View.VISIBLE);


        } else if (type == 0) {//添加
            tv_delete.setVisibility(View.GONE);
        }
        userId = getSharedPreferences("test", MODE_PRIVATE).getString("appUserId", "");
        mPresenter = new AddressEditPresenter(this);
    }

    private void initUI() {
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(this);
        tv_chose_address = (TextView) findViewById(R.id.tv_chose_address);
        tv_chose_address.setOnClickListener(this);
        et_name = (EditText) findViewById(R.id.et_name);
        et_phoe = (EditText) findViewById(R.id.et_phoe);
        et_address = (EditText) findViewById(R.id.et_address);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftImage:
                finish();
                break;
            case R.id.mytext2:
                // Fields are trimmed and checked in order; the first empty one shows a toast and
                // breaks out of the switch, so nothing is sent.
                String name = et_name.getText().toString().trim();
                String phone = et_phoe.getText().toString().trim();
                // The region is checked through the label text, not through the ids stored on
                // address.
                String addressStr = tv_chose_address.getText().toString().trim();
                String detailAddress = et_address.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.makeText("请输入收货人");
                    break;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.makeText("请输入手机号");
                    break;
                }
                if (TextUtils.isEmpty(addressStr)) {
                    ToastUtil.makeText("请选择地址");
                    break;
                }
                if (TextUtils.isEmpty(detailAddress)) {
                    ToastUtil.makeText("请输入详细地址");
                    break;
                }
                address.setConsigneeName(name);
                address.setConsigneePhone(phone);
                address.setAddress(detailAddress);
                // Region ids and names are sent as they stand on address; they change only when
                // AddressActivity returns a choice.
                if (type == 1) {
                    mPresenter.updateAddress(userId, address.getId(), address.getConsigneeName(),
                            address.getConsigneePhone(), address.getProvinceId(), address.getProvinceName(),
                            address.getCityId(), address.getCityName(), address.getAreasId()
                            , address.getAreasName(), address.getAddress());
                } else if (type == 0) {
                    mPresenter.addAddress(userId, address.getConsigneeName(), address.getConsigneePhone(), address.getProvinceId(), address.getProvinceName(),
                            address.getCityId(), address.getCityName(), address.getAreasId()
                            , address.getAreasName(), address.getAddress());
                }
                break;
            case R.id.tv_delete:
                // The delete button is visible only in edit mode, where address holds the id
                // passed in by the caller.
                mPresenter.deleteAddress(userId, address.getId());
                break;
            case R.id.tv_chose_address:
                // The region picker is opened with type 0, and its answer arrives in
                // onActivityResult under request code 10001.
                Intent intent = new Intent(this, AddressActivity.class);
                intent.putExtra("type", 0);
                startActivityForResult(intent, 10001);
                break;
        }

    }

    @Override
    public void onUpdateAddresssSucess(Address response) {
        // Keeps the server's copy, which is also what goes back to the caller.
        address = response;
        ToastUtil.makeText("保存成功");
        Intent intent = new Intent();
        intent.putExtra("address", response);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onAddAddresssSucess(Address response) {
        address = response;
        ToastUtil.makeText("添加成功");
        Intent intent = new Intent();
        intent.putExtra("address", response);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void ondeleteAddresssSucess() {
        ToastUtil.makeText("删除成功");
        Intent intent = new Intent();
        intent.putExtra("address", address);
        // The custom code 100, rather than RESULT_OK, tells AddressChooseActivity to remove the
        // row instead of replacing it.
        setResult(100, intent);
        finish();
    }

    @Override
    public void onFailed(String message) {

    }

    @Override
    public void onIntentError(String message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data means the picker closed without a choice, so the label and address stay as
        // they were.
        if (requestCode == 10001 && data != null) {
            AddressDictionary addressDictionary = (AddressDictionary) data.getSerializableExtra("address");
            tv_chose_address.setText(addressDictionary.getProvince() + " " + addressDictionary.getCity() + " " + addressDictionary.getArea());
            // Both ids and names are copied so the later add or update request sends a matching
            // region.
            address.setProvinceId(addressDictionary.getProvinceid());
            address.setProvinceName(addressDictionary.getProvince());
            address.setCityId(addressDictionary.getCityid());
            address.setCityName(addressDictionary.getCity());
            address.setAreasId(addressDictionary.getAreaid());
            address.setAreasName(addressDictionary.getArea());
        }
    }

}
