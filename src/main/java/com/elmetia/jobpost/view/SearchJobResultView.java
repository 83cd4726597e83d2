package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.SearchJobResultModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

/**
 * Callbacks for the job search result.
 */
public interface SearchJobResultView extends RetrofitView {
    void show(List<SearchJobResultModule> modules);
}
