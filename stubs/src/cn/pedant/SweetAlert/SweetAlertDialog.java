/*
 * Stand-in for SweetAlert's SweetAlertDialog: a small working alert dialog with a warning or
 * success icon, a title, a message, a confirm button that calls the OnSweetClickListener (or just
 * closes the dialog when there is none) and a cancel button that closes it.
 */
package cn.pedant.SweetAlert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SweetAlertDialog extends AlertDialog {
    public static final int SUCCESS_TYPE = 1;
    public static final int WARNING_TYPE = 2;

    private OnSweetClickListener confirmListener;

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        setIcon(alertType == WARNING_TYPE ? android.R.drawable.ic_dialog_alert
                : android.R.drawable.ic_dialog_info);
    }

    public SweetAlertDialog setTitleText(String text) {
        setTitle(text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        setMessage(text);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        setButton(BUTTON_POSITIVE, text, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (confirmListener != null) {
                    confirmListener.onClick(SweetAlertDialog.this);
                }
            }
        });
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        setButton(BUTTON_NEGATIVE, text, (OnClickListener) null);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }
}
