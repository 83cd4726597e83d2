package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.RedPacketListModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

/**
 * Callbacks for a user's red packet list.
 */
public interface RedPacketListView extends RetrofitView {
    void show(List<RedPacketListModule> modules);
}
