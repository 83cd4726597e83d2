/*
 * Backs an address-choosing screen with two calls: fetching one page of a user's addresses and
 * marking one address as the default. Each call goes through addRequest and, on success, calls
 * back into the ChooseAddressActivityView cast from the constructor argument. The default-address
 * call returns no data, so the view only learns that the call finished.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.Address;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.ChooseAddressActivityView;

import java.util.List;

public class FindAllAddressPresenter  extends RetrofitPresenter {
    ChooseAddressActivityView view;

    public FindAllAddressPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        view= (ChooseAddressActivityView) RetrofitView;
    }

    /**
     * The user id and page arguments go straight to getAllAddress without checks.
     */
    public void getAllAddress(String appUserId,int pageIndex,int pageSize){
        addRequest(getSelfDriverApi().getAllAddress(appUserId, pageIndex, pageSize), new CallBackListener<ResponseRetrofit<List<Address>>>() {
            @Override
            public void onSuccess(ResponseRetrofit<List<Address>> result) {
                view.onGetAllAddresssSucess(result.getData());
        }

            @Override
            public void onFail(String msg, ResponseRetrofit result) {

            }

            @Override
            public void onNetWorkError(Throwable throwable) {

            }
        });
    }
    /**
     * Sends the user id and address id to updateAddressFlag. The response body is typed Object and
     * is not read, so success is signalled by calling onUpdateDefaultAddress with no arguments.
     */
    public void setDefaultAddress(String appUserId,String addressId){
        addRequest(getSelfDriverApi().updateAddressFlag(appUserId, addressId), new CallBackListener<ResponseRetrofit<Object>>() {
            @Override
            public void onSuccess(ResponseRetrofit<Object> result) {
                view.onUpdateDefaultAddress();
            }

            @Override
            public void onFail(String msg, ResponseRetrofit result) {

            }

            @Override
            public void onNetWorkError(Throwable throwable) {

            }
        });
    }
}
