/*
 * Checks MainActivity's two-tab pager. A plain start shows the tab titles and opens on Bangla; a
 * start with a category extra opens on English.
 */
package com.jalrovia.alltopnewspapersinbd;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithBanglaAndEnglishTabs() {
        // An activity built without an intent has no extras, so neither key is present and the
        // pager stays on page 0.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Bangla", tabs.getTabAt(0).getText().toString());
        assertEquals("English", tabs.getTabAt(1).getText().toString());
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void opensOnEnglishWhenStartedWithACategory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("categoryname", "Sports");
        // MainActivity checks only that the key is present; the value "Sports" plays no part in
        // choosing the tab.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
    }
}
