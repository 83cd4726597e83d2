/*
 * Single-method callback that receives only the typed result of a successful call.
 */
package com.elmetia.jobpost.network.api;

public interface SuccessCallBackListener<T> {
    void onSuccess(T t);
}
