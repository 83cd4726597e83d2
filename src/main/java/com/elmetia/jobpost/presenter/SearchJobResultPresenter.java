/*
 * Runs a job search for a station and a search term, one page at a time, and shows each page.
 * searchjobresult passes the station, search text, page index and page size straight to the API
 * call, queues it with addRequest, and on success hands the list to show. The failure and
 * network-error callbacks are empty.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.SearchJobResultModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.SearchJobResultView;

import java.util.List;

public class SearchJobResultPresenter extends RetrofitPresenter {

    private SearchJobResultView searchJobResultView;

    public SearchJobResultPresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // The cast throws ClassCastException if the view is not a SearchJobResultView.
        searchJobResultView = (SearchJobResultView) retrofitView;
    }

    public void searchjobresult(String station, String search, int pageIndex, int pageSize) {

        addRequest(
                getSelfDriverApi().searchjobresult(station, search, pageIndex, pageSize),
                new CallBackListener<ResponseRetrofit<List<SearchJobResultModule>>>() {
                    @Override
                    public void onSuccess(ResponseRetrofit<List<SearchJobResultModule>> result) {
                        // Only the data list is passed on, and the response message is dropped.
                        searchJobResultView.show(result.getData());
                    }

                    @Override
                    public void onFail(String msg, ResponseRetrofit result) {

                    }

                    @Override
                    public void onNetWorkError(Throwable throwable) {

                    }
                }
        );

    }
}
