/*
 * Robolectric checks of how MainActivity starts. The query extra appears as the section name, the
 * back control finishes the activity, and a launch with no extras still leaves the activity
 * running.
 */
package com.jalmerel.android.activity_fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.jalmerel.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsQueryAsSectionNameAndBackLeaves() {
        // Passing null instead of a server points the API at port 1 on loopback, where nothing
        // answers; this test only needs the layout.
        MainActivity activity = Launch.open(null, "lofi");
        assertEquals("lofi", ((TextView) activity.findViewById(R.id.section_name)).getText().toString());
        activity.findViewById(R.id.back_from_section).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void opensWithoutExtras() {
        assertFalse(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
    }
}
