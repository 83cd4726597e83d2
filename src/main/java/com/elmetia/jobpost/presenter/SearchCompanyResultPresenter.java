/*
 * Runs a company search for a station and a search term, one page at a time, and shows the
 * results. searchcompanyresult forwards the station, search text, page index and page size
 * unchanged to the API call and queues it with addRequest. On success the list goes to show, while
 * failures and network errors produce no view call.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.SearchCompanyResultModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.SearchCompanyResultView;

import java.util.List;

public class SearchCompanyResultPresenter extends RetrofitPresenter {
    private SearchCompanyResultView searchCompanyResultView;

    public SearchCompanyResultPresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // Construction throws ClassCastException unless the view is a SearchCompanyResultView.
        searchCompanyResultView = (SearchCompanyResultView) retrofitView;
    }

    /**
     * The search text and paging values are not checked here, so empty or out-of-range values go
     * to the server as given.
     */
    public void searchcompanyresult(String station, String search, int pageIndex, int pageSize) {

        addRequest(
                getSelfDriverApi().searchcompanyresult(station, search, pageIndex, pageSize),
                new CallBackListener<ResponseRetrofit<List<SearchCompanyResultModule>>>() {
                    @Override
                    public void onSuccess(ResponseRetrofit<List<SearchCompanyResultModule>> result) {

                        searchCompanyResultView.show(result.getData());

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
