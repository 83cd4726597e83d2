/*
 * Exercises the clock screen and the monthly attendance screen against the test server. The clock
 * test seeds a location, shows that a request with the server down is reported, then clocks in and
 * out and checks both the on-screen list and u2's rows in the attendanceRecords table. The month
 * test drives the PickerTime dialog to switch months, checking the rows of a month with records
 * and the nodata view for one without.
 */
package com.elmetia.jobpost;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.elmetia.jobpost.activity.ClockActivity;
import com.elmetia.jobpost.activity.MyattendanceActivity;
import com.elmetia.jobpost.util.PickerTime;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Attendance: clocking in and out, and the records of a chosen month.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest extends ServerTestBase {
    /**
     * Builds the row's view fresh from the adapter with no recycled view, so the text reflects the
     * adapter's data for that position.
     */
    private static String text(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void clockInAndOutShowInTodaysList() throws Exception {
        login("u2", "13800000002", "李娜");
        // Stored before the activity is built so the clocks carry this location; later checks
        // expect 31.2304,121.4737 in the list and lon 121.4737 on the server.
        RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE).edit()
                .putString("lat", "31.2304").putString("lon", "121.4737").commit();
        ClockActivity activity = Robolectric.buildActivity(ClockActivity.class).setup().get();
        final ListView list = activity.findViewById(R.id.lv_todayclock);
        // An empty adapter, not a missing one, shows today's load has answered with no clocks for
        // u2, so the counts below start from zero.
        await(() -> list.getAdapter() != null && list.getAdapter().isEmpty());
        // A clock that can't reach the server is told, not taken for done.
        serverDown();
        try {
            activity.findViewById(R.id.bt_clock_in).performClick();
            // Any toast counts as the report; the next clock must then bring the list to exactly
            // one row, so the failed attempt left no record.
            await(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            serverUp();
        }
        activity.findViewById(R.id.bt_clock_in).performClick();
        await(() -> list.getAdapter().getCount() == 1);
        // Clocking out adds the second row to today's list.
        activity.findViewById(R.id.bt_clock_out).performClick();
        await(() -> list.getAdapter().getCount() == 2);
        // Row 1 is the clock-out; its location reads as latitude and longitude joined by a comma.
        assertEquals("31.2304,121.4737", text(list, 1, R.id.tv_getlocation_clock));
        List<Integer> types = new ArrayList<>();
        // Only u2's rows are gathered; each must keep the seeded longitude, and in table order the
        // types must be 0 for the clock-in then 1 for the clock-out.
        for (JsonElement row : server.table("attendanceRecords")) {
            JsonObject clock = row.getAsJsonObject();
            if (clock.get("appUserId").getAsString().equals("u2")) {
                types.add(clock.get("type").getAsInt());
                assertEquals("121.4737", clock.get("lon").getAsString());
            }
        }
        assertEquals("[0, 1]", types.toString());
    }

    @Test
    public void pickedMonthShowsItsRecordsAndAMonthWithoutShowsNodata() throws Exception {
        login("u1", "13800000001", "张伟");
        MyattendanceActivity activity = Robolectric.buildActivity(MyattendanceActivity.class).setup().get();
        final View nodata = activity.findViewById(R.id.nodata);
        final ListView list = activity.findViewById(R.id.lv_myatte);
        // u1 has no records for the month shown at start, so nodata appears before any month is
        // picked.
        await(() -> nodata.getVisibility() == View.VISIBLE);
        pick(activity, 2024, 5);
        await(() -> list.getAdapter() != null);
        assertEquals("2024-05", ((TextView) activity.findViewById(R.id.tv_month)).getText().toString());
        assertEquals(View.GONE, nodata.getVisibility());
        // May 2024 holds three records for u1; row 1 is a clock-out at 18:02:41 that also shows
        // the factory's full name.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("2024-05-06 18:02:41", text(list, 1, R.id.tv_atte_time));
        assertEquals("苏州华星电子有限公司", text(list, 1, R.id.tv_atte_allname));
        assertEquals("下班", text(list, 1, R.id.tv_attetype));
        pick(activity, 2024, 6);
        // A month without records must both show nodata and drop the adapter, so May's rows do not
        // linger.
        await(() -> nodata.getVisibility() == View.VISIBLE && list.getAdapter() == null);
    }

    /**
     * Taps the month label to open the dialog, sets both pickers and confirms; it assumes the
     * latest dialog is a PickerTime and throws ClassCastException otherwise.
     */
    private static void pick(MyattendanceActivity activity, int year, int month) {
        activity.findViewById(R.id.tv_month).performClick();
        PickerTime picker = (PickerTime) ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.np_year)).setValue(year);
        ((NumberPicker) picker.findViewById(R.id.np_month)).setValue(month);
        // Confirming is what reloads the records for the chosen month.
        picker.getButton(PickerTime.BUTTON_POSITIVE).performClick();
    }
}
