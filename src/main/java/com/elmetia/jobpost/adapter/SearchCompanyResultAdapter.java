/*
 * Adapter that also acts as the view of the factory search. show() receives the result list,
 * replaces the rows and redraws the list. Until the first show() the adapter holds an empty list
 * and draws nothing. The presenter and progress callbacks of the view interface do nothing here.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.SearchCompanyResultModule;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.view.SearchCompanyResultView;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory rows of a search; it hosts the factory search's answer (SearchCompanyResultView), as
 * the search screen hosts the job search's.
 */
public class SearchCompanyResultAdapter extends BaseAdapter implements SearchCompanyResultView {
    private List<SearchCompanyResultModule> datas = new ArrayList<>();
    private Context mContext;

    public SearchCompanyResultAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void show(List<SearchCompanyResultModule> modules) {
        // A null result becomes an empty list, so getCount never meets null. A non-null list is
        // kept as given, not copied.
        datas = modules == null ? new ArrayList<SearchCompanyResultModule>() : modules;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    /**
     * getItem returns the typed module, so callers need no cast.
     */
    @Override
    public SearchCompanyResultModule getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.search_company_item, null);
        }
        SearchCompanyResultModule co = datas.get(position);
        ((TextView) convertView.findViewById(R.id.tv_factoryName)).setText(co.getFactoryName());
        ((TextView) convertView.findViewById(R.id.tv_allName)).setText(co.getAllName());
        ((TextView) convertView.findViewById(R.id.tv_address)).setText(co.getAddress());
        return convertView;
    }

    /**
     * The presenter is ignored and no reference to it is kept.
     */
    @Override
    public void setPresenter(RetrofitPresenter presenter) {
    }

    /**
     * No progress is shown while a search runs; the list changes only when show() is called.
     */
    @Override
    public void showRetrofitProgress(int method) {
    }

    @Override
    public void hideRetrofitProgress(int method) {
    }
}
