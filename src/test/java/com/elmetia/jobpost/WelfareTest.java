/*
 * Runs the welfare features against the test server: the welfare tab, the activity centre with
 * pull-up paging, web pages, today's welfare, the quantity stepper, the gift shop and exchange,
 * exchange records, addresses and the region picker with its downloadable zip. text, open, field,
 * picker and gift are shared helpers. field reads a server row, so tests compare stored values
 * before and after an action. gift logs in u1 and waits until the default address has loaded
 * before any click. serverDown and Welfare.publish change what the server gives out, so both are
 * undone in finally blocks for the tests that follow.
 */
package com.elmetia.jobpost;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elmetia.jobpost.activity.*;
import com.elmetia.jobpost.module.Address;
import com.elmetia.jobpost.module.AddressDictionary;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import server.Welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The welfare tab, activities, web pages, gifts and their exchange, addresses and regions. */
@RunWith(RobolectricTestRunner.class)
public class WelfareTest extends ServerTestBase {
    /**
     * Reads a TextView under any root, such as a list row built outside layout; a missing id fails
     * with a NullPointerException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // Searching from the decor view finds ids anywhere in the activity's window, including
        // views its tabs added.
        return text(activity.getWindow().getDecorView(), id);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A field of a row: u* rows by appUserId, others by id. */
    static String field(String table, String id, String field) {
        // So "u1" finds its purses row by appUserId, while "gf1" or "ad4" match on id; a missing
        // row fails with a NullPointerException, and a number field reads as its text, such as
        // "3".
        return server.find(table, id.startsWith("u") ? "appUserId" : "id", id).get(field).getAsString();
    }

    static ListView picker(Intent intent, int rows) throws Exception {
        ListView list = open(AddressActivity.class, intent).findViewById(R.id.lv_list);
        // Waits for exactly rows entries; any other count times out.
        await(() -> list.getCount() == rows);
        return list;
    }

    static GridcornDetailActivity gift(String id) throws Exception {
        login("u1", "13800000001", "张伟");
        GridcornDetailActivity detail = open(GridcornDetailActivity.class, new Intent().putExtra("giftid", id));
        // Waiting for the default address 科技园1号 means the detail screen has loaded before any
        // exchange is tried.
        await(() -> text(detail, R.id.tv_default).equals("科技园1号"));
        return detail;
    }

