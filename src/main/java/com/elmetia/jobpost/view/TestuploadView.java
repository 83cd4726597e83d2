package com.elmetia.jobpost.view;

import com.elmetia.jobpost.network.api.RetrofitView;

/**
 * Callbacks for a file upload; showUpload takes the file id.
 */
public interface TestuploadView extends RetrofitView {
    void showUpload(String upload);
}
