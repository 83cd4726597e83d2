/*
 * The start command's host: starts the server stand-in on 127.0.0.1, points the app at it and
 * starts the app under Robolectric (App and the launcher, as the manifest declares them), then
 * prints the text that the first screen shows once the home tab's jobs are in.
 * Run: mvn -q test -Dtest=AppStart
 */
package server;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        System.setProperty("jobpost.server", server.url());
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup home = activity.findViewById(R.id.lv_tuijianzhiweilist);
        for (int i = 0; i < 100 && (i < 10 || home.getChildCount() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Screen " + activity.getClass().getSimpleName() + ":");
        print(activity.getWindow().getDecorView());
        server.stop();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
