/*
 * Covers the friend screens by reading adapter rows, tapping them and checking the test server's
 * friendsApply and friends tables. request waits for enough rows, checks the name in the row and
 * taps it; has scans a table for a from/to pair, choosing field names by table. Users u1 to u4 are
 * logged in in turn through the base class, and the phone book test registers its own contacts
 * provider before starting the screen.
 */
package com.elmetia.jobpost;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetia.jobpost.activity.ApplicationsRecordActivity;
import com.elmetia.jobpost.activity.FriendrecommendationActivity;
import com.elmetia.jobpost.fragment.FragCommendFriend;
import com.elmetia.jobpost.fragment.FragContactList;
import com.elmetia.jobpost.fragment.FragNearbylist;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Friends: the friend list and its chat, people recommended, nearby and in the phone book, and
 * friend requests.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest extends ServerTestBase {
    /**
     * Package-private so other tests in the package can read a row's text; each call builds the
     * row fresh with no recycled view.
     */
    static String text(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    /** Waits for the list's rows, taps the row and waits for the request-sent toast. */
    private static void request(final ListView list, int row, String name) throws Exception {
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > row);
        assertEquals(name, text(list, row, R.id.tv_friend_name));
        // The fresh row view is passed with row as both position and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        await(() -> "好友申请已发送！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Whether the server holds a request (friendsApply) or a friendship (friends) between the two. */
    private static boolean has(String table, String from, String to) {
        // Only the friends table uses appUserId/friendId; every other table name is read with the
        // request fields fromUserId/toUserId.
        String[] fields = table.equals("friends") ? new String[]{"appUserId", "friendId"} : new String[]{"fromUserId", "toUserId"};
        for (JsonElement row : server.table(table)) {
            JsonObject o = row.getAsJsonObject();
            // Direction matters: a row from B to A does not count for has(table, A, B).
            if (o.get(fields[0]).getAsString().equals(from) && o.get(fields[1]).getAsString().equals(to)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void friendRowOpensTheChat() throws Exception {
        login("u1", "13800000001", "张伟");
        FriendrecommendationActivity activity = Robolectric.buildActivity(FriendrecommendationActivity.class).setup().get();
        final ListView list = activity.findViewById(R.id.lv_friendlayou1);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals("王芳", text(list, 0, R.id.tv_friend_name));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Tapping a friend opens an alert dialog whose title is that friend's name.
        assertEquals("王芳", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void recommendedPersonGetsTheRequest() throws Exception {
        login("u2", "13800000002", "李娜");
        FragCommendFriend activity = Robolectric.buildActivity(FragCommendFriend.class).setup().get();
        // Row 1 of u2's recommendations is u3, so the tap must store a request from u2 to u3.
        request(activity.findViewById(R.id.lv_friendlayou2), 1, "王芳");
        assertTrue(has("friendsApply", "u2", "u3"));
        // Gives u2 a picture and adds a second request to u3 from u4 with type 0, so u3's list
        // holds one requester with a picture and one without.
        server.find("users", "id", "u2").addProperty("fileUrl", server.url() + "/file/upload/s1.jpg");
        JsonObject apply = new JsonObject();
        apply.addProperty("id", "fa9");
        apply.addProperty("fromUserId", "u4");
        apply.addProperty("toUserId", "u3");
        apply.addProperty("type", 0);
        server.table("friendsApply").add(apply);
        login("u3", "13800000003", "王芳");
        ApplicationsRecordActivity records = Robolectric.buildActivity(ApplicationsRecordActivity.class).setup().get();
        final ListView list = records.findViewById(R.id.lv_applicationrecord);
        await(() -> list.getAdapter().getCount() == 2);
        assertEquals("李娜", text(list, 0, R.id.tv_record_name));
        // A recycled row of a requester without a picture drops the picture it showed.
        View row = list.getAdapter().getView(0, null, list);
        ImageView head = row.findViewById(R.id.iv_img_redpacket);
        // Waits for u2's picture to load into the fresh row.
        await(() -> head.getDrawable() != null);
        // Passing row as convertView reuses it, so head is the same ImageView now bound to u4's
        // request.
        list.getAdapter().getView(1, row, list);
        assertNull(head.getDrawable());
    }

    @Test
    public void nearbyPeopleNearestFirst() throws Exception {
        login("u3", "13800000003", "王芳");
        // The first start has no stored coordinates and toasts that no location was found; the
        // list is checked on a second activity built after lat/lon are saved.
        Robolectric.buildActivity(FragNearbylist.class).setup();
        assertEquals("未获取到位置", ShadowToast.getTextOfLatestToast());
        RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE).edit()
                .putString("lat", "31.30").putString("lon", "120.62").commit();
        FragNearbylist activity = Robolectric.buildActivity(FragNearbylist.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_friendlayou4);
        // Nearest first: row 0 is u4 at 3.3 km from the seeded point, then u2.
        request(list, 0, "赵强");
        assertEquals("距离3.3km", text(list, 0, R.id.tv_friend_info));
        assertEquals("李娜", text(list, 1, R.id.tv_friend_name));
        assertTrue(has("friendsApply", "u3", "u4"));
    }

    @Test
    public void phoneBookContactsAreMatchedByPhone() throws Exception {
        // Registers a provider under the com.android.contacts authority whose every query returns
        // two rows over the requested columns, one value each, so it fits a single-column
        // projection; one number carries spaces.
        ShadowContentResolver.registerProviderInternal("com.android.contacts", new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(projection);
                cursor.addRow(new Object[]{"138 0000 0004"});
                cursor.addRow(new Object[]{"10086"});
                return cursor;
            }

            // Only query returns data; the other provider methods return neutral values.
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        login("u2", "13800000002", "李娜");
        FragContactList activity = Robolectric.buildActivity(FragContactList.class).setup().get();
        // Granting what the screen asked for lets it go on to the contact upload and list checked
        // below.
        grantAsked(activity);
        ListView list = activity.findViewById(R.id.lv_friendlayou3);
        request(list, 0, "赵强");
        // Spaces are stripped, giving 13800000004, which matches u4 alone, so the list has one row
        // while both numbers are uploaded comma-joined.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("13800000004,10086", server.find("mailLists", "appUserId", "u2").get("mailList").getAsString());
        assertTrue(has("friendsApply", "u2", "u4"));
    }

    @Test
    public void agreeingMakesFriendsAndNoRequestsShowNodata() throws Exception {
        login("u1", "13800000001", "张伟");
        ApplicationsRecordActivity activity = Robolectric.buildActivity(ApplicationsRecordActivity.class).setup().get();
        final ListView list = activity.findViewById(R.id.lv_applicationrecord);
        await(() -> list.getAdapter().getCount() == 1);
        final View row = list.getAdapter().getView(0, null, list);
        assertEquals("赵强", ((TextView) row.findViewById(R.id.tv_record_name)).getText().toString());
        assertEquals("添加", ((TextView) row.findViewById(R.id.tv_add)).getText().toString());
        // Accepting u4's request turns the button text to 已添加, re-read from a fresh row, and the
        // server stores u4 with u1 as friend.
        row.findViewById(R.id.tv_add).performClick();
        await(() -> "已添加".equals(text(list, 0, R.id.tv_add)));
        assertTrue(has("friends", "u4", "u1"));
        // u2 has no pending requests, so a new records screen shows nodata.
        login("u2", "13800000002", "李娜");
        final View nodata = Robolectric.buildActivity(ApplicationsRecordActivity.class).setup().get().findViewById(R.id.nodata);
        await(() -> nodata.getVisibility() == View.VISIBLE);
    }
}
