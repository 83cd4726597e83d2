/*
 * Drives MainActivity's messages tab under Robolectric against the test server: the three badge
 * counts, the conversation list that RongIM.receive fills, the chat dialog, system notifications
 * and delivery results. messagesTab builds a fresh MainActivity and switches to the tab, and badge
 * reads one badge as text. Each test logs a user in first and then waits with await, because the
 * tab fills its views from server answers that land only while the main looper runs. Where a click
 * should change data, the test reads the server's row afterwards, so the change is checked past
 * the screen.
 */
package com.elmetia.jobpost;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetia.jobpost.activity.DeliveryResultActivity;
import com.elmetia.jobpost.activity.MainActivity;
import com.elmetia.jobpost.activity.SystemNotificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import io.rong.imkit.RongIM;

import static com.elmetia.jobpost.FriendsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The messages tab with its badges and conversations, system notifications and delivery results.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends ServerTestBase {
    /**
     * Each call builds a new MainActivity through create, start and resume; the first test calls
     * it a second time to get a screen that loads the conversation list again.
     */
    private static ActivityController<MainActivity> messagesTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tv_message).performClick();
        return main;
    }

    /**
     * A hidden badge reads as "", so a test checks for "" rather than "0" when there is no count;
     * a visible badge showing 2 gives "2".
     */
    private static String badge(MainActivity main, int id) {
        TextView badge = main.findViewById(id);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    @Test
    public void badgesConversationsAndArrivingMessages() throws Exception {
        login("u1", "13800000001", "张伟");
        final MainActivity main = messagesTab().get();
        // Only this badge is awaited; the apply and delivery badges are asserted straight after it
        // has reached 2.
        await(() -> badge(main, R.id.tv_systemnotifinum).equals("2"));
        assertEquals("1", badge(main, R.id.tv_applynum));
        assertEquals("1", badge(main, R.id.tv_deliverynum));
        final ListView list = main.findViewById(R.id.lv_message);
        // Sets a fileUrl on u3's server row, pointing at this server, before any message from u3
        // arrives, so the conversation row is built with that URL.
        server.find("users", "id", "u3").addProperty("fileUrl", server.url() + "/file/upload/s1.jpg");
        // An incoming message from u3 takes the list from 0 rows to 1, with an unread count of 1.
        RongIM.receive("u3", "你好");
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals("王芳", text(list, 0, R.id.tv_shenqingjiluname));
        assertEquals("1", text(list, 0, R.id.tv_rongyunnum));
        // A second message from the same sender keeps one row and raises its unread count to 2.
        RongIM.receive("u3", "在吗");
        await(() -> "2".equals(text(list, 0, R.id.tv_rongyunnum)));
        // The row is built, then passed back as convertView; after this reuse its frame must still
        // hold exactly one child, so binding must not stack another view into it.
        View row = list.getAdapter().getView(0, null, list);
        list.getAdapter().getView(0, row, list);
        assertEquals(1, ((ViewGroup) row.findViewById(R.id.frame)).getChildCount());
        // Clicking the row opens an AlertDialog titled with the contact's name, whose view is the
        // EditText the reply is typed into.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        AlertDialog chat = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("王芳", shadowOf(chat).getTitle().toString());
        // The user answers: the chat's latest message is the user's own, and its row stays 王芳's.
        ((EditText) shadowOf(chat).getView()).setText("在的");
        chat.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        final MainActivity again = messagesTab().get();
        // The condition checks lv_message for null before counting, so it can run while the new
        // activity's list is not yet found.
        await(() -> again.findViewById(R.id.lv_message) != null && ((ListView) again.findViewById(R.id.lv_message)).getCount() == 1);
        assertEquals("王芳", text((ListView) again.findViewById(R.id.lv_message), 0, R.id.tv_shenqingjiluname));
        // A row view freshly built from the first screen's adapter now hides tv_rongyunnum, since
        // the chat has been read.
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.tv_rongyunnum).getVisibility());
        // Opening delivery results starts DeliveryResultActivity and hides the delivery badge,
        // while the apply badge keeps its 1.
        main.findViewById(R.id.ll_toudijieguo).performClick();
        assertEquals(DeliveryResultActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", badge(main, R.id.tv_deliverynum));
        assertEquals("1", badge(main, R.id.tv_applynum));
    }

    @Test
    public void openingANotificationMarksItReadAndTheBadgeDrops() throws Exception {
        login("u2", "13800000002", "李娜");
        ActivityController<MainActivity> main = messagesTab();
        // u2 starts with one unread system notification.
        await(() -> badge(main.get(), R.id.tv_systemnotifinum).equals("1"));
        main.get().findViewById(R.id.ll_xitongtongzhi).performClick();
        // The notification screen is built from the intent MainActivity actually started, so it
        // gets whatever extras that click put on it.
        SystemNotificationActivity notices = Robolectric.buildActivity(SystemNotificationActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        final ListView list = notices.findViewById(R.id.lv_systemnotification);
        await(() -> list.getAdapter() != null);
        assertEquals("欢迎加入", text(list, 0, R.id.tv_see_rule));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("欢迎使用JobPost，祝您早日找到好工作。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The notice is marked read on the server asynchronously, so the test polls until row m4
        // has type 1.
        await(() -> server.find("messages", "id", "m4").get("type").getAsInt() == 1);
        // Pausing and resuming MainActivity gives it a chance to refresh its counts; once m4 is
        // read, the notification badge is hidden.
        main.pause().resume();
        await(() -> badge(main.get(), R.id.tv_systemnotifinum).isEmpty());
    }

    @Test
    public void openingADeliveryResultTurnsItGrey() throws Exception {
        login("u2", "13800000002", "李娜");
        DeliveryResultActivity activity = Robolectric.buildActivity(DeliveryResultActivity.class).setup().get();
        final ListView list = activity.findViewById(R.id.lv_deliveryresult);
        await(() -> list.getAdapter() != null);
        // Colours come from resources so the comparison matches the app's palette: black for an
        // unopened result, tabnormalcolor for an opened one.
        final int black = activity.getResources().getColor(R.color.black);
        final int grey = activity.getResources().getColor(R.color.tabnormalcolor);
        assertEquals("您投递的【仓管】简历已被企业查看", text(list, 0, R.id.tv_result_text));
        assertEquals(black, color(list));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        await(() -> color(list) == grey);
        // Opening the result also sets resumeMessages row r3 to type 1 on the server.
        assertEquals(1, server.find("resumeMessages", "id", "r3").get("type").getAsInt());
    }

    /**
     * Builds a fresh row 0 view on each call, so repeated polls in await see the adapter's current
     * data rather than a stale view.
     */
    private static int color(ListView list) {
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_result_text)).getCurrentTextColor();
    }
}
