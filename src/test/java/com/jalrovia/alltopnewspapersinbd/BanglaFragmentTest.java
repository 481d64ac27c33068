/*
 * Checks the Bangla tab inside a real MainActivity: the grid's size, its column count in portrait
 * and landscape, and one tile's name. It also checks that a category button and a tile each start
 * MainActivity with the matching extra. Each test builds a fresh activity and reads the next
 * started intent from the application's shadow.
 */
package com.jalrovia.alltopnewspapersinbd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BanglaFragmentTest {

    private static View banglaView() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment is found by its type, not by its place in the manager's list, which also
        // holds the English page.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BanglaFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no BanglaFragment");
    }

    private static Intent nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Every start from this tab must target MainActivity; each caller then checks the extra it
        // expects.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void gridShowsTheNewspapersInTwoColumnsInPortrait() {
        RecyclerView grid = banglaView().findViewById(R.id.recycler_view_newspaper_bangla);
        assertEquals(42, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View tile = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("প্রথম আলো", ((TextView) tile.findViewById(R.id.newspaper_name)).getText().toString());
    }

    @Test
    @Config(qualifiers = "land")
    public void gridHasFourColumnsInLandscape() {
        RecyclerView grid = banglaView().findViewById(R.id.recycler_view_newspaper_bangla);
        // The land qualifier alone raises the span count from 2 to 4.
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void categoryButtonStartsMainActivityWithItsCategory() {
        banglaView().findViewById(R.id.test5).performClick();
        assertEquals("Sports", nextStarted().getStringExtra("categoryname"));
    }

    @Test
    public void tileStartsMainActivityWithTheNewspapersNumber() {
        RecyclerView grid = banglaView().findViewById(R.id.recycler_view_newspaper_bangla);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // 0 is the default, so a missing extra would read as 0 rather than 2.
        assertEquals(2, nextStarted().getIntExtra("newspaper", 0));
    }
}
