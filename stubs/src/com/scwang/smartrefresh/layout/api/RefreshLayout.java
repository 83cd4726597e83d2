/*
 * Stand-in for SmartRefreshLayout's RefreshLayout: the layout as its listeners see it, with the
 * calls that end a refresh or a load-more.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishLoadmore();

    void finishLoadmore(int delayed);
}
