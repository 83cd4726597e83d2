/*
 * Lists the jobs a factory is hiring for and opens JobDetailsActivity for the tapped job.
 * onCreateView reads the factory id from the hosting activity's intent and asks a
 * RecruitingJobPresenter for its jobs with the fixed arguments 1 and 100. show stores the result
 * in list2 and builds the adapter from that same list. This lets onItemClick map a row position
 * straight to a job. The error callbacks do nothing.
 */
package com.elmetia.jobpost.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.activity.JobDetailsActivity;
import com.elmetia.jobpost.adapter.RecruitingJobAdapter;
import com.elmetia.jobpost.module.RecruitingJobModule;
import com.elmetia.jobpost.network.RetrofitFragment;
import com.elmetia.jobpost.presenter.RecruitingJobPresenter;
import com.elmetia.jobpost.view.RecruitingJobView;

import java.util.ArrayList;
import java.util.List;

public class FragRecruitingJob extends RetrofitFragment implements RecruitingJobView,View.OnClickListener,AdapterView.OnItemClickListener{
    private List<RecruitingJobModule> list2;
    private TextView textView;
    private ListView lv_recruitingjob;
    private RecruitingJobPresenter recruitingJobPresenter;
    private List<RecruitingJobModule> list = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.recruitingjob_layout, container, false);
        recruitingJobPresenter = new RecruitingJobPresenter(this);
        lv_recruitingjob = (ListView) view.findViewById(R.id.lv_recruitingjob);
//        给分割线设置一些样式
        lv_recruitingjob.setDivider(new ColorDrawable(Color.parseColor("#f1f1f1")));
        // Divider height is in pixels, giving a 10 px gap between rows.
        lv_recruitingjob.setDividerHeight(10);
        //点击单个条目跳转
        lv_recruitingjob.setOnItemClickListener(this);

        // The id comes from the activity's launch intent, not from fragment arguments; if the
        // extra is missing it is null and is passed on as is.
        String factoryId = getActivity().getIntent().getStringExtra("factoryId");
        recruitingJobPresenter.recruitingJob(factoryId,1,100);

        return view;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), JobDetailsActivity.class);
        // Rows exist only after show has set list2 and an adapter over the same list, so position
        // indexes list2 directly; only the job id travels in the intent, under the key "id".
        intent.putExtra("id", list2.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void show(List<RecruitingJobModule> recruitingJobBeen) {
        list2 = recruitingJobBeen;

        RecruitingJobAdapter recruitingJobAdapter = new RecruitingJobAdapter(recruitingJobBeen,getActivity());
        lv_recruitingjob.setAdapter(recruitingJobAdapter);
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showIntentError(String intentError) {

    }
}
