/*
 * Stand-in for SmartRefreshLayout's OnLoadmoreListener: called once when a pull up past the end
 * is released.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
