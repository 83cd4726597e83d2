/*
 * Shows a dialog from the mydialog layout and acts as the click listener for both the close icon
 * and the open area. Only the close icon has an effect: it dismisses the dialog. Every other click
 * falls into the empty default branch.
 */
package com.elmetia.jobpost.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elmetia.jobpost.R;

public class RedPacketDialog extends Dialog implements View.OnClickListener {

    /**
     * These views are assigned in onCreate, so they stay null until the dialog is first shown.
     */
    private ImageView iv_close_clickpac;
    private RelativeLayout rl_openmoney;
    private LinearLayout ll_afteropenpac;
    private Context context;

    public RedPacketDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public RedPacketDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mydialog);

        iv_close_clickpac = (ImageView) findViewById(R.id.iv_close_clickpac);
        iv_close_clickpac.setOnClickListener(this);
        rl_openmoney = (RelativeLayout) findViewById(R.id.rl_openmoney);
        rl_openmoney.setOnClickListener(this);
        ll_afteropenpac = (LinearLayout) findViewById(R.id.ll_afteropenpac);
    }

    @Override
    public void onClick(View view) {
        // Clicks are routed by view id because one listener serves both registered views.
        switch (view.getId()) {
            case R.id.iv_close_clickpac:
                dismiss();


                break;
            default:

                break;


        }
    }
}
