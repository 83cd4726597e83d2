/*
 * Shows one job-strategy article. The title bar, header picture, name and reformatted creation
 * time come from the JobstrategyModule passed in the serializable "module" extra. The body is
 * fetched again by id through JobstrategyDetailPresenter. When show receives the fetched module,
 * its HTML content is rendered into tv_content with HtmlText, using an image loader that never
 * loads anything and click callbacks that do nothing.
 */
package com.elmetia.jobpost.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.JobstrategyModule;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.JobstrategyDetailPresenter;
import com.elmetia.jobpost.util.DateUtils;
import com.elmetia.jobpost.view.JobstrategyDetailView;

import java.util.List;

import me.wcy.htmltext.HtmlImageLoader;
import me.wcy.htmltext.HtmlText;
import me.wcy.htmltext.OnTagClickListener;

public class GonglveActivity extends RetrofitActivity implements JobstrategyDetailView {
    private TextView mRichText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gongl_detail);
        TextView title = (TextView) findViewById(R.id.mytext);
        title.setText("求职攻略");
        title.setVisibility(View.VISIBLE);
        ImageView imageView = (ImageView) findViewById(R.id.leftImage);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // If the "module" extra is missing, this is null and the next line throws a
        // NullPointerException.
        JobstrategyModule jobstrategyModule = (JobstrategyModule) getIntent().getSerializableExtra("module");
        Glide.with(this).load(jobstrategyModule.getFileUrl()).into((ImageView) findViewById(R.id.iv_picture));
        ((TextView) findViewById(R.id.tv_name)).setText(jobstrategyModule.getName());
        ((TextView) findViewById(R.id.tv_time)).setText(DateUtils.reformatStringDate(jobstrategyModule.getCreateTime()));
        mRichText = (TextView) findViewById(R.id.tv_content);
        // LinkMovementMethod lets the link spans produced by the HTML rendering respond to taps
        // inside the TextView.
        mRichText.setMovementMethod(LinkMovementMethod.getInstance());
        JobstrategyDetailPresenter jobstrategyDetailPresenter = new JobstrategyDetailPresenter(this);
        // Only the id is sent; the article body arrives later, asynchronously, in show.
        jobstrategyDetailPresenter.jobstrategy(jobstrategyModule.getId());
    }

    @Override
    public void show(JobstrategyModule modules) {
        // Renders the fetched content, not the extra's, so the text shown is whatever the
        // presenter returns for that id.
        HtmlText.from(modules.getContent())
                .setImageLoader(new HtmlImageLoader() {
                    @Override
                    public void loadImage(String url, Callback callback) {
                    }

                    @Override
                    public Drawable getDefaultDrawable() {
                        return null;
                    }

                    @Override
                    public Drawable getErrorDrawable() {
                        return null;
                    }

                    @Override
                    public int getMaxWidth() {
                        return 100;
                    }

                    @Override
                    public boolean fitWidth() {
                        return false;
                    }
                })
                .setOnTagClickListener(new OnTagClickListener() {
                    @Override
                    public void onImageClick(Context context, List<String> imageUrlList, int position) {
                        //点击图片回调
                    }

                    @Override
                    public void onLinkClick(Context context, String url) {
                        //点击链接回调
                    }
                })
                .into(mRichText);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showIntentError(String msg) {

    }
}
