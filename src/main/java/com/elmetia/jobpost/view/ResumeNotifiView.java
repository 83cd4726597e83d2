package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.ResumenotifiModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

/**
 * Callbacks for the resume notification list.
 */
public interface ResumeNotifiView extends RetrofitView {
    void show(List<ResumenotifiModule> modules);
}
