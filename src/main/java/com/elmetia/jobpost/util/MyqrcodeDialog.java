/*
 * Shows a dialog whose only content is a QR code built when the dialog is created. The encoded
 * text is a fixed share address ending in "phone=" followed by the "username" value from the
 * private "test" preferences file. That text, a size of 400 and the decoded template drawable go
 * to CreateBitmap.createQRCode. A MyQrcodePresenter is created with this dialog as its view.
 */
package com.elmetia.jobpost.util;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.WriterException;
import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.MyqrcodeModule;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.presenter.MyQrcodePresenter;
import com.elmetia.jobpost.view.MyQrcodeView;

public class MyqrcodeDialog extends Dialog implements MyQrcodeView {
    private MyQrcodePresenter presenter;
    /**
     * Stays null if encoding throws, and the image view is then given that null bitmap.
     */
    private Bitmap bitmap = null;
    private ImageView iv_qrcode;
    /**
     * Kept from the constructor because onCreate reads the preferences file through it.
     */
    private Context context;

    public MyqrcodeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public MyqrcodeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myqrcodedialog);
        presenter = new MyQrcodePresenter(this);

        iv_qrcode = (ImageView) findViewById(R.id.iv_qrcode);

        try {
            // A missing "username" yields an empty string, so the encoded text then ends in
            // "phone=" with nothing after it.
            SharedPreferences preferences = context.getSharedPreferences("test", Context.MODE_PRIVATE);
            String username = preferences.getString("username", "");
            // A Dialog runs onCreate once, on its first show, so a username saved later is not
            // reflected by this instance.
            bitmap = CreateBitmap.createQRCode("https://app.example:442/job-post-app/share/register?phone=" + username, 400,
                    BitmapFactory.decodeResource(getContext().getResources(), R.drawable.android_template));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Runs even after a WriterException, because the catch only prints the stack trace.
        iv_qrcode.setVisibility(View.VISIBLE);
        iv_qrcode.setImageBitmap(bitmap);

    }


    @Override
    public void show(MyqrcodeModule model) {

    }

    @Override
    public void showIntentError(String errorInfo) {

    }


    @Override
    public void showError(String errorInfo) {

    }

    @Override
    public void showRetrofitProgress(int urlType) {

    }

    @Override
    public void hideRetrofitProgress(int urlType) {

    }

    @Override
    public void setPresenter(RetrofitPresenter presenter) {

    }
}
