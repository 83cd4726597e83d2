/*
 * Resume-edit callbacks whose names all carry an Edit prefix; success and both kinds of error each
 * pass one string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.network.api.RetrofitView;

public interface EditResumeView extends RetrofitView {
    void showEdit(String msg);

    void showEditError(String msg);

    void showEditIntentError(String mag);
}
