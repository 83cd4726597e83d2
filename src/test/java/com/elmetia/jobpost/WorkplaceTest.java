/*
 * Robolectric tests that log in as u1 through ServerTestBase and then drive WorkFlashActivity.
 * Each test opens the activity and waits for the first feed page of 10 rows. Tests click views and
 * build each follow-up screen (comment, publish, gallery, article) from the intent the previous
 * screen started. They then check the rebuilt rows and the server's tables. The controller,
 * activity and feed fields are set in open() before every test and shared by the helpers.
 */
package com.elmetia.jobpost;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetia.jobpost.activity.CommentActivity;
import com.elmetia.jobpost.activity.GonglveActivity;
import com.elmetia.jobpost.activity.PublishContentActivity;
import com.elmetia.jobpost.activity.WorkFlashActivity;
import com.elmetia.jobpost.test.GalleryActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkplaceTest extends ServerTestBase {
    /**
     * Kept so tests can call pause().resume() on the feed screen after another screen finishes,
     * before checking the feed again.
     */
    private ActivityController<WorkFlashActivity> controller;
    private WorkFlashActivity activity;
    private ListView feed;

    @Before
    public void open() throws Exception {
        login("u1", "13800000001", "张伟");
        // setup() runs the activity through create, start and resume, so its views exist when they
        // are looked up below.
        controller = Robolectric.buildActivity(WorkFlashActivity.class).setup();
        activity = controller.get();
        feed = activity.findViewById(R.id.lv_yanzhishequ);
        // The first feed page holds 10 rows; the paging test compares counts against this number.
        await(() -> feed.getCount() == 10);
    }

    /**
     * A null convertView makes the adapter build a new row on each call, so checks after a like or
     * comment read the adapter's current data, not a view captured earlier.
     */
    private View row(int position) {
        return feed.getAdapter().getView(position, null, feed);
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void tab(int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs work posted by the click before the test looks up the new
        // tab's views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drag over view by dy, once the list has been laid out. */
    private static void drag(View view, float dy) {
        // Idle first so pending layout has run and getWidth/getHeight are set; the gesture starts
        // at the view's centre.
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // An intermediate move at a quarter of dy comes before the final position. Example: height
        // 800 and dy -800 give down at 400, moves to 200 and -400, and up at -400.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + dy / 4, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void feedShowsPublishedPostsInPagesWithPicturesAndComments() throws Exception {
        View first = row(0);
        assertEquals("终于拿到第一个月工资了", text(first, R.id.tv_comm_title));
        assertEquals("李娜", text(first, R.id.tv_yanzhishequname));
        assertEquals("(1)", text(first, R.id.tv_zannumber));
        // Picture URLs start with the server's /file/upload/ path followed by the stored file
        // name.
        assertTrue(((GridView) first.findViewById(R.id.gridview_commen)).getAdapter().getItem(0).toString()
                .startsWith(server.url() + "/file/upload/s1.jpg"));
        // Comments are joined by newlines; a reply reads "name回复name: text".
        assertTrue(text(first, R.id.commentlist).startsWith("张伟: 恭喜恭喜\n李娜回复张伟: 谢谢"));
        View refresh = activity.findViewById(R.id.srl_common);
        // From the last row (9), an upward drag of the refresh view's full height adds one row
        // from the next page (11 rows).
        feed.setSelection(9);
        drag(refresh, -refresh.getHeight());
        await(() -> feed.getCount() == 11);
        // From the top, a downward drag reloads the feed back to the first page only (10 rows).
        feed.setSelection(0);
        drag(refresh, refresh.getHeight());
        await(() -> feed.getCount() == 10);
    }

    @Test
    public void likeThenTakeTheLikeBack() throws Exception {
        // Row 0 is post c11, which starts with one like. A click raises the count to (2), selects
        // the like view and stores u1 in the post's lauds. A second click reverses all three.
        row(0).findViewById(R.id.rl_zan).performClick();
        await(() -> text(row(0), R.id.tv_zannumber).equals("(2)"));
        assertTrue(row(0).findViewById(R.id.rl_zan).isSelected());
        assertTrue(server.find("communities", "id", "c11").get("lauds").toString().contains("u1"));
        row(0).findViewById(R.id.rl_zan).performClick();
        await(() -> text(row(0), R.id.tv_zannumber).equals("(1)"));
        assertFalse(row(0).findViewById(R.id.rl_zan).isSelected());
    }

    /**
     * Precondition: a comment screen was started just before. getNextStartedActivity consumes that
     * intent, so each call needs a fresh start. An empty submit must only toast; a filled one must
     * finish the screen and toast success.
     */
    private void submitComment(String comment) throws Exception {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        CommentActivity screen = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        screen.findViewById(R.id.mytext2).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_comment)).setText(comment);
        screen.findViewById(R.id.mytext2).performClick();
        await(screen::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentAndReplyShowUnderThePost() throws Exception {
        // The comment button on row 1 starts the comment screen for that post.
        row(1).findViewById(R.id.tv_pinglun).performClick();
        submitComment("说得好");
        TextView comments = row(0).findViewById(R.id.commentlist);
        Spanned spans = (Spanned) comments.getText();
        // In "张伟: 恭喜恭喜\n李娜回复张伟: 谢谢", characters 9 to 11 are 李娜, the author of the second line.
        // Clicking that span starts a reply to 李娜, which later shows as "张伟回复李娜: 不客气".
        spans.getSpans(9, 11, ClickableSpan.class)[0].onClick(comments);
        submitComment("不客气");
        // Resuming the feed before the checks, so the two new comments are looked for in the
        // re-shown rows.
        controller.pause().resume();
        await(() -> text(row(1), R.id.commentlist).equals("张伟: 说得好"));
        await(() -> text(row(0), R.id.commentlist).endsWith("\n张伟回复李娜: 不客气"));
    }

    private static JsonObject lastPost() {
        // The newest post is the last row appended to the communities table.
        return server.table("communities").get(server.table("communities").size() - 1).getAsJsonObject();
    }

    private static void popupItem(int id) {
        // Clicks an item in the most recent popup window the app showed, here the picture-source
        // menu.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
    }

    @Test
    public void publishWithPicturesWaitsForReview() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity.findViewById(R.id.iv_publish).performClick();
        ActivityController<PublishContentActivity> c = Robolectric.buildActivity(PublishContentActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        PublishContentActivity publish = c.get();
        GridView grid = publish.findViewById(R.id.noScrollgridview);
        // A real 20×20 PNG file, so the gallery pick below hands back a Uri to an existing file.
        File picked = new File(publish.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // With no pictures, position 0 is the cell that opens the source popup; after one pick
        // that cell moves to position 1.
        grid.performItemClick(null, 0, 0);
        popupItem(R.id.item_popupwindows_Photo);
        // The pick intent is answered with RESULT_OK and the file Uri; the camera answer below
        // carries a bitmap in the "data" extra.
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        grid.performItemClick(null, 1, 1);
        popupItem(R.id.item_popupwindows_camera);
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        c.pause().resume();
        // Two pictures give three cells, so the grid shows one cell beyond its pictures.
        assertEquals(3, grid.getAdapter().getCount());
        // Position 1 now holds the camera picture, so the click opens the gallery screen, not the
        // popup.
        grid.performItemClick(null, 1, 1);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class,
                shadowOf(publish).getNextStartedActivity()).setup().get();
        // The gallery's button finishes the screen, and one picture is gone: the count drops from
        // 3 to 2.
        gallery.findViewById(R.id.mytext2).performClick();
        assertTrue(gallery.isFinishing());
        c.pause().resume();
        assertEquals(2, grid.getAdapter().getCount());
        ((EditText) publish.findViewById(R.id.et_publishcontent)).setText("我的新帖子");
        publish.findViewById(R.id.mytext2).performClick();
        await(publish::isFinishing);
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        JsonObject post = lastPost();
        assertEquals("我的新帖子", post.get("title").getAsString());
        // The post is stored with status 0, and after resume the feed still shows 10 rows with the
        // old first title.
        assertEquals(0, post.get("status").getAsInt());
        String fileId = post.get("fileIds").getAsString();
        // Exactly one file id: not empty and holding no comma, since one of the two pictures was
        // removed.
        assertFalse(fileId.isEmpty() || fileId.contains(","));
        // The uploaded picture must be served back under /file/upload/<id>.jpg with HTTP 200.
        HttpURLConnection get = (HttpURLConnection) new URL(server.url() + "/file/upload/" + fileId + ".jpg").openConnection();
        assertEquals(200, get.getResponseCode());
        controller.pause().resume();
        await(() -> feed.getCount() == 10 && text(row(0), R.id.tv_comm_title).equals("终于拿到第一个月工资了"));
    }

    @Test
    public void publishWithoutPicturesPostsAtOnce() throws Exception {
        // The publish screen is built with no intent here. The text-only post gets an empty
        // fileIds and the same status 0.
        PublishContentActivity publish = Robolectric.buildActivity(PublishContentActivity.class).setup().get();
        ((EditText) publish.findViewById(R.id.et_publishcontent)).setText("只有文字");
        publish.findViewById(R.id.mytext2).performClick();
        await(publish::isFinishing);
        JsonObject post = lastPost();
        assertEquals("只有文字", post.get("title").getAsString());
        assertEquals("", post.get("fileIds").getAsString());
        assertEquals(0, post.get("status").getAsInt());
    }

    @Test
    public void workplaceActivities() throws Exception {
        tab(R.id.tv_zhichanghuodong);
        ListView list = activity.findViewById(R.id.lv_frag_zhichanghuodong);
        await(() -> list.getAdapter() != null);
        // Row 1 of the activities list is built from the adapter, like row().
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("新员工联谊会", text(row, R.id.tv_title));
        assertEquals("2024/05/06", text(row, R.id.tv_time));
    }

    @Test
    public void jobStrategyOpensItsArticle() throws Exception {
        tab(R.id.tv_qiuzhigonglue);
        ListView list = activity.findViewById(R.id.lv_frag_qiuzhigonglue);
        // The strategy list holds two articles; the first opens an article screen from the started
        // intent.
        await(() -> list.getAdapter() != null && list.getCount() == 2);
        list.performItemClick(null, 0, 0);
        GonglveActivity article = Robolectric.buildActivity(GonglveActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("面试前要准备什么", text(article.getWindow().getDecorView(), R.id.tv_name));
        // The article's title is set at once, while its body text is awaited.
        await(() -> text(article.getWindow().getDecorView(), R.id.tv_content).contains("带好身份证和简历。"));
    }

    @Test
    public void jobQuestionsAnswersAndSearch() throws Exception {
        tab(R.id.tv_qiuzhijiehuo);
        LinearLayout content = activity.findViewById(R.id.ll_conetnt);
        // The questions tab fills the layout with three children; the third holds the question
        // list.
        await(() -> content.getChildCount() == 3);
        LinearLayout questions = content.getChildAt(2).findViewById(R.id.tv_content);
        assertEquals("问题：工资什么时候发", ((TextView) questions.getChildAt(1)).getText().toString());
        // Clicking a question adds a fourth child whose first view shows the question and its
        // answer joined by a newline.
        questions.getChildAt(1).performClick();
        LinearLayout answer = content.getChildAt(3).findViewById(R.id.tv_content);
        assertEquals("问题：工资什么时候发\n每月十五日发放上月工资。", ((TextView) answer.getChildAt(0)).getText().toString());
        ListView found = activity.findViewById(R.id.lv_search);
        ((EditText) activity.findViewById(R.id.et_search)).setText("离职");
        activity.findViewById(R.id.tv_search).performClick();
        // A search for 离职 gives one row with its answer text; a search for 社保 gives none, which
        // empties the list to zero rows.
        await(() -> found.getAdapter() != null && found.getCount() == 1);
        assertEquals("正式员工需提前三十天书面提出离职。", text(found.getAdapter().getView(0, null, found), R.id.tv_customer1));
        ((EditText) activity.findViewById(R.id.et_search)).setText("社保");
        activity.findViewById(R.id.tv_search).performClick();
        await(() -> found.getCount() == 0);
    }
}
