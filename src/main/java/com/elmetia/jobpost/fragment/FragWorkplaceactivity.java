/*
 * Loads workplace activities once per view creation, asking ZhichanghuodongPresenter for page 1
 * with size 100, and lists them with a WorkplaceactivityAdapter. There is no refresh or paging,
 * and the click and error callbacks have empty bodies, so a failed request leaves the list blank.
 */
package com.elmetia.jobpost.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.adapter.WorkplaceactivityAdapter;
import com.elmetia.jobpost.module.WorkplaceactivityModule;
import com.elmetia.jobpost.network.RetrofitFragment;
import com.elmetia.jobpost.presenter.ZhichanghuodongPresenter;
import com.elmetia.jobpost.view.ZhichanghuodongView;

import java.util.List;

public class FragWorkplaceactivity extends RetrofitFragment implements View.OnClickListener, ZhichanghuodongView {


    private ListView lv_frag_zhichanghuodong;
    private ImageView imageView1;
    private ZhichanghuodongPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.frag_workplaceactivity, container, false);
        presenter = new ZhichanghuodongPresenter(this);
        lv_frag_zhichanghuodong = inflate.findViewById(R.id.lv_frag_zhichanghuodong);
        // Fired from onCreateView, so it repeats each time the view is rebuilt; the result arrives
        // through show.
        presenter.jobactivity(1, 100);
        return inflate;
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void show(List<WorkplaceactivityModule> module) {
        // A new adapter wraps each response list and replaces the previous adapter rather than
        // updating shared data.
        WorkplaceactivityAdapter adapter = new WorkplaceactivityAdapter(module, getActivity());
        lv_frag_zhichanghuodong.setAdapter(adapter);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showIntentError(String msg) {

    }
}
