/*
 * Collects comment text and posts it either as a new comment on a community entry or as a reply to
 * a particular user. onClick reads the current user id from the "test" preferences and the routing
 * extras from the launching intent. It then calls CommentPresenter1.comment1 for a top-level
 * comment or CommentPresenter.comment for a reply. The activity is the view for both presenters,
 * and either success callback shows a success toast and closes the screen.
 */
package com.elmetia.jobpost.activity;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.CommentPresenter;
import com.elmetia.jobpost.presenter.CommentPresenter1;
import com.elmetia.jobpost.util.ToastUtil;
import com.elmetia.jobpost.view.CommentView;
import com.elmetia.jobpost.view.CommentView1;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public class CommentActivity extends RetrofitActivity implements CommentView1, CommentView, View.OnClickListener {

    private EditText et_comment;
    private ImageView leftImage;
    private TextView mytext;
    private TextView rightImage;
    private CommentPresenter presenter;
    private CommentPresenter1 presenter1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_comment);
        presenter = new CommentPresenter(this);
        presenter1 = new CommentPresenter1(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.colorPrimary);
            tintManager.setNavigationBarTintResource(R.color.colorPrimary);
        }
        mytext = (TextView) findViewById(R.id.mytext);
        leftImage = (ImageView) findViewById(R.id.leftImage);
        mytext.setText("评论");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        TextView mytext2 = (TextView) findViewById(R.id.mytext2);
        mytext2.setText("提交");
        mytext2.setVisibility(View.VISIBLE);
        // The second title-bar text acts as the submit button, and its id is handled in onClick.
        mytext2.setOnClickListener(this);
        leftImage.setOnClickListener(this);
        et_comment = (EditText) findViewById(R.id.et_comment);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftImage:
                finish();
                break;
            case R.id.mytext2://提交
                // Whitespace-only input counts as empty and is rejected before any network call.
                if (TextUtils.isEmpty(et_comment.getText().toString().trim())) {
                    ToastUtil.makeText("请输入评论内容");
                } else {
                    SharedPreferences sharedPreferences = getSharedPreferences("test", MODE_PRIVATE);
                    String appUserId = sharedPreferences.getString("appUserId", "");
                    // Extras are read at submit time. A missing one is null, and the
                    // constant-first equals checks below then simply evaluate to false.
                    String communityId = getIntent().getStringExtra("communityId");
                    String commentButton = getIntent().getStringExtra("commentButton");
                    String fromuserid = getIntent().getStringExtra("fromuserid");
                    String fromuserid1 = getIntent().getStringExtra("fromuserid1");
                    String touserid = getIntent().getStringExtra("touserid");
                    String touserid1 = getIntent().getStringExtra("touserid1");
                    // Branches are tried in order, so commentButton "0" wins even if the reply
                    // flags are also set. Otherwise fromuserid1 "1" replies to fromuserid, and
                    // touserid1 "2" replies to touserid. If none match, nothing is sent and the
                    // screen stays open.
                    if ("0".equals(commentButton)) {
                        presenter1.comment1(appUserId, communityId, et_comment.getText().toString().trim());
                    } else if ("1".equals(fromuserid1)) {
                        presenter.comment(appUserId, communityId, fromuserid, et_comment.getText().toString().trim());
                    } else if ("2".equals(touserid1)) {
                        presenter.comment(appUserId, communityId, touserid, et_comment.getText().toString().trim());
                    }
                }
                break;
        }
    }

    /**
     * The screen closes only after a success callback. showError and showIntentError leave it open
     * with the typed text kept.
     */
    @Override
    public void showMsg(String msg) {
        ToastUtil.makeText("评论成功");
        finish();
    }

    @Override
    public void showMsg1(String msg) {
        ToastUtil.makeText("评论成功");
        finish();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showIntentError(String msg) {

    }
}
