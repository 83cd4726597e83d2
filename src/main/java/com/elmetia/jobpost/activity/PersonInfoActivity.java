/*
 * Personal info: the avatar, name and phone (GetappUserPresenter). The name is changed with
 * UpdateNickNamePresenter and kept in the "realname" preference; a tap on the avatar picks a
 * picture, uploads it (TestuploadPresenter) and sets it as the avatar (UploadAvatarPresenter).
 */
package com.elmetia.jobpost.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.GetappUserModule;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.GetappUserPresenter;
import com.elmetia.jobpost.presenter.TestuploadPresenter;
import com.elmetia.jobpost.presenter.UpdateNickNamePresenter;
import com.elmetia.jobpost.presenter.UploadAvatarPresenter;
import com.elmetia.jobpost.util.ToastUtil;
import com.elmetia.jobpost.view.GetappUserView;
import com.elmetia.jobpost.view.TestuploadView;
import com.elmetia.jobpost.view.UpdateNickNameView;
import com.elmetia.jobpost.view.UploadAvatarView;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class PersonInfoActivity extends RetrofitActivity implements GetappUserView, UpdateNickNameView,
        TestuploadView, UploadAvatarView, View.OnClickListener {
    /** The request code of the picture picker, here and in Frag4. */
    public static final int PICK_AVATAR = 7;
    /**
     * Tapping it opens the picture picker. It shows the user's file URL through Picasso only when
     * that URL is not empty.
     */
    private ImageView iv_personinfo_avatar;
    private EditText et_personinfo_name;
    private TextView tv_personinfo_phone;
    /**
     * Read once in onCreate from the "test" preferences. The profile load, the name change and the
     * avatar link all send this id.
     */
    private String appUserId;
    /**
     * Kept as a field because showMsg loads the user again after each avatar change.
     */
    private GetappUserPresenter getappUserPresenter;
    /**
     * Kept because showUpload needs it when the upload answers, while the upload and name
     * presenters are made anew for each action.
     */
    private UploadAvatarPresenter uploadAvatarPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_personinfo);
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
        mytext.setText("个人信息");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);
        iv_personinfo_avatar = (ImageView) findViewById(R.id.iv_personinfo_avatar);
        iv_personinfo_avatar.setOnClickListener(this);
        et_personinfo_name = (EditText) findViewById(R.id.et_personinfo_name);
        tv_personinfo_phone = (TextView) findViewById(R.id.tv_personinfo_phone);
        findViewById(R.id.tv_personinfo_save).setOnClickListener(this);
        appUserId = getSharedPreferences("test", MODE_PRIVATE).getString("appUserId", "");
        uploadAvatarPresenter = new UploadAvatarPresenter(this);
        getappUserPresenter = new GetappUserPresenter(this);
        // This first load fills the avatar, name and phone through showAppuser.
        getappUserPresenter.getAppUser(appUserId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftImage:
                finish();
                break;
            case R.id.iv_personinfo_avatar:
                // Asks for any image type, and the answer returns in onActivityResult with request
                // code PICK_AVATAR.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_AVATAR);
                break;
            case R.id.tv_personinfo_save:
                // The name is trimmed before the check, so text of spaces alone is refused.
                String name = et_personinfo_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.makeText("请输入姓名");
                    break;
                }
                // The "realname" preference is written only on success, in onChangeSuccess, which
                // reads the field again at that moment.
                new UpdateNickNamePresenter(this).updateNickName(appUserId, name);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick for PICK_AVATAR is read. A cancel or any other request code leaves
        // photo null, and nothing is uploaded.
        String photo = requestCode == PICK_AVATAR && resultCode == RESULT_OK ? encode(this, data) : null;
        if (photo != null) {
            // First of two steps: the Base64 picture is sent under a fixed file name, and its file
            // id comes back in showUpload.
            new TestuploadPresenter(this).test("avatar.jpg", photo);
        }
    }

    /** The picked picture as Base64, or null when it cannot be read. */
    public static String encode(Context context, Intent data) {
        // A missing Intent or URI fails inside the try and lands in the catch like any read error,
        // so callers only need to check for null.
        try (InputStream in = context.getContentResolver().openInputStream(data.getData())) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies until read returns -1 at end of stream. When each read fills the buffer, a
            // 20,000 byte picture arrives as 8192, 8192 and 3616 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            // NO_WRAP gives a single line with no newlines. The whole picture is held in memory as
            // bytes and then as text.
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            ToastUtil.makeText("图片读取失败");
            return null;
        }
    }

    @Override
    public void showUpload(String fileId) {
        // Second step: links the uploaded file id to this user as the avatar.
        uploadAvatarPresenter.uploadAvatar(appUserId, fileId);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.makeText("上传头像成功！");
        // Reloading makes showAppuser fetch the new avatar URL. It also resets the name field to
        // the stored name, so an unsaved edit is replaced.
        getappUserPresenter.getAppUser(appUserId);
    }

    @Override
    public void onChangeSuccess() {
        // commit writes the trimmed name at once, before the toast is shown.
        getSharedPreferences("test", MODE_PRIVATE).edit()
                .putString("realname", et_personinfo_name.getText().toString().trim()).commit();
        ToastUtil.makeText("修改成功");
    }

    @Override
    public void showAppuser(GetappUserModule user) {
        // With no file URL the image already shown stays as it is.
        if (!TextUtils.isEmpty(user.getFileUrl())) {
            Picasso.with(this).load(user.getFileUrl()).into(iv_personinfo_avatar);
        }
        et_personinfo_name.setText(user.getRealname());
        tv_personinfo_phone.setText(user.getPhone());
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showIntentError(String mag) {
    }
}
