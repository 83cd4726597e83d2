/*
 * Updates, creates and deletes a user's address through the API and reports each success to the
 * EditAddressActivityView. Update and add expect a ResponseRetrofit wrapping an Address and pass
 * its data on to the view. Delete ignores the payload and only signals completion. Each method
 * forwards its arguments to the API in the order received, with every province, city and area sent
 * as an id plus a name. None of the three methods reacts to failures or network errors.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.Address;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.EditAddressActivityView;

public class AddressEditPresenter extends RetrofitPresenter {
    /**
     * Package-private and set once in the constructor by casting the given RetrofitView, so the
     * caller must pass an object that implements EditAddressActivityView.
     */
    EditAddressActivityView view;

    public AddressEditPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        this.view = (EditAddressActivityView) RetrofitView;
    }


    /**
     * Takes the same fields as addAddress plus addressId, which sits second, after the user token,
     * matching the API method's parameter order.
     */
    public void updateAddress(String appUserToken, String addressId, String consignee, String consigneePhone, String provinceId, String province, String cityId, String city, String areaId, String area, String detailAddress) {
        addRequest(this.getSelfDriverApi().updateAddress(appUserToken, addressId, consignee, consigneePhone, provinceId, province, cityId, city, areaId, area, detailAddress),
                new CallBackListener<ResponseRetrofit<Address>>() {
                    @Override
                    public void onSuccess(ResponseRetrofit<Address> result) {
                        // The view gets the Address parsed from the response, not one built from
                        // the arguments sent.
                        view.onUpdateAddresssSucess(result.getData());
                    }

                    @Override
                    public void onFail(String message, ResponseRetrofit resp) {

                    }

                    @Override
                    public void onNetWorkError(Throwable e) {
                    }
                });
    }
    public void addAddress(String appUserToken, String consignee, String consigneePhone, String provinceId, String province, String cityId, String city, String areaId, String area, String detailAddress) {
        addRequest(this.getSelfDriverApi().addAddress(appUserToken, consignee, consigneePhone, provinceId, province, cityId, city, areaId, area, detailAddress),
                new CallBackListener<ResponseRetrofit<Address>>() {
                    @Override
                    public void onSuccess(ResponseRetrofit<Address> result) {
                        // As with update, the Address handed to the view comes from the response
                        // data.
                        view.onAddAddresssSucess(result.getData());
                    }

                    @Override
                    public void onFail(String message, ResponseRetrofit resp) {

                    }

                    @Override
                    public void onNetWorkError(Throwable e) {
                    }
                });
    }
    public void deleteAddress(String appUserToken, String addressId) {
        addRequest(this.getSelfDriverApi().deleteAddress(appUserToken, addressId),
                new CallBackListener<ResponseRetrofit<Object>>() {
                    @Override
                    public void onSuccess(ResponseRetrofit<Object> result) {
                        // The response is typed as ResponseRetrofit<Object> because its payload is
                        // never read; the view is only told that the delete finished.
                        view.ondeleteAddresssSucess();
                    }

                    @Override
                    public void onFail(String message, ResponseRetrofit resp) {

                    }

                    @Override
                    public void onNetWorkError(Throwable e) {
                    }
                });
    }


}
