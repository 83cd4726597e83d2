/*
 * Launches MainActivity with no user logged in and checks the four tab labels, that home starts
 * selected, and that tapping the me tab moves the selection to it.
 */
package com.elmetia.jobpost;

import android.widget.TextView;

import com.elmetia.jobpost.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerTestBase {
    @Test
    public void launcherShowsFourTabsWithHomeChosen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView home = activity.findViewById(R.id.tv_home);
        TextView me = activity.findViewById(R.id.tv_me);
        assertEquals("首页", home.getText().toString());
        assertEquals("消息", ((TextView) activity.findViewById(R.id.tv_message)).getText().toString());
        assertEquals("福利", ((TextView) activity.findViewById(R.id.tv_welfare)).getText().toString());
        assertTrue(home.isSelected());
        // Selection is exclusive: choosing me also clears home's selected state.
        me.performClick();
        assertTrue(me.isSelected());
        assertFalse(home.isSelected());
    }
}
