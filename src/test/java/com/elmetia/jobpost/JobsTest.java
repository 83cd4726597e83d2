/*
 * Robolectric tests that drive the job screens against the seeded test server: the all-jobs list
 * with its pay, welfare, newest and nearest filters, a job's details with résumé delivery and
 * dialling, and the company page with its recruiting tab. The helpers build each screen and wait
 * for its asynchronous load. allJobs stores a city before the list starts. click treats a new
 * adapter instance as the sign that the reload finished. next pops the intent an activity
 * launched. The "test" preferences and the server tables are state shared by the app and the
 * tests, so tests seed them before a screen starts and read them after the UI reports success.
 */
package com.elmetia.jobpost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetia.jobpost.activity.AllJobActivity;
import com.elmetia.jobpost.activity.CompanyDetailsActivity;
import com.elmetia.jobpost.activity.JobDetailsActivity;
import com.elmetia.jobpost.activity.LoginActivity;
import com.elmetia.jobpost.activity.MainActivity;
import com.elmetia.jobpost.adapter.FuliyaoqiuAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs as a user runs them: all jobs with their filters, a job's details, its company.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest extends ServerTestBase {
    /**
     * The same file the screens read and write here: allJobs stores the city in it, and the
     * location test reads the lat and lon the app saved after the grant.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE);
    }

    /** The job names the list shows. */
    private static String names(ListView list) {
        // Each row is inflated fresh with a null convertView, so no recycled row leaks an earlier
        // job's name; an empty adapter yields "[]" from the list's toString.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_name)).getText().toString());
        }
        return names.toString();
    }

    /** Clicks the view and waits until the server's answer has replaced the list. */
    private static String click(AllJobActivity activity, int id) throws Exception {
        // The adapter is captured before the tap so the wait below can tell the reload apart from
        // the list already on screen.
        final ListView list = activity.findViewById(R.id.lv_quanbuzhiweilist);
        final ListAdapter before = list.getAdapter();
        activity.findViewById(id).performClick();
        // Identity, not row count, marks the answer, so a filter that returns as many rows as
        // before still ends the wait; this condition only holds if the screen installs a new
        // adapter for each answer.
        await(() -> list.getAdapter() != before);
        return names(list);
    }

    private static AllJobActivity allJobs() throws Exception {
        // commit rather than apply, so the city is saved before setup starts the activity, and the
        // expected four jobs depend on it.
        prefs().edit().putString("city", "苏州").commit();
        AllJobActivity activity = Robolectric.buildActivity(AllJobActivity.class).setup().get();
        final ListView list = activity.findViewById(R.id.lv_quanbuzhiweilist);
        // The adapter stays null until the first answer arrives.
        await(() -> list.getAdapter() != null);
        // Baseline order of all four seeded jobs; the filtered and sorted results below are
        // subsets or reorderings of it.
        assertEquals("[普工, 质检员, 操作工, 叉车工]", names(list));
        return activity;
    }

    private static JobDetailsActivity job(String id) throws Exception {
        final JobDetailsActivity activity = Robolectric.buildActivity(JobDetailsActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        // jobDetailsModule is read by reflection because it is set only when the detail answer
        // arrives, and no view shows that plainly.
        await(() -> ReflectionHelpers.getField(activity, "jobDetailsModule") != null);
        return activity;
    }

    private static Intent next(Activity activity) {
        // getNextStartedActivity consumes the intent, so each call returns the following launch,
        // or null once none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void payPresetsAndCustomRanges() throws Exception {
        AllJobActivity activity = allJobs();
        // ll_xinzi opens the pay panel so that its preset and custom-range views can be tapped.
        activity.findViewById(R.id.ll_xinzi).performClick();
        // Two presets pick two different pairs, so each tap replaces the previous filter rather
        // than narrowing it.
        assertEquals("[质检员, 操作工]", click(activity, R.id.ll_xinziqiwang2));
        assertEquals("[普工, 叉车工]", click(activity, R.id.ll_xinziqiwang5));
        ((EditText) activity.findViewById(R.id.et_minnum)).setText("3600");
        ((EditText) activity.findViewById(R.id.et_maxnum)).setText("4500");
        // Custom range 3600 to 4500 keeps two of the four jobs.
        assertEquals("[普工, 质检员]", click(activity, R.id.tv_surebutton));
        ((EditText) activity.findViewById(R.id.et_maxnum)).setText("");
        // An empty maximum leaves only the lower bound of 3600, so three jobs pass.
        assertEquals("[普工, 质检员, 叉车工]", click(activity, R.id.tv_surebutton));
        ((EditText) activity.findViewById(R.id.et_minnum)).setText("99999999999");
        // A minimum of 99999999999 is past the int range; an empty list is still expected rather
        // than an error.
        assertEquals("[]", click(activity, R.id.tv_surebutton));
    }

    @Test
    public void welfareNewestAndNearestWithTheLocationStoredOnceGranted_aTapOpensTheJobShown() throws Exception {
        // The GPS fix is simulated before MainActivity starts, so it is there to read once the
        // permission is granted.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.32);
        location.setLongitude(120.55);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(location);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Nothing is stored before the grant, which shows the location is saved only after
        // permission.
        assertEquals("", prefs().getString("lat", ""));
        grantAsked(main);
        // The coordinates are stored as strings: 31.32 becomes "31.32".
        assertEquals("31.32", prefs().getString("lat", ""));
        assertEquals("120.55", prefs().getString("lon", ""));

        AllJobActivity activity = allJobs();
        final ListView types = activity.findViewById(R.id.lv_welfaretype);
        activity.findViewById(R.id.ll_fuli).performClick();
        await(() -> types.getAdapter() != null);
        // The welfare types load only after ll_fuli is tapped; position 2 is the type chosen next.
        assertEquals("五险一金", ((TextView) types.getAdapter().getView(2, null, types)).getText().toString());
        final ListView list = activity.findViewById(R.id.lv_quanbuzhiweilist);
        types.performItemClick(null, 2, 2);
        // The welfare result comes back in a FuliyaoqiuAdapter, so the wait checks the adapter
        // type instead of using click.
        await(() -> list.getAdapter() instanceof FuliyaoqiuAdapter);
        assertEquals("[操作工]", names(list));
        // ll_all_buxian1 and ll_all_buxian2 drop the welfare filter and reorder all four jobs,
        // first by newest and then by distance from the stored coordinates.
        assertEquals("[普工, 操作工, 质检员, 叉车工]", click(activity, R.id.ll_all_buxian1));
        assertEquals("[操作工, 叉车工, 普工, 质检员]", click(activity, R.id.ll_all_buxian2));
        list.performItemClick(null, 0, 0);
        // Row 0 of the nearest order opens p3, so the tap follows the order shown, not the
        // baseline order.
        assertEquals("p3", next(activity).getStringExtra("id"));
    }

    @Test
    public void aFilterThatMatchesNothingShowsAnEmptyList() throws Exception {
        AllJobActivity activity = allJobs();
        activity.findViewById(R.id.ll_fuli).performClick();
        final ListView types = activity.findViewById(R.id.lv_welfaretype);
        await(() -> types.getAdapter() != null);
        final ListView list = activity.findViewById(R.id.lv_quanbuzhiweilist);
        // Welfare type 3 matches no seeded job, so the answer is an empty FuliyaoqiuAdapter.
        types.performItemClick(null, 3, 3);
        await(() -> list.getAdapter() instanceof FuliyaoqiuAdapter);
        assertEquals(0, list.getAdapter().getCount());
        // No location was granted in this test, so the nearest tap shows a toast instead of a
        // reload, which is why it is not awaited through click.
        activity.findViewById(R.id.ll_all_buxian2).performClick();
        assertEquals("未获取到位置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jobDetailsDeliverTheResumeAndDialTheManager() throws Exception {
        // Delivering needs a logged-in user.
        login("u2", "13800000002", "李娜");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        // p9 is not a seeded job, so its details never load; tapping the company row and the
        // deliver button must then start no activity.
        JobDetailsActivity missing = Robolectric.buildActivity(JobDetailsActivity.class, new Intent().putExtra("id", "p9")).setup().get();
        missing.findViewById(R.id.ll_joblistdetail).performClick();
        missing.findViewById(R.id.tv_deliverresume).performClick();
        assertNull(next(missing));
        final JobDetailsActivity activity = job("p1");
        assertEquals("普工", ((TextView) activity.findViewById(R.id.tv_jobdetailname)).getText().toString());
        assertEquals("华星电子", ((TextView) activity.findViewById(R.id.tv_name_fac)).getText().toString());
        assertEquals("底薪2500\n加班费另计", ((TextView) activity.findViewById(R.id.tv_salary)).getText().toString());
        activity.findViewById(R.id.tv_deliverresume).performClick();
        // The deliver button turns grey (0xFF999999) once the toast confirms delivery.
        await(() -> "投递成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0xFF999999, ((ColorDrawable) activity.findViewById(R.id.rl_deliverresume).getBackground()).getColor());
        // The newest delivery row is the last one in the table.
        JsonObject delivery = server.table("resumeDeliveries").get(server.table("resumeDeliveries").size() - 1).getAsJsonObject();
        assertEquals("u2 f1 p1", delivery.get("appUserId").getAsString() + " " + delivery.get("factoryId").getAsString()
                + " " + delivery.get("positionId").getAsString());
        assertTrue(server.table("resumeMessages").toString().contains("\"appUserId\":\"u2\",\"content\":\"您投递的【普工】简历已送达企业\""));

        // rl_kefu is tapped only after the msg field has been set, and the dial intent carries the
        // manager's number from that load.
        await(() -> ReflectionHelpers.getField(activity, "msg") != null);
        activity.findViewById(R.id.rl_kefu).performClick();
        Intent dial = next(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }

    @Test
    public void loggedOutDeliveringOrDialingOpensLogin() throws Exception {
        JobDetailsActivity activity = job("p2");
        activity.findViewById(R.id.tv_deliverresume).performClick();
        Intent login = next(activity);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("jobdetails", login.getStringExtra("jobdetails"));
        // Logged out, tapping deliver also finishes the details screen, so the next check starts a
        // new one.
        assertTrue(activity.isFinishing());
        activity = job("p2");
        activity.findViewById(R.id.rl_kefu).performClick();
        // Dialing while logged out opens login with a different extra from delivering, so each tap
        // can be told apart.
        assertEquals("jobdetailactivity", next(activity).getStringExtra("jobdetailactivity"));
        // No delivery for p2 was recorded by either tap.
        assertFalse(server.table("resumeDeliveries").toString().contains("p2"));
    }

    @Test
    public void companyIntroductionAndItsJobs() throws Exception {
        JobDetailsActivity job = job("p1");
        job.findViewById(R.id.ll_joblistdetail).performClick();
        Intent intent = next(job);
        assertEquals(CompanyDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The company screen is built from the launched intent so its extras carry over; the
        // controller is kept for the rotation below.
        ActivityController<CompanyDetailsActivity> controller = Robolectric.buildActivity(CompanyDetailsActivity.class, intent).setup();
        final CompanyDetailsActivity activity = controller.get();
        final TextView nature = activity.findViewById(R.id.tv_name_company);
        // The company nature is the first text filled in, so it marks the load as done.
        await(() -> nature.getText().length() > 0);
        assertEquals("外资企业", nature.getText().toString());
        assertEquals("苏州华星电子有限公司", ((TextView) activity.findViewById(R.id.tv_name_com)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_qiyejieshao_wenzi)).getText().toString().startsWith("华星电子成立于2005年"));
        activity.findViewById(R.id.tv_zaizhaogangwei).performClick();
        // Idling the main looper runs the tab switch before the recruiting list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        final ListView jobs = activity.findViewById(R.id.lv_recruitingjob);
        await(() -> jobs.getAdapter() != null);
        assertEquals(2, jobs.getAdapter().getCount());
        assertEquals("质检员", ((TextView) jobs.getAdapter().getView(1, null, jobs).findViewById(R.id.tv_job_name)).getText().toString());
        jobs.performItemClick(null, 1, 1);
        Intent open = next(activity);
        assertEquals(JobDetailsActivity.class.getName(), open.getComponent().getClassName());
        // Row 1 of the company's two jobs opens p2, the id behind the second job.
        assertEquals("p2", open.getStringExtra("id"));
        // A rotation keeps the two restored tabs and adds neither again.
        CompanyDetailsActivity rotated = controller.recreate().get();
        rotated.findViewById(R.id.tv_zaizhaogangwei).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreate, the fragment manager restores both tabs; tapping the tab again must
        // reuse them, so the count stays at 2.
        assertEquals(2, rotated.getSupportFragmentManager().getFragments().size());
    }
}
