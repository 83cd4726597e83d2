/*
 * Area-dictionary callbacks in which success, failure and network error each carry only a string
 * message, not a data object.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.network.api.RetrofitView;

public interface AreasDictionaryView extends RetrofitView {
    void onSuccess( String message );

    void onFailed( String message );

    void onNetError( String message );
}
