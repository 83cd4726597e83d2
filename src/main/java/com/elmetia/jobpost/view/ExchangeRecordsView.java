/*
 * Exchange-record callbacks: onSuccess gets a list of ExchangeRecords, while onFailed and
 * onNetError each get one message string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.ExchangeRecords;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

public interface ExchangeRecordsView extends RetrofitView {
   void onSuccess(List<ExchangeRecords> exchangeRecords);
    void onFailed(String message);
    void onNetError(String message);
}
