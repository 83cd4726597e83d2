/*
 * Builds a question list by hand instead of through an adapter. onCreateView asks a
 * QusetionsPresenter for all questions. onSuccess inflates one include_image_text block into
 * ll_conetnt and fills its inner tv_content container with a clickable single-line title per
 * question. Tapping a title appends another block to ll_conetnt showing that question with its
 * full content, so answers pile up below the list in tap order. The error callbacks leave the
 * screen unchanged. tv_search lists the answers matching et_search (JobdisabusePresenter) in
 * lv_search through JobdisabuseAdapter.
 */
package com.elmetia.jobpost.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.adapter.JobdisabuseAdapter;
import com.elmetia.jobpost.module.JobdisabuseModule;
import com.elmetia.jobpost.module.Questions;
import com.elmetia.jobpost.network.RetrofitFragment;
import com.elmetia.jobpost.presenter.JobdisabusePresenter;
import com.elmetia.jobpost.presenter.QusetionsPresenter;
import com.elmetia.jobpost.view.JobdisabuseView;
import com.elmetia.jobpost.view.QuestionView;

import java.util.ArrayList;
import java.util.List;

public class FragJobdisabuse extends RetrofitFragment implements QuestionView, JobdisabuseView, View.OnClickListener {

    private QusetionsPresenter presenter;
    private LinearLayout ll_conetnt;
    private JobdisabusePresenter jobdisabusePresenter;
    private EditText et_search;
    private ListView lv_search;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_qiuzhijiehuo, container, false);

        ll_conetnt = (LinearLayout) view.findViewById(R.id.ll_conetnt);

        presenter = new QusetionsPresenter(this);

        presenter.getAllQuestions();
        jobdisabusePresenter = new JobdisabusePresenter(this);
        et_search = (EditText) view.findViewById(R.id.et_search);
        lv_search = (ListView) view.findViewById(R.id.lv_search);
        view.findViewById(R.id.tv_search).setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_search:
                jobdisabusePresenter.findJobAnswerAll(et_search.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onSuccess(final List<Questions> questions) {

        // Inflating with a null root drops the layout parameters declared on the block's root
        // element; addView then applies ll_conetnt's defaults instead.
        LinearLayout view = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.include_image_text, null);
        ll_conetnt.addView(view);

        LinearLayout tv_content = (LinearLayout) view.findViewById(R.id.tv_content);

        // Each loop variable is final so that every click listener keeps its own question.
        for (final Questions question : questions) {

            final TextView textView = new TextView(getActivity());
            textView.setText("问题：" + question.getKey1());
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.lightblue));
            // Single-line keeps a long question title to one row; the full text appears only in
            // the block added on tap.
            textView.setSingleLine();
            textView.setPadding(15, 15, 15, 15);
            tv_content.addView(textView);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Every tap adds a new block, even for a question already opened; nothing
                    // already shown is ever removed.
                    LinearLayout view = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.include_image_text, null);
                    ll_conetnt.addView(view);

                    LinearLayout ll_conetnt2 = (LinearLayout) view.findViewById(R.id.tv_content);

                    TextView textView2 = new TextView(getActivity());
                    textView2.setText("问题：" + question.getKey1() + "\n" +question.getContent());
                    textView2.setPadding(15, 15, 15, 15);

                    ll_conetnt2.addView(textView2);


                }
            });


        }

    }

    @Override
    public void show(List<JobdisabuseModule> modules) {
        lv_search.setAdapter(new JobdisabuseAdapter(new ArrayList<Questions>(modules), getActivity()));
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showIntentError(String msg) {
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onIntentError(String intentError) {

    }
}
