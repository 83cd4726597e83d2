package com.elmetia.jobpost;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elmetia.jobpost.activity.MainActivity;
import com.elmetia.jobpost.activity.MypostActivity;
import com.elmetia.jobpost.activity.PersonInfoActivity;
import com.elmetia.jobpost.activity.ResumeManagerActivity;
import com.elmetia.jobpost.util.MyManagerDialog;
import com.elmetia.jobpost.util.MyqrcodeDialog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The me tab: profile, balance, daily sign-in, QR code, manager, personal info, resume and posts.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTest extends ServerTestBase {
    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void qrCodeCarriesTheRegisterLinkWithThePhone() throws Exception {
        login("u1", "13800000001", "张伟");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new MyqrcodeDialog(main, R.style.dialog).show();
        Bitmap qr = ((BitmapDrawable) ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("https://app.example:442/job-post-app/share/register?phone=13800000001", link);
    }

    @Test
    public void managerIsShownAndDialled() throws Exception {
        login("u1", "13800000001", "张伟");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new MyManagerDialog(main, R.style.dialog).show();
        final MyManagerDialog dialog = (MyManagerDialog) ShadowDialog.getLatestDialog();
        await(() -> text(dialog.findViewById(R.id.tv_managername)).equals("刘经理"));
        dialog.findViewById(R.id.tv_phone_mymanager).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }

    @Test
    public void nicknameChangeReachesTheServerAndThePreferences() throws Exception {
        login("u2", "13800000002", "李娜");
        final PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        final EditText name = info.findViewById(R.id.et_personinfo_name);
        await(() -> text(info.findViewById(R.id.tv_personinfo_phone)).equals("13800000002"));
        assertEquals("李娜", name.getText().toString());
        name.setText("李小娜");
        info.findViewById(R.id.tv_personinfo_save).performClick();
        await(() -> server.find("users", "id", "u2").get("realname").getAsString().equals("李小娜"));
        await(() -> "李小娜".equals(info.getSharedPreferences("test", 0).getString("realname", "")));
    }

    @Test
    public void avatarPickedIsUploadedAndSet() throws Exception {
        login("u1", "13800000001", "张伟");
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        info.findViewById(R.id.iv_personinfo_avatar).performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picture = Uri.parse("content://media/picture/1");
        shadowOf(info.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(
                Base64.getDecoder().decode(server.find("files", "id", "s1").get("data").getAsString())));
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        await(() -> server.find("users", "id", "u1").get("fileUrl").getAsString().endsWith(".jpg"));
        String url = server.find("users", "id", "u1").get("fileUrl").getAsString();
        assertEquals(server.find("files", "id", "s1").get("data").getAsString(),
                Base64.getEncoder().encodeToString(new URL(url).openStream().readAllBytes()));
    }

    private static ListView list(final Activity activity, final int id) throws Exception {
        await(() -> activity.findViewById(id) != null && ((ListView) activity.findViewById(id)).getAdapter() != null);
        return activity.findViewById(id);
    }

    @Test
    public void myPostsByStateAndDeletion() throws Exception {
        login("u2", "13800000002", "李娜");
        MypostActivity posts = Robolectric.buildActivity(MypostActivity.class).setup().get();
        final ListView published = list(posts, R.id.lv_yifabulist);
        assertEquals(6, published.getAdapter().getCount());
        View row = published.getAdapter().getView(0, null, published);
        assertEquals("终于拿到第一个月工资了", text(row.findViewById(R.id.tv_title)));
        row.findViewById(R.id.tv_zanicon).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> published.getAdapter().getCount() == 5);
        assertNull(server.find("communities", "id", "c11"));
        posts.findViewById(R.id.tv_yibohui).performClick();
        ListView rejected = list(posts, R.id.lv_yibohui);
        assertEquals("被驳回的帖子", text(rejected.getAdapter().getView(0, null, rejected).findViewById(R.id.tv_title)));
        posts.findViewById(R.id.tv_daishenhe).performClick();
        final ListView pending = list(posts, R.id.lv_daishenhe);
        pending.getAdapter().getView(0, null, pending).findViewById(R.id.tv_zanicon).performClick();
        await(() -> pending.getAdapter().getCount() == 0);
        assertNull(server.find("communities", "id", "c12"));
    }

    @Test
    public void resumeEditsComeBackOnTheNextOpen() throws Exception {
        login("u1", "13800000001", "张伟");
        final ResumeManagerActivity resume = Robolectric.buildActivity(ResumeManagerActivity.class).setup().get();
        final EditText school = resume.findViewById(R.id.et_resume_school);
        await(() -> school.getText().toString().equals("苏州第一中学"));
        school.setText("苏州职业学院");
        ((RadioButton) resume.findViewById(R.id.rb_resume_female)).setChecked(true);
        resume.findViewById(R.id.tv_resume_save).performClick();
        await(() -> server.find("resumes", "appUserId", "u1").get("graduationSchool").getAsString().equals("苏州职业学院"));
        final ResumeManagerActivity again = Robolectric.buildActivity(ResumeManagerActivity.class).setup().get();
        await(() -> text(again.findViewById(R.id.et_resume_school)).equals("苏州职业学院"));
        assertEquals("320501199001011234", text(again.findViewById(R.id.et_resume_idnumber)));
        assertEquals(true, ((RadioButton) again.findViewById(R.id.rb_resume_female)).isChecked());
    }
}
