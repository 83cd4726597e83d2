/*
 * Contract for the unfiltered job list: showunlimit receives the jobs, and two string callbacks
 * carry the two kinds of error message.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.UnlimitedModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

/**
 * Callbacks for the unfiltered job list.
 */
public interface UnlimitedView extends RetrofitView {
    void showunlimit(List<UnlimitedModule> modules);
    void showError(String msg);
    void showIntentError(String msg);
}
