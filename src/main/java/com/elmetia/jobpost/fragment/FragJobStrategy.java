/*
 * Shows job-hunting guide entries and opens GonglveActivity for the tapped one. onCreateView wires
 * the list click handler and asks a JobstrategyPresenter for entries with the fixed arguments 1
 * and 100; no user id is involved. show appends the results to list, which the click handler
 * reads. The adapter, however, is built from the incoming list itself.
 */
package com.elmetia.jobpost.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.activity.GonglveActivity;
import com.elmetia.jobpost.adapter.JobStrategyAdapter;
import com.elmetia.jobpost.module.JobstrategyModule;
import com.elmetia.jobpost.network.RetrofitFragment;
import com.elmetia.jobpost.presenter.JobstrategyPresenter;
import com.elmetia.jobpost.view.JobstrategyView;

import java.util.ArrayList;
import java.util.List;

public class FragJobStrategy extends RetrofitFragment implements JobstrategyView, View.OnClickListener{

    private ListView lv_frag_qiuzhigonglue;
    private JobstrategyPresenter presenter;
    private List<JobstrategyModule> list = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_jobstrategy,container,false);

        presenter = new JobstrategyPresenter(this);

        lv_frag_qiuzhigonglue = (ListView) view.findViewById(R.id.lv_frag_qiuzhigonglue);

        //点击单个条目跳转
        lv_frag_qiuzhigonglue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(getActivity(), GonglveActivity.class);

                // The entry is passed whole through the intent, as JobstrategyModule is Serializable.
                // Positions match list, which show fills with the rows the adapter shows.
                intent.putExtra("module",list.get(position));
                startActivity(intent);
            }
        });

        presenter.jobstrategy(1,100);

        return view;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void show(List<JobstrategyModule> jobstrategyModules) {
        // Replacing rather than appending, so list and the adapter hold the same entries in the
        // same order however often the view is made and loads again.
        list.clear();
        list.addAll(jobstrategyModules);
        JobStrategyAdapter adapter = new JobStrategyAdapter(jobstrategyModules,getActivity());
        lv_frag_qiuzhigonglue.setAdapter(adapter);
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showIntentError(String intentError) {

    }
}
