/*
 * Checks that the activity's view binding fills every declared field and wires click listeners on
 * eight views, and that unbinding clears both. Robolectric's setup() creates the activity, after
 * which all fields must already be non-null. The test then makes a second binding on the same
 * activity, unbinds it, and expects the fields nulled, the listeners gone, and a repeated unbind
 * rejected.
 */
package com.renroria.bbteacher.im.ui;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import butterknife.Unbinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class DiscussSettingActivityTest {
    /**
     * View id names, resolved at run time through getIdentifier, so a renamed id makes
     * findViewById return null and the test fail.
     */
    private static final String[] CLICKS = {"layout_title", "edit_group_name_layout", "layout_search_history",
            "discuss_users", "nickname_layout", "btn_action", "tv_clear_history", "tv_complain"};

    @Test
    public void bindsAndUnbindsOnce() throws Exception {
        DiscussSettingActivity activity = Robolectric.buildActivity(DiscussSettingActivity.class).setup().get();
        Field[] fields = DiscussSettingActivity.class.getDeclaredFields();
        // Pins the field count because every declared field is checked as bound: a new field that
        // is not bound would fail the non-null loop below.
        assertEquals(21, fields.length);
        View[] views = new View[CLICKS.length];
        for (int i = 0; i < CLICKS.length; i++) {
            views[i] = activity.findViewById(activity.getResources()
                    .getIdentifier(CLICKS[i], "id", activity.getPackageName()));
            assertEquals(CLICKS[i], true, views[i].hasOnClickListeners());
        }
        for (Field field : fields) {
            field.setAccessible(true);
            assertNotNull(field.getName(), field.get(activity));
        }
        // This fresh binding is the one unbound and checked; it covers the same 21 fields and the
        // eight views held in views.
        Unbinder unbinder = new DiscussSettingActivity_ViewBinding(activity);
        unbinder.unbind();
        for (Field field : fields) {
            assertNull(field.getName(), field.get(activity));
        }
        for (View view : views) {
            assertEquals(false, view.hasOnClickListeners());
        }
        // A second unbind on a cleared binding must throw IllegalStateException; returning quietly
        // reaches fail().
        try {
            unbinder.unbind();
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
