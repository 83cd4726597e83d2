/*
 * Single callback contract delivering the system notification list; unlike some sibling views it
 * declares no showError of its own.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.SystemNotificationModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

/**
 * Callbacks for the system notification list.
 */
public interface SystemNotificationView extends RetrofitView {
    void show(List<SystemNotificationModule> modules);
}
