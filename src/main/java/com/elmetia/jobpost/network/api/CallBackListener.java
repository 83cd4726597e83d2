/*
 * Callback for one request's outcome, with a separate method for a typed success result, a failure
 * carrying a message and the response, and a thrown network error.
 */
package com.elmetia.jobpost.network.api;

import com.elmetia.jobpost.network.ResponseRetrofit;

public interface CallBackListener<T> {
    void onSuccess(T t);
    void onFail(String error, ResponseRetrofit result);
    void onNetWorkError(Throwable throwable);

}
