/*
 * Callbacks in which showGetredpacket receives one GetredpacketModule, and each of the two error
 * callbacks receives one string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.GetredpacketModule;
import com.elmetia.jobpost.network.api.RetrofitView;

public interface GetredPacketView extends RetrofitView {
    void showGetredpacket(GetredpacketModule getredpacketModule);
    void showError(String msg);
    void showIntentError(String mag);
}
