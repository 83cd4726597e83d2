/*
 * Bottom popup offering the camera or the album; the two items report to the given listener,
 * cancel closes it.
 */
package com.elmetia.jobpost.test;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.elmetia.jobpost.R;

public class SelectPicPopupWindow extends PopupWindow {
    public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        // Full width, content height, and focusable (the last argument), so the popup takes key
        // and touch focus while shown.
        super(View.inflate(context, R.layout.item_popupwindows, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        // Camera and album share one listener, which must tell them apart by view id; neither
        // click dismisses the popup, so the listener has to do that itself if needed.
        view.findViewById(R.id.item_popupwindows_camera).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.item_popupwindows_Photo).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.item_popupwindows_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // On many platform releases a PopupWindow closes on an outside touch or the back key only
        // when it has a background; this one also paints the panel opaque white.
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }
}
