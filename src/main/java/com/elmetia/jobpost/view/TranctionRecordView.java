/*
 * One-method contract handing the loaded transaction records to a screen as a list, with no error
 * callback of its own.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.TranctionRecordModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

/**
 * Callbacks for the transaction record list.
 */
public interface TranctionRecordView extends RetrofitView {
    void show(List<TranctionRecordModule> modules);
}
