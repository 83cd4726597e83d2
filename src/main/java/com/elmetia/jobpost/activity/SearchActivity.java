/*
 * Search from the home tab: the words typed are sought in the saved city's jobs
 * (SearchJobResultPresenter) and factories (SearchCompanyResultPresenter, hosted by
 * SearchCompanyResultAdapter), with their numbers (CountPresenter). The words searched are kept
 * with SharedUtil as the search history. A job opens JobDetailsActivity, a factory
 * CompanyDetailsActivity.
 */
package com.elmetia.jobpost.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.adapter.SearchCompanyResultAdapter;
import com.elmetia.jobpost.adapter.UnlimitedAdapter;
import com.elmetia.jobpost.module.CountModule;
import com.elmetia.jobpost.module.SearchCompanyResultModule;
import com.elmetia.jobpost.module.SearchJobResultModule;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.CountPresenter;
import com.elmetia.jobpost.presenter.SearchCompanyResultPresenter;
import com.elmetia.jobpost.presenter.SearchJobResultPresenter;
import com.elmetia.jobpost.util.SharedUtil;
import com.elmetia.jobpost.util.ToastUtil;
import com.elmetia.jobpost.view.CountView;
import com.elmetia.jobpost.view.SearchJobResultView;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.List;

/**
 * 搜索界面
 */
public class SearchActivity extends RetrofitActivity implements SearchJobResultView, CountView, View.OnClickListener {
    private EditText et_search;
    private View ll_history;
    private View ll_result;
    private TextView tv_jobcount;
    private TextView tv_companycount;
    private TextView tv_nodata;
    /**
     * Gets a new adapter with every job result, in show.
     */
    private ListView lv_job;
    /**
     * Backs historyAdapter directly, so changing this list and calling notifyDataSetChanged
     * updates the shown rows.
     */
    private List<String> history;
    private ArrayAdapter<String> historyAdapter;
    /**
     * The latest job results. A click on the job list reads the row at the same position from
     * here.
     */
    private List<SearchJobResultModule> jobs;
    /**
     * The company presenter reports to this adapter, not to the activity.
     */
    private SearchCompanyResultAdapter companyAdapter;
    private SearchJobResultPresenter jobPresenter;
    private SearchCompanyResultPresenter companyPresenter;
    private CountPresenter countPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题栏
        setContentView(R.layout.activity_search);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.colorPrimary);
            tintManager.setNavigationBarTintResource(R.color.colorPrimary);
        }
        TextView mytext = (TextView) findViewById(R.id.mytext);
        ImageView leftImage = (ImageView) findViewById(R.id.leftImage);
        mytext.setText("搜索");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);
        et_search = (EditText) findViewById(R.id.et_search);
        ll_history = findViewById(R.id.ll_history);
        ll_result = findViewById(R.id.ll_result);
        tv_jobcount = (TextView) findViewById(R.id.tv_jobcount);
        tv_companycount = (TextView) findViewById(R.id.tv_companycount);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.tv_clear).setOnClickListener(this);

        jobPresenter = new SearchJobResultPresenter(this);
        countPresenter = new CountPresenter(this);
        companyAdapter = new SearchCompanyResultAdapter(this);
        // The adapter acts as the presenter's view, so company rows never pass through this class.
        companyPresenter = new SearchCompanyResultPresenter(companyAdapter);

        // Loaded once here. After that, only search and the clear button change the saved copy.
        history = SharedUtil.getGuideList(this);
        historyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, history);
        ListView lv_history = (ListView) findViewById(R.id.lv_history);
        lv_history.setAdapter(historyAdapter);
        lv_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Fills the box and searches at once. search then moves the tapped words to the
                // top, after position has already been used.
                et_search.setText(history.get(position));
                search(history.get(position));
            }
        });
        lv_job = (ListView) findViewById(R.id.lv_job);
        lv_job.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SearchActivity.this, JobDetailsActivity.class);
                // Only the job id is passed on.
                intent.putExtra("id", jobs.get(position).getId());
                startActivity(intent);
            }
        });
        ListView lv_company = (ListView) findViewById(R.id.lv_company);
        lv_company.setAdapter(companyAdapter);
        lv_company.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row comes from the adapter, and its id, picture URL and full name are passed
                // on.
                SearchCompanyResultModule company = companyAdapter.getItem(position);
                Intent intent = new Intent(SearchActivity.this, CompanyDetailsActivity.class);
                intent.putExtra("factoryId", company.getId());
                intent.putExtra("fileUrl", company.getFileUrl());
                intent.putExtra("allname", company.getAllName());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftImage:
                finish();
                break;
            case R.id.tv_search:
                String words = et_search.getText().toString().trim();
                // The text is checked after trimming, so a box of spaces is refused.
                if (words.isEmpty()) {
                    ToastUtil.makeText("请输入搜索内容");
                } else {
                    search(words);
                }
                break;
            case R.id.tv_clear:
                // Called before history.clear(), so the saved copy is removed while the list still
                // holds its entries.
                SharedUtil.deleteGuideList(this, history);
                history.clear();
                historyAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Keeps the words first in the history and asks for the city's jobs, factories and their
     * numbers.
     */
    private void search(String words) {
        // remove drops an earlier copy of the same words, so each one appears once: history [a, b,
        // c] and a search for c gives [c, a, b].
        history.remove(words);
        history.add(0, words);
        SharedUtil.putGuideList(this, history);
        historyAdapter.notifyDataSetChanged();
        // All three requests use the city saved in the "test" preferences.
        String station = getSharedPreferences("test", MODE_PRIVATE).getString("city", "");
        // Both lists ask for page 1 with 20 rows; no later pages are requested here.
        jobPresenter.searchjobresult(station, words, 1, 20);
        companyPresenter.searchcompanyresult(station, words, 1, 20);
        countPresenter.getCount(station, words);
        // The result panel replaces the history panel before the answers arrive, and it stays
        // shown for later searches.
        ll_history.setVisibility(View.GONE);
        ll_result.setVisibility(View.VISIBLE);
    }

    @Override
    public void show(List<SearchJobResultModule> modules) {
        jobs = modules;
        // Each result replaces the adapter, so no rows remain from the previous search.
        lv_job.setAdapter(new UnlimitedAdapter(modules, this));
    }

    @Override
    public void show(CountModule count) {
        // Counts of 3 jobs and 0 factories show 职位（3） and 企业（0）.
        tv_jobcount.setText("职位（" + count.getPositionNumber() + "）");
        tv_companycount.setText("企业（" + count.getFactoryNumber() + "）");
        // The no-data note shows only when both counts are 0, so 0 jobs with 2 factories keeps it
        // hidden.
        tv_nodata.setVisibility(count.getPositionNumber() + count.getFactoryNumber() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.makeText(msg);
    }

    @Override
    public void showIntentError(String mag) {
        ToastUtil.makeText(mag);
    }
}
