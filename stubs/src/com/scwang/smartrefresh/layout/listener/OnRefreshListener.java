/*
 * Stand-in for SmartRefreshLayout's OnRefreshListener: called once when a pull down past the top
 * is released.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
