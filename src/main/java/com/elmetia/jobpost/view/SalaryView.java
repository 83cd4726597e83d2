package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.SalaryModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

/**
 * Callbacks for a user's salary list.
 */
public interface SalaryView extends RetrofitView {
    void show(List<SalaryModule> modules);
}