    @Test
    public void welfareTabListsActivitiesAndRedPackets() throws Exception {
        login("u1", "13800000001", "张伟");
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.tv_welfare).performClick();
        // The null check lets the condition run before tv_packet_num can be found; the wait ends
        // only when u1 shows two packets and four activities are listed.
        await(() -> main.findViewById(R.id.tv_packet_num) != null && text(main, R.id.tv_packet_num).equals("我的红包：2")
                && ((ListView) main.findViewById(R.id.lv_wealfare_activity)).getCount() == 4);
        ListView list = main.findViewById(R.id.lv_wealfare_activity);
        // Row 2 is activity a2, whose page URL and id go into the started intent.
        list.performItemClick(null, 2, 2);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals("https://h5.example/a2", web.getStringExtra("url"));
        assertEquals("a2", web.getStringExtra("id"));
        main.findViewById(R.id.iv_game).performClick();
        // The iv_game icon starts its screen with type 1.
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));
    }

    @Test
    public void centerLoadsMoreOnPullUp() throws Exception {
        CenterActivity center = open(CenterActivity.class, new Intent().putExtra("type", 0));
        ListView list = center.findViewById(R.id.lv_wealfare_activity);
        await(() -> list.getCount() == 10);
        // Selecting the last of 10 rows, then waiting until the list cannot scroll further down,
        // puts it at the bottom, where an upward drag counts as a pull-up.
        list.setSelection(9);
        await(() -> !list.canScrollVertically(1));
        long t = SystemClock.uptimeMillis();
        // Each pair is an action and a y: a down at 400, moves to 300 and 100, and an up at 100
        // make a 300-pixel upward drag on srl_center, all with event time t.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            center.findViewById(R.id.srl_center).dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        // The pull-up loads the next page, taking the list from 10 rows to 11; row 10 is a11.
        await(() -> list.getCount() == 11);
        list.performItemClick(null, 10, 10);
        assertEquals("https://h5.example/a11", shadowOf(center).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void webPageLoadsItsUrl() {
        WebviewActivity web = open(WebviewActivity.class, new Intent().putExtra("url", "https://h5.example/a1"));
        assertEquals("https://h5.example/a1", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void todaysWelfareOpensItsDetails() throws Exception {
        PlatformActivity platform = open(PlatformActivity.class, null);
        ListView list = platform.findViewById(R.id.lv_todaywelfarelist);
        // Row 1 of the two listed is the summer activity; the details screen is built from the
        // intent it started.
        await(() -> list.getCount() == 2);
        list.performItemClick(null, 1, 1);
        JobActiviyDetailsActivity details = open(JobActiviyDetailsActivity.class, shadowOf(platform).getNextStartedActivity());
        assertEquals("夏季送清凉", text(details, R.id.mytext));
        assertEquals("七月起车间每日供应绿豆汤", text(details, R.id.tv_activity_detail));
    }

    @Test
    public void stepperStopsAtFifty() {
        NumActivity num = open(NumActivity.class, null);
        // 55 taps go past the cap, so the amount stops at 50.
        for (int i = 0; i < 55; i++) {
            num.findViewById(R.id.btn_increase).performClick();
        }
        assertEquals("50", text(num, R.id.tv_amount));
    }

    @Test
    public void shopShowsGiftsAndBalance() throws Exception {
        login("u2", "13800000002", "李娜");
        GiftExchangeActivity shop = open(GiftExchangeActivity.class, null);
        GridView grid = shop.findViewById(R.id.gridview_platformcorn);
        // u2 sees three gifts and a balance of 20.00; row 0 opens gift gf1.
        await(() -> grid.getCount() == 3 && text(shop, R.id.tv_gift_num).equals("20.00"));
        grid.performItemClick(null, 0, 0);
        assertEquals("gf1", shadowOf(shop).getNextStartedActivity().getStringExtra("giftid"));
    }

    @Test
    public void exchangeTakesTheQuantityChosenAndTheBalance() throws Exception {
        GridcornDetailActivity detail = gift("gf1");
        detail.findViewById(R.id.tv_select_num).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.list_num)).performItemClick(null, 1, 1);
        assertEquals("60.00", text(detail, R.id.tv_total));
        detail.findViewById(R.id.ll_adddress).performClick();
        Intent choose = shadowOf(detail).getNextStartedActivity();
        // The address result is delivered by hand, as the chooser is never built here; ad2 is what
        // the saved record is later found by.
        shadowOf(detail).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("addressId", "ad2").putExtra("address", "工业园2号"));
        double balance = Double.parseDouble(field("purses", "u1", "platformMoney"));
        detail.findViewById(R.id.tv_redeemnow).performClick();
        await(detail::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // Doubles are compared within 0.001, so the balance must fall by 60 give or take rounding.
        assertEquals(balance - 60, Double.parseDouble(field("purses", "u1", "platformMoney")), 0.001);
        // The gift's stock is read back as "3" after the exchange of 2.
        assertEquals("3", field("gifts", "gf1", "number"));
        JsonObject record = server.find("giftRecords", "addressId", "ad2");
        assertEquals(2, record.get("num").getAsInt());
        // The trade for the exchange is found by the gift record's createTime, tying the two rows
        // together.
        assertEquals("兑换保温杯", server.find("trades", "createTime", record.get("createTime").getAsString()).get("title").getAsString());
    }

    @Test
    public void exchangeOverTheBalanceIsRefused() throws Exception {
        GridcornDetailActivity detail = gift("gf2");
        String balance = field("purses", "u1", "platformMoney");
        detail.findViewById(R.id.tv_redeemnow).performClick();
        // The loop runs the main looper for a fixed ~1 second, 40 rounds of 25 ms, rather than
        // awaiting, because the expected outcome is that nothing changes: the screen stays open
        // and the balance is unchanged.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertFalse(detail.isFinishing());
        assertEquals(balance, field("purses", "u1", "platformMoney"));
    }

    @Test
    public void exchangeRecordsAreListed() throws Exception {
        login("u2", "13800000002", "李娜");
        ListView list = open(ExchangeRecordsActivity.class, null).findViewById(R.id.lv_records);
        await(() -> list.getCount() == 1);
        // u2's single record shows as name x quantity.
        assertEquals("雨伞 x1", text(list.getAdapter().getView(0, null, list), R.id.tv_record_name));
    }

    @Test
    public void chooseSetsTheDefaultAndReturnsTheAddress() throws Exception {
        login("u2", "13800000002", "李娜");
        AddressChooseActivity choose = open(AddressChooseActivity.class, null);
        ListView list = choose.findViewById(R.id.lv_address);
        // getChildCount counts rows that are laid out, so the rows' own views can be clicked
        // below.
        await(() -> list.getChildCount() == 2);
        // Setting row 1 as default relabels it and clears row 0; on the server ad4's flag becomes
        // 1 and ad3's becomes 0.
        list.getChildAt(1).findViewById(R.id.tv_set_default).performClick();
        await(() -> text(list.getChildAt(1), R.id.tv_set_default).equals("默认地址"));
        assertEquals("设为默认", text(list.getChildAt(0), R.id.tv_set_default));
        assertEquals("1", field("addresses", "ad4", "flag"));
        assertEquals("0", field("addresses", "ad3", "flag"));
        list.performItemClick(list.getChildAt(1), 1, 1);
        // Tapping a row returns its addressId as the chooser's result.
        assertEquals("ad4", shadowOf(choose).getResultIntent().getStringExtra("addressId"));
    }

    @Test
    public void addEditAndDeleteAnAddress() throws Exception {
        login("u2", "13800000002", "李娜");
        AddressEditActivity add = open(AddressEditActivity.class, null);
        ((EditText) add.findViewById(R.id.et_name)).setText("王芳");
        ((EditText) add.findViewById(R.id.et_phoe)).setText("13800000003");
        ((EditText) add.findViewById(R.id.et_address)).setText("天河路8号");
        add.findViewById(R.id.tv_chose_address).performClick();
        AddressDictionary region = new AddressDictionary();
        region.setProvince("广东省");
        region.setCity("广州市");
        region.setArea("天河区");
        // The region comes back as an AddressDictionary, as from the region picker, with province,
        // city and area set.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("address", region));
        add.findViewById(R.id.mytext2).performClick();
        await(add::isFinishing);
        // Saving returns the new Address, with the id the server gave it, in the result intent.
        Address added = (Address) shadowOf(add).getResultIntent().getSerializableExtra("address");
        assertEquals("天河区", field("addresses", added.getId(), "areasName"));
        // type 1 opens the editor on an existing address, and the region shows as the three names
        // joined by spaces.
        Intent intent = new Intent().putExtra("type", 1).putExtra("address", added);
        AddressEditActivity edit = open(AddressEditActivity.class, intent);
        assertEquals("广东省 广州市 天河区", text(edit, R.id.tv_chose_address));
        ((EditText) edit.findViewById(R.id.et_address)).setText("天河路9号");
        edit.findViewById(R.id.mytext2).performClick();
        await(edit::isFinishing);
        assertEquals("天河路9号", field("addresses", added.getId(), "address"));
        ActivityController<AddressChooseActivity> choose = Robolectric.buildActivity(AddressChooseActivity.class).setup();
        ListView list = choose.get().findViewById(R.id.lv_address);
        // The chooser now lists three addresses, the new one third; its edit button starts the
        // editor the test deletes from.
        await(() -> list.getChildCount() == 3);
        list.getChildAt(2).findViewById(R.id.tv_edit).performClick();
        AddressEditActivity delete = open(AddressEditActivity.class, shadowOf(choose.get()).getNextStartedActivity());
        delete.findViewById(R.id.tv_delete).performClick();
        await(delete::isFinishing);
        // A delete finishes the editor with result code 100.
        assertEquals(100, shadowOf(delete).getResultCode());
        assertNull(server.find("addresses", "id", added.getId()));
        // Rotated while the editor was open: the result reaches a chooser whose list is loading
        // (the server answers once the lock is let go).
        AddressChooseActivity rotated;
        synchronized (server) {
            rotated = choose.recreate().get();
            shadowOf(rotated).callOnActivityResult(1002, 100, shadowOf(delete).getResultIntent());
        }
        ListView reloaded = rotated.findViewById(R.id.lv_address);
        // The recreated chooser gets the delete result and reloads; once the server lock is
        // released, it lists the two addresses that remain.
        await(() -> reloaded.getCount() == 2);
    }

    @Test
    public void regionPickerReturnsProvinceCityAndArea() throws Exception {
        // With the file server out of reach the bundled regions are listed as they are.
        serverDown();
        try {
            picker(new Intent(), 3);
        } finally {
            serverUp();
        }
        // With the server back, the picker again lists 3 provinces; row 1 leads to 2 cities, and
        // city row 0 leads to 2 areas.
        ListView provinces = picker(new Intent(), 3);
        provinces.performItemClick(null, 1, 1);
        ListView cities = picker(shadowOf((Activity) provinces.getContext()).getNextStartedActivity(), 2);
        cities.performItemClick(null, 0, 0);
        ListView areas = picker(shadowOf((Activity) cities.getContext()).getNextStartedActivity(), 2);
        areas.performItemClick(null, 1, 1);
        // The area screen ends the chain, returning province, city and area together as one
        // AddressDictionary.
        AddressDictionary region = (AddressDictionary) shadowOf((Activity) areas.getContext()).getResultIntent().getSerializableExtra("address");
        assertEquals("广东省 广州市 天河区", region.getProvince() + " " + region.getCity() + " " + region.getArea());
    }

    @Test
    public void aChangedZipIsDownloaded() throws Exception {
        // Builds in memory a zip with a single province.json entry that lists one province.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("province.json"));
            out.write("[{\"provinceid\":\"650000\",\"province\":\"新疆\"}]".getBytes("UTF-8"));
        }
        Welfare.publish(server, "province", zip.toByteArray());
        try {
            // Once the changed zip is published, the picker shows just that one province.
            assertEquals("新疆", picker(new Intent(), 1).getAdapter().getItem(0).toString());
        } finally {
            // Republishing the bundled province.zip from the app's assets in finally gives later
            // tests the regions they expect.
            Welfare.publish(server, "province", Files.readAllBytes(Paths.get("src/main/assets/province.zip")));
        }
    }
}
