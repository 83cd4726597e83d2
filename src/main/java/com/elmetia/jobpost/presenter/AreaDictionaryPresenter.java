/*
 * Requests a fixed zip download through the API. On success it only prints the response body
 * object to standard output; the failure and network-error handlers do nothing. The constructor
 * stores the Context and passes the view to the superclass.
 */
package com.elmetia.jobpost.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.AreasDictionaryView;

import okhttp3.ResponseBody;

public class AreaDictionaryPresenter extends RetrofitPresenter {
    private AreasDictionaryView mAreasDictionaryView;
    private Context mContext;

    public AreaDictionaryPresenter(Context context, @NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        this.mContext = context;

    }

    public void getAreaDictionary() {
        // The download target is a fixed address, so no arguments are needed.
        addRequest(this.getSelfDriverApi().download("https://files.example/file/common/province.zip"),


                new CallBackListener<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // String concatenation prints the ResponseBody object's toString form; the
                        // downloaded bytes themselves are not read here.
                        System.out.println("================success:"+responseBody);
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
