/*
 * Shows one chosen picture (extra "ID": its position in Bimp.tempSelectBitmap); "删除" takes it
 * out of the post.
 */
package com.elmetia.jobpost.test;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.network.RetrofitActivity;

public class GalleryActivity extends RetrofitActivity implements View.OnClickListener {
    private int position;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because a window feature cannot be requested once
        // content has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_gallery);
        // Defaults to 0 when the extra is missing. The value must index Bimp.tempSelectBitmap, or
        // the get at the end of onCreate throws.
        position = getIntent().getIntExtra("ID", 0);
        TextView mytext = (TextView) findViewById(R.id.mytext);
        // The counter is one-based: position 2 of 5 chosen pictures shows 3/5.
        mytext.setText((position + 1) + "/" + Bimp.tempSelectBitmap.size());
        mytext.setVisibility(View.VISIBLE);
        ImageView leftImage = (ImageView) findViewById(R.id.leftImage);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);
        TextView mytext2 = (TextView) findViewById(R.id.mytext2);
        mytext2.setText("删除");
        mytext2.setVisibility(View.VISIBLE);
        mytext2.setOnClickListener(this);
        ((ImageView) findViewById(R.id.iv_gallery)).setImageBitmap(Bimp.tempSelectBitmap.get(position).getBitmap());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mytext2:
                // Removes the picture from the shared static list, so later pictures shift down
                // one place and any adapter reading Bimp, such as PictureAdapter, counts one fewer
                // when it next redraws.
                Bimp.tempSelectBitmap.remove(position);
                finish();
                break;
            // The back arrow closes the screen without touching the list.
            case R.id.leftImage:
                finish();
                break;
        }
    }
}
