/*
 * Company-introduction callbacks: show takes one CompanyIntroduceBean rather than a list, and both
 * kinds of error are passed as strings.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.CompanyIntroduceBean;
import com.elmetia.jobpost.network.api.RetrofitView;

public interface CompanyIntroduceView extends RetrofitView {
    void show(CompanyIntroduceBean bean);
    void showError(String msg);
    void showIntentError(String mag);
}
