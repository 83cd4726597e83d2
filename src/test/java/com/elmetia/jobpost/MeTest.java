/*
 * Robolectric tests of the me tab and the screens it opens, against the seeded server. meTab logs
 * a user in, starts MainActivity, taps the me tab and idles the main looper. open then taps one
 * entry, checks which screen was launched and starts that screen from its intent. Tests change
 * server rows directly and then pause and resume or reopen to see the change, and after each UI
 * action they check the server tables. pickAvatar feeds a picture to the app through a registered
 * content stream and a delivered activity result. It then compares the bytes the server serves
 * with the seeded file.
 */
package com.elmetia.jobpost;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elmetia.jobpost.activity.LiveAllowancesActivity;
import com.elmetia.jobpost.activity.MainActivity;
import com.elmetia.jobpost.activity.MySetActivity;
import com.elmetia.jobpost.activity.MyattendanceActivity;
import com.elmetia.jobpost.activity.MypostActivity;
import com.elmetia.jobpost.activity.MypurseActivity;
import com.elmetia.jobpost.activity.PersonInfoActivity;
import com.elmetia.jobpost.activity.ResumeManagerActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The me tab: profile, balance, daily sign-in, QR code, manager, personal info, resume and posts.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTest extends ServerTestBase {
    private static String text(Object view) {
        // Fails with a ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    private static ActivityController<MainActivity> meTab(String appUserId, String phone, String realname) {
        login(appUserId, phone, realname);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tv_me).performClick();
        // Idling runs the tab switch so the me tab's views exist before any test looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps the me tab's entry and starts the screen it opens. */
    private static <T extends Activity> T open(MainActivity main, int entry, Class<T> screen) {
        main.findViewById(entry).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The launched class is checked before building, so a wrong entry fails here and not
        // inside another screen's setup.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void profileAndBalanceAgainOnResumeAndTheLinks() throws Exception {
        ActivityController<MainActivity> controller = meTab("u1", "13800000001", "张伟");
        final MainActivity main = controller.get();
        // The account line is prefixed and the balance is shown with two decimals, so the seeded
        // 100 reads "100.00".
        await(() -> text(main.findViewById(R.id.tv_myname)).equals("账号：13800000001"));
        await(() -> text(main.findViewById(R.id.tv_platform_frag)).equals("100.00"));
        assertEquals("张伟", text(main.findViewById(R.id.tv_nick)));
        server.find("purses", "appUserId", "u1").addProperty("platformMoney", 120.5);
        server.find("users", "id", "u1").addProperty("realname", "张大伟");
        // Server rows were changed behind the page; pause and resume must fetch them again, so
        // 120.5 shows as "120.50" and the new name replaces the old one.
        controller.pause().resume();
        await(() -> text(main.findViewById(R.id.tv_platform_frag)).equals("120.50"));
        await(() -> text(main.findViewById(R.id.tv_nick)).equals("张大伟"));
        // Parallel arrays: tapping entries[i] must launch screens[i].
        int[] entries = {R.id.ll_lanbi, R.id.tv_subsidization, R.id.ll_my_myattendance, R.id.frame_set};
        Class<?>[] screens = {MypurseActivity.class, LiveAllowancesActivity.class, MyattendanceActivity.class, MySetActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void dailySignInOnceADay() throws Exception {
        // The page was built for another user; a login since then signs the new one in. Requests
        // run one at a time in the order sent, so no answer for the first user lands last.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.single());
        // The page is built for one user and another logs in before resume, so the balance and
        // sign-in state awaited below are the second user's.
        ActivityController<MainActivity> controller = meTab("u1", "13800000001", "张伟");
        login("u2", "13800000002", "李娜");
        controller.pause().resume();
        final MainActivity main = controller.get();
        final TextView sign = main.findViewById(R.id.tv_sign);
        await(() -> text(main.findViewById(R.id.tv_platform_frag)).equals("20.00"));
        await(() -> text(sign).equals("签到"));
        main.findViewById(R.id.frame_sigin).performClick();
        // One sign-in adds 0.5: 20.00 becomes 20.50 on screen and 20.5 on the server.
        await(() -> text(sign).equals("已签"));
        assertEquals("20.50", text(main.findViewById(R.id.tv_platform_frag)));
        assertEquals("20.5", server.find("purses", "appUserId", "u2").get("platformMoney").getAsString());
        // A new me tab for the same user already shows the day as signed.
        final MainActivity again = meTab("u2", "13800000002", "李娜").get();
        assertEquals("已签", text(again.findViewById(R.id.tv_sign)));
        again.findViewById(R.id.frame_sigin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A second tap on the same day leaves the balance at 20.5.
        assertEquals("20.5", server.find("purses", "appUserId", "u2").get("platformMoney").getAsString());
    }

    @Test
    public void qrCodeCarriesTheRegisterLinkWithThePhone() throws Exception {
        meTab("u1", "13800000001", "张伟").get().findViewById(R.id.fl_qr).performClick();
        // The QR code shows in a dialog; its bitmap is read from the dialog's image view.
        Bitmap qr = ((BitmapDrawable) ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // Pixels are copied as ARGB ints, which is the input RGBLuminanceSource takes for
        // decoding.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The decoded text is the register link, and its phone parameter is the logged-in user's
        // number.
        assertEquals("https://app.example:442/job-post-app/share/register?phone=13800000001", link);
    }

    @Test
    public void managerIsShownAndDialled() throws Exception {
        MainActivity main = meTab("u1", "13800000001", "张伟").get();
        main.findViewById(R.id.ll_my_mymanager).performClick();
        final android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog opens before the manager loads, so the wait is on the manager name.
        await(() -> text(dialog.findViewById(R.id.tv_managername)).equals("刘经理"));
        dialog.findViewById(R.id.tv_phone_mymanager).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }

    @Test
    public void personalInfoNicknameAndAvatar() throws Exception {
        final PersonInfoActivity info = open(meTab("u2", "13800000002", "李娜").get(), R.id.fl_toright, PersonInfoActivity.class);
        final EditText name = info.findViewById(R.id.et_personinfo_name);
        await(() -> text(info.findViewById(R.id.tv_personinfo_phone)).equals("13800000002"));
        assertEquals("李娜", name.getText().toString());
        name.setText("李小娜");
        info.findViewById(R.id.tv_personinfo_save).performClick();
        // Saving must update both the server row and the realname kept in the local preferences.
        await(() -> server.find("users", "id", "u2").get("realname").getAsString().equals("李小娜"));
        await(() -> "李小娜".equals(info.getSharedPreferences("test", 0).getString("realname", "")));
        pickAvatar(info, info.findViewById(R.id.iv_personinfo_avatar));
    }

    @Test
    public void avatarFromTheMeTab() throws Exception {
        MainActivity main = meTab("u1", "13800000001", "张伟").get();
        pickAvatar(main, main.findViewById(R.id.tv_myicon));
    }

    /** Taps the avatar, picks the seeded picture and waits until the server serves it as the avatar. */
    private static void pickAvatar(Activity activity, View avatar) throws Exception {
        // The user id is read before the tap, so the wait below watches the logged-in user's row.
        final String appUserId = activity.getSharedPreferences("test", 0).getString("appUserId", "");
        avatar.performClick();
        // The picker is started for a result, and that request is what receiveResult answers.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        String png = server.find("files", "id", "s1").get("data").getAsString();
        Uri picture = Uri.parse("content://media/picture/1");
        // The seeded file s1 is decoded from Base64 and registered as the content behind a made-up
        // picture URI.
        shadowOf(activity.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(Base64.getDecoder().decode(png)));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // A fileUrl ending in .jpg marks the upload as done.
        await(() -> server.find("users", "id", appUserId).get("fileUrl").getAsString().endsWith(".jpg"));
        URL url = new URL(server.find("users", "id", appUserId).get("fileUrl").getAsString());
        // The served bytes, re-encoded, must equal the seeded Base64, so the picture is uploaded
        // byte for byte.
        assertEquals(png, Base64.getEncoder().encodeToString(url.openStream().readAllBytes()));
    }

    @Test
    public void resumeEditsComeBackOnTheNextOpen() throws Exception {
        MainActivity main = meTab("u1", "13800000001", "张伟").get();
        ResumeManagerActivity resume = open(main, R.id.ll_jianliguanli, ResumeManagerActivity.class);
        final EditText school = resume.findViewById(R.id.et_resume_school);
        await(() -> school.getText().toString().equals("苏州第一中学"));
        school.setText("苏州职业学院");
        ((RadioButton) resume.findViewById(R.id.rb_resume_female)).setChecked(true);
        resume.findViewById(R.id.tv_resume_save).performClick();
        await(() -> server.find("resumes", "appUserId", "u1").get("graduationSchool").getAsString().equals("苏州职业学院"));
        final ResumeManagerActivity again = open(main, R.id.ll_jianliguanli, ResumeManagerActivity.class);
        await(() -> text(again.findViewById(R.id.et_resume_school)).equals("苏州职业学院"));
        // The ID number was not edited; it must survive the save unchanged.
        assertEquals("320501199001011234", text(again.findViewById(R.id.et_resume_idnumber)));
        assertEquals(true, ((RadioButton) again.findViewById(R.id.rb_resume_female)).isChecked());
    }

    private static ListView list(final Activity activity, final int id) throws Exception {
        // The list view may not exist until its tab has laid out, and its adapter stays null until
        // the data arrives, so both are checked.
        await(() -> activity.findViewById(id) != null && ((ListView) activity.findViewById(id)).getAdapter() != null);
        return activity.findViewById(id);
    }

    @Test
    public void myPostsByStateAndDeletion() throws Exception {
        // Giving post c11 one picture lets the recycling check see a row with pictures.
        server.find("communities", "id", "c11").addProperty("fileIds", "s1");
        // c12 is copied as c14 with a new title, so the pending tab holds two posts whose rows can
        // be told apart.
        JsonObject second = server.find("communities", "id", "c12").deepCopy();
        second.addProperty("id", "c14");
        second.addProperty("title", "第二条待审核");
        server.table("communities").add(second);
        MypostActivity posts = open(meTab("u2", "13800000002", "李娜").get(), R.id.ll_my_mypost, MypostActivity.class);
        final ListView published = list(posts, R.id.lv_yifabulist);
        assertEquals(6, published.getAdapter().getCount());
        // A recycled row drops the pictures of the post it showed.
        View first = published.getAdapter().getView(0, null, published);
        // Row 0 shows one picture; reusing its view for row 1 must leave that row's grid without
        // an adapter.
        assertEquals(1, ((GridView) first.findViewById(R.id.gridview_commen)).getAdapter().getCount());
        assertNull(((GridView) published.getAdapter().getView(1, first, published).findViewById(R.id.gridview_commen)).getAdapter());
        View row = published.getAdapter().getView(0, null, published);
        assertEquals("终于拿到第一个月工资了", text(row.findViewById(R.id.tv_title)));
        // In this list tv_zanicon deletes the post after the confirm dialog's positive button, so
        // the count goes from 6 to 5 and c11 leaves the server.
        row.findViewById(R.id.tv_zanicon).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> published.getAdapter().getCount() == 5);
        assertNull(server.find("communities", "id", "c11"));
        posts.findViewById(R.id.tv_yibohui).performClick();
        ListView rejected = list(posts, R.id.lv_yibohui);
        assertEquals("被驳回的帖子", text(rejected.getAdapter().getView(0, null, rejected).findViewById(R.id.tv_title)));
        posts.findViewById(R.id.tv_daishenhe).performClick();
        final ListView pending = list(posts, R.id.lv_daishenhe);
        assertEquals(2, pending.getAdapter().getCount());
        // Two delete taps before the first answer (held by the server's lock): one post goes, and
        // the row left is the one still on the server.
        synchronized (server) {
            pending.getAdapter().getView(0, null, pending).findViewById(R.id.tv_zanicon).performClick();
            pending.getAdapter().getView(1, null, pending).findViewById(R.id.tv_zanicon).performClick();
        }
        await(() -> pending.getAdapter().getCount() == 1);
        View left = pending.getAdapter().getView(0, null, pending);
        // The remaining row is looked up on the server by its title.
        assertNotNull(server.find("communities", "title", text(left.findViewById(R.id.tv_title))));
        left.findViewById(R.id.tv_zanicon).performClick();
        await(() -> pending.getAdapter().getCount() == 0);
        assertNull(server.find("communities", "id", "c12"));
        // After the last delete, both pending posts, c12 and its copy c14, are gone from the
        // server.
        assertNull(server.find("communities", "id", "c14"));
    }
}
