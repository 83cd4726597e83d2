/*
 * A month picker dialog (year and month wheels); its choice goes back to the DataBack that
 * opened it as yyyy-MM-01.
 */
package com.elmetia.jobpost.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.NumberPicker;

import com.elmetia.jobpost.R;

import java.util.Calendar;
import java.util.Locale;

public class PickerTime extends AlertDialog implements DialogInterface.OnClickListener {
    /** Receives the chosen date as yyyy-MM-dd. */
    public interface DataBack {
        void showData(String data);
    }

    private DataBack dataBack;
    private NumberPicker np_year;
    private NumberPicker np_month;

    /** context must be the DataBack. */
    public PickerTime(Context context) {
        super(context);
        // Throws ClassCastException when the context does not implement DataBack.
        dataBack = (DataBack) context;
        View view = View.inflate(context, R.layout.picker_time, null);
        Calendar now = Calendar.getInstance();
        np_year = (NumberPicker) view.findViewById(R.id.np_year);
        // Years run from 2000 to the current year, so no future year can be picked.
        np_year.setMinValue(2000);
        np_year.setMaxValue(now.get(Calendar.YEAR));
        np_year.setValue(now.get(Calendar.YEAR));
        np_month = (NumberPicker) view.findViewById(R.id.np_month);
        np_month.setMinValue(1);
        np_month.setMaxValue(12);
        // Calendar.MONTH is zero-based, hence the +1 to match the 1..12 wheel.
        np_month.setValue(now.get(Calendar.MONTH) + 1);
        setView(view);
        setButton(BUTTON_POSITIVE, "确定", this);
        // With a null listener the negative button only closes the dialog.
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
    }

    /**
     * Only the positive button is wired to this listener, so which is not checked.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The day is always 01 and both wheels are zero-padded, so month 3 is written 03.
        dataBack.showData(String.format(Locale.CHINA, "%04d-%02d-01", np_year.getValue(), np_month.getValue()));
    }
}
