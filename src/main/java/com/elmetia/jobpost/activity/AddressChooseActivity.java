/*
 * Shows the user's saved delivery addresses and lets the user pick one, mark one as default, edit
 * or delete one, or add a new one. onCreate reads the user id from the "test" preferences, binds
 * the ListView to an adapter over mListAddress, and asks FindAllAddressPresenter for page 1 with
 * up to 30 addresses. The presenter answers through the ChooseAddressActivityView callbacks, which
 * refill or restyle that shared list. Tapping a row returns its id and address text to the caller
 * with RESULT_OK. Editing uses request code 1002 and adding uses 1001, both opening
 * AddressEditActivity, and onActivityResult patches mListAddress in place from the returned extras
 * instead of reloading.
 */
package com.elmetia.jobpost.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.adapter.AddressChooseAdapter;
import com.elmetia.jobpost.module.Address;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.FindAllAddressPresenter;
import com.elmetia.jobpost.view.ChooseAddressActivityView;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;
import java.util.List;

public class AddressChooseActivity extends RetrofitActivity implements ChooseAddressActivityView, View.OnClickListener {
    /**
     * Backing list shared with the adapter; it is only changed in place (clear, addAll, set,
     * remove, add) and never reassigned, so notifyDataSetChanged always refers to the same
     * instance.
     */
    private List<Address> mListAddress = new ArrayList<>();
    private ListView lv_address;
    private AddressChooseAdapter mAddressAdapter;
    private FindAllAddressPresenter mPresenter;
    private String userId;
    /**
     * Id sent in the last set-default request; onUpdateDefaultAddress uses it to decide which row
     * gets flag 1.
     */
    private String defaultAddressId;
    /**
     * Row index of the address last opened for editing; onActivityResult uses it to pick the entry
     * to remove or replace, so the list order must not change while the editor is open.
     */
    private int clickPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题栏
        setContentView(R.layout.activity_chose_address);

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
        mytext.setText("地址选择");
        mytext.setVisibility(View.VISIBLE);
        mytext2.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        mytext2.setText("添加");
        mytext2.setOnClickListener(this);
        leftImage.setOnClickListener(this);

        // Falls back to an empty string when no user id is stored, and that value is passed to
        // every presenter call as is.
        userId = getSharedPreferences("test", MODE_PRIVATE).getString("appUserId", "");
        lv_address = (ListView) findViewById(R.id.lv_address);
        mAddressAdapter = new AddressChooseAdapter(mListAddress, this
                , new AddressChooseAdapter.OnViewClickListener() {
            @Override
            public void onDefaultItemClick(String addressId) {
                // Stored before the request because onUpdateDefaultAddress receives no id of its
                // own.
                defaultAddressId = addressId;
                mPresenter.setDefaultAddress(userId, addressId);
            }

            @Override
            public void onEditItemClick(int position) {
                clickPosition = position;
                Intent intent = new Intent(AddressChooseActivity.this, AddressEditActivity.class);
                intent.putExtra("address", mListAddress.get(position));
                // type 1 makes AddressEditActivity prefill the form from this address and show its
                // delete button.
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1002);
            }
        });
        lv_address.setAdapter(mAddressAdapter);
        lv_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("addressId", mListAddress.get(position).getId());
                intent.putExtra("address", mListAddress.get(position).getAddress());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mPresenter = new FindAllAddressPresenter(this);
        // Page 1 with 30 per page, so only the first 30 addresses are ever loaded here.
        mPresenter.getAllAddress(userId, 1, 30);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftImage:
                finish();
                break;
            case R.id.mytext2:
                Intent intent = new Intent(this, AddressEditActivity.class);
                intent.putExtra("type", 0);
                startActivityForResult(intent, 1001);
                break;

        }
    }

    @Override
    public void onGetAllAddresssSucess(List<Address> response) {
        // Clearing before adding means a repeated load replaces the rows instead of duplicating
        // them.
        mListAddress.clear();
        mListAddress.addAll(response);
        mAddressAdapter.notifyDataSetChanged();
    }


    @Override
    public void onUpdateDefaultAddress() {
        // Every entry is rewritten, so the previous default loses flag 1 and only ids matching
        // defaultAddressId (ignoring case) keep it; this updates the list locally without fetching
        // it again.
        for(Address address:mListAddress){
            if(address.getId().equalsIgnoreCase(defaultAddressId)){
                address.setFlag(1);
            }else {
                address.setFlag(0);
            }
        }
        mAddressAdapter.notifyDataSetChanged();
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
        // After a recreation (a rotation while the editor was open) the list is still loading,
        // and the reload that onCreate sent already holds the change, so no row is touched.
        if (requestCode == 1002 && data != null && clickPosition < mListAddress.size()) {
            // Result code 100 is what AddressEditActivity sets after a delete; any other result
            // that carries data holds the saved address, which replaces the row. Leaving the
            // editor with its back button finishes without data, so nothing changes.
            if (resultCode==100) {
                mListAddress.remove(clickPosition);
            } else {
                Address address = (Address) data.getSerializableExtra("address");
                mListAddress.set(clickPosition, address);
            }
            mAddressAdapter.notifyDataSetChanged();
        }else if (requestCode == 1001 && data != null) {
            // A newly added address is appended at the end of the list.
            Address address = (Address) data.getSerializableExtra("address");
            mListAddress.add( address);
            mAddressAdapter.notifyDataSetChanged();
        }
    }
}
