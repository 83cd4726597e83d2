/*
 * Tests MainActivity's home tab, the city picker and the search screen against the test server's
 * positions and stations tables. Each home() call stores a city, grants fine location and waits
 * for the recommended job list to be filled before the test touches it. Helpers list a TextView's
 * text for every adapter row, read a view's text, take the next started intent and fake a vertical
 * drag for pull-to-refresh and pull-up. Robolectric only records started intents, so tests build
 * the target activity themselves from the captured intent when they need it.
 */
package com.elmetia.jobpost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetia.jobpost.activity.*;
import com.elmetia.jobpost.util.SharedUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: carousel and recommended jobs, the city, search, shortcuts and sharing the app. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ServerTestBase {
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE);
    }

    /** The text of the view with this id in each row the list shows. */
    private static String rows(AdapterView<?> list, int id) {
        // Builds every row fresh from the adapter, so rows off screen count too; the result prints
        // like [a, b].
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return rows.toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Consumes the intent, returning null when nothing was started since the last call.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static MainActivity home(String city) throws Exception {
        prefs().edit().putString("city", city).commit();
        // Granted before setup, since permission checks made while the activity starts see only
        // what was granted by then.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.lv_tuijianzhiweilist);
        // A non-null adapter shows the job request has answered; a city with no jobs still gets
        // one, with nodata shown instead.
        await(() -> list.getAdapter() != null);
        return main;
    }

    /**
     * Sends down, move and up at x 10 from y 300, all at time 0; a positive dy drags down to
     * refresh, a negative one drags up.
     */
    static void drag(View view, float dy) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 300 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 300 + dy, 0));
    }

    @Test
    public void carouselAndTheCitysJobs_pullToRefreshAndForAll() throws Exception {
        MainActivity main = home("苏州");
        ListView list = main.findViewById(R.id.lv_tuijianzhiweilist);
        // Suzhou's four recommended jobs in server order.
        assertEquals("[普工, 质检员, 操作工, 叉车工]", rows(list, R.id.tv_name));
        // Tapping position 2 opens the details of the third job, p3.
        list.performItemClick(null, 2, 2);
        assertEquals("p3", next(main).getStringExtra("id"));
        ViewPager pager = main.findViewById(R.id.viewpager);
        await(() -> pager.getAdapter() != null);
        // Two carousel items; each instantiated page must get its picture loaded.
        assertEquals(2, pager.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            ImageView picture = ((View) pager.getAdapter().instantiateItem(pager, i)).findViewById(R.id.view_item);
            await(() -> picture.getDrawable() != null);
        }
        ((View) pager.getAdapter().instantiateItem(pager, 1)).findViewById(R.id.view_item).performClick();
        Intent web = next(main);
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example/c2", web.getStringExtra("url"));

        // Gson's deepCopy of the first position gives the new job p9 the same fields, so it
        // matches the city like the rest; a pull-down must then bring a new adapter.
        JsonObject added = server.table("positions").get(0).getAsJsonObject().deepCopy();
        added.addProperty("id", "p9");
        added.addProperty("name", "保安");
        server.table("positions").add(added);
        ListAdapter before = list.getAdapter();
        drag(main.findViewById(R.id.srl_mainjob), 300);
        await(() -> list.getAdapter() != before);
        // Removed once loaded so later steps see the original table; the list already holds the
        // five jobs.
        server.table("positions").remove(added);
        assertEquals("[普工, 质检员, 操作工, 叉车工, 保安]", rows(list, R.id.tv_name));
        ViewGroup refresh = main.findViewById(R.id.srl_mainjob);
        // The list is scrolled to its end first, then an upward drag is expected to open
        // AllJobActivity.
        refresh.getChildAt(0).scrollTo(0, 10000);
        drag(refresh, -300);
        assertEquals(AllJobActivity.class.getName(), next(main).getComponent().getClassName());

        // A city with no jobs shows the nodata view.
        main = home("无锡");
        assertEquals(View.VISIBLE, main.findViewById(R.id.nodata).getVisibility());
    }

    @Test
    public void choosingTheCityReloadsTheList_theStationSavedLessItsSuffix() throws Exception {
        // A third station with the 市 suffix and staus 1, so the picker lists it after the two
        // existing ones.
        JsonObject harbin = new JsonObject();
        harbin.addProperty("station", "哈尔滨市");
        harbin.addProperty("staus", 1);
        server.table("stations").add(harbin);
        MainActivity main = home("苏州");
        main.findViewById(R.id.ll_city).performClick();
        Intent pick = next(main);
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, pick).setup().get();
        AdapterView<?> grid = location.findViewById(R.id.gridView_country);
        await(() -> grid.getAdapter() != null);
        assertEquals("[苏州市, 上海市, 哈尔滨市]", rows(grid, R.id.tv_location_country));
        // Picking item 1, 上海市, finishes the picker at once.
        grid.performItemClick(null, 1, 1);
        assertTrue(location.isFinishing());
        ListView list = main.findViewById(R.id.lv_tuijianzhiweilist);
        ListAdapter before = list.getAdapter();
        // The result comes back as RESULT_CANCELED with no data, yet the home list reloads for
        // Shanghai, so the choice reaches the home screen by another route than the result data.
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
        await(() -> list.getAdapter() != before);
        assertEquals("[仓管]", rows(list, R.id.tv_name));
        // The label shows the city without the 市 suffix.
        assertEquals("上海", text(main, R.id.tv_citytext));

        // A second picker opened without an intent; the station is removed from the server after
        // the grid loaded, so the tap uses the grid's own copy.
        AdapterView<?> stations = Robolectric.buildActivity(LocationActivity.class).setup().get().findViewById(R.id.gridView_country);
        await(() -> stations.getAdapter() != null);
        server.table("stations").remove(harbin);
        stations.performItemClick(null, 2, 2);
        // The saved city is the station name minus its trailing 市: 哈尔滨市 becomes 哈尔滨.
        assertEquals("哈尔滨", prefs().getString("city", ""));
    }

    /**
     * Types the words, taps search and waits until the job count label, the job list and the
     * company list all show the expected counts, then checks the company count label.
     */
    private static void search(SearchActivity search, String words, int jobs, int companies) throws Exception {
        ((EditText) search.findViewById(R.id.et_search)).setText(words);
        ListView jobList = search.findViewById(R.id.lv_job);
        ListView companyList = search.findViewById(R.id.lv_company);
        search.findViewById(R.id.tv_search).performClick();
        // Waiting on the label and both lists together keeps a previous search's results from
        // satisfying the check early.
        await(() -> text(search, R.id.tv_jobcount).equals("职位（" + jobs + "）") && jobList.getAdapter() != null
                && jobList.getAdapter().getCount() == jobs && companyList.getAdapter().getCount() == companies);
        assertEquals("企业（" + companies + "）", text(search, R.id.tv_companycount));
    }

    @Test
    public void searchTheCitysJobsAndFactories_keepingTheWords() throws Exception {
        MainActivity main = home("苏州");
        main.findViewById(R.id.search_et_input).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next(main)).setup().get();
        // 工 matches three of Suzhou's four jobs; 质检员 does not contain it.
        search(search, "工", 3, 0);
        ListView jobs = search.findViewById(R.id.lv_job);
        assertEquals("[普工, 操作工, 叉车工]", rows(jobs, R.id.tv_name));
        jobs.performItemClick(null, 1, 1);
        // Row 1 of these results is p3, the same job as row 2 on the home list.
        assertEquals("p3", next(search).getStringExtra("id"));
        search(search, "恒力", 0, 1);
        ListView companies = search.findViewById(R.id.lv_company);
        assertEquals("[恒力精密]", rows(companies, R.id.tv_factoryName));
        companies.performItemClick(null, 0, 0);
        Intent company = next(search);
        assertEquals(CompanyDetailsActivity.class.getName(), company.getComponent().getClassName());
        // The company row passes factory id, picture URL and full name as three extras, joined
        // here so one assertion checks them all.
        assertEquals("f2 " + server.url() + "/file/factory/f2.png 苏州恒力精密机械有限公司", company.getStringExtra("factoryId")
                + " " + company.getStringExtra("fileUrl") + " " + company.getStringExtra("allname"));

        // A new screen lists the saved searches newest first; tapping 工 reruns it, and clearing
        // empties both the list and the stored history.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView history = again.findViewById(R.id.lv_history);
        assertEquals("[恒力, 工]", rows(history, android.R.id.text1));
        history.performItemClick(null, 1, 1);
        await(() -> text(again, R.id.tv_jobcount).equals("职位（3）"));
        again.findViewById(R.id.tv_clear).performClick();
        assertEquals(0, history.getCount());
        assertTrue(SharedUtil.getGuideList(again).isEmpty());
    }

    @Test
    public void aSearchThatFindsNothing() throws Exception {
        // The city is stored directly because this test skips the home screen.
        prefs().edit().putString("city", "苏州").commit();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search(search, "厨师", 0, 0);
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_nodata).getVisibility());
    }

    @Test
    public void shortcutsOpenTheirScreensLoggedIn_registerOtherwise() throws Exception {
        MainActivity main = home("苏州");
        // Shortcuts pair by index with the extra each passes to the register screen when nobody is
        // logged in; each extra's value equals its key.
        int[] ids = {R.id.ll_workplaceflash, R.id.ll_friendrecommendation, R.id.ll_daka, R.id.ll_sharesoftware};
        String[] extras = {"workflashactivity", "friendrecommendationactivity", "clockactivity", "showshare"};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            Intent register = next(main);
            assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
            assertEquals(extras[i], register.getStringExtra(extras[i]));
        }
        // Today's welfare opens PlatformActivity even while logged out.
        main.findViewById(R.id.ll_todaywelfare).performClick();
        assertEquals(PlatformActivity.class.getName(), next(main).getComponent().getClassName());
        // After login on the same screen, the first three shortcuts open their own screens;
        // sharing is covered by the next test.
        login("u1", "13800000001", "张伟");
        Class<?>[] screens = {WorkFlashActivity.class, FriendrecommendationActivity.class, ClockActivity.class};
        for (int i = 0; i < screens.length; i++) {
            main.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), next(main).getComponent().getClassName());
        }
    }

    @Test
    public void sharingTheAppLinksTheUsersPhone() throws Exception {
        login("u1", "13800000001", "张伟");
        MainActivity main = home("苏州");
        // Sharing starts nothing at once, so the null check must come before the wait for the
        // intent that appears later.
        main.findViewById(R.id.ll_sharesoftware).performClick();
        assertNull(shadowOf(main).peekNextStartedActivity());
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The chooser intent carries the share intent in EXTRA_INTENT; its text ends with a
        // register link holding u1's phone.
        Intent share = next(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("register?phone=13800000001"));
    }
}
