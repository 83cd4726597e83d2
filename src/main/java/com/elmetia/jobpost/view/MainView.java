/*
 * Callbacks in which onSucc takes a list of Subject, onError carries no message, and showView
 * takes no argument.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.Subject;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

public interface MainView extends RetrofitView{

    void onSucc(List<Subject> subject);
    void onError();
    void showView();
}
