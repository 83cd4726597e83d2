/*
 * Single callback contract delivering company search results as a list; it declares no error
 * method of its own.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.SearchCompanyResultModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

/**
 * Callbacks for the company search result.
 */
public interface SearchCompanyResultView extends RetrofitView {
    void show(List<SearchCompanyResultModule> modules);
}
