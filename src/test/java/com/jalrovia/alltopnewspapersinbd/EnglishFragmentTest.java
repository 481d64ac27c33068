/*
 * Drives the English tab of a real MainActivity against the local FeedServer, which answers with
 * the four items that serveFeed writes. Each test first waits in loaded until the fragment holds
 * the three complete items. It then clicks buttons, moves the spinner or rebuilds the view, and
 * compares the titles the news list shows. Waiting mixes main-looper time with real sleeps,
 * because the feed and thumbnails arrive on Volley's own threads.
 */
package com.jalrovia.alltopnewspapersinbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import newsfeed.FeedServer;

/** Runs the English tab against the feed stand-in (stubs/), serving this test's own items. */
@RunWith(RobolectricTestRunner.class)
public class EnglishFragmentTest {

    @BeforeClass
    public static void serveFeed() throws Exception {
        // FeedServer answers other paths with files from the news file's folder, so each item's
        // media field names this t.png.
        Path dir = Files.createTempDirectory("feed");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", dir.resolve("t.png").toFile());
        String media = "\thttp://newsfeed.example/t.png\t";
        // Fields are tab-separated: title, media, category, link, description, source id. The
        // third line stops after category, so its item lacks the last three keys.
        Files.write(dir.resolve("news.txt"), Arrays.asList(
                "Goal in Dhaka" + media + "Sports\thttps://www.example.com/goal\tA late winner.\tProthom-alo",
                "Budget passed" + media + "Business\thttps://www.example.com/budget\tTaxes stay.\tTheDailyStar",
                "No link" + media + "Sports",
                "Match report" + media + "Sports\thttps://www.example.com/report\tFull time.\tTheDailyStar"),
                StandardCharsets.UTF_8);
        // The server starts on first use only; later calls just point it at this file.
        FeedServer.serve(dir.resolve("news.txt"));
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 15000;
        // The extra 100 ms after the condition holds lets work posted by the last callback run.
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Starts MainActivity with the given intent and returns its English tab once the feed has loaded. */
    private static EnglishFragment loaded(Intent intent) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        EnglishFragment english = null;
        // Picked by type, since the manager also holds the Bangla page.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EnglishFragment) {
                english = (EnglishFragment) fragment;
            }
        }
        final EnglishFragment fragment = english;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Three, not four: the item built from the third line is left out, as
                // itemLackingAKeyIsLeftOutWithAToast checks.
                return fragment.list.size() == 3;
            }
        });
        return fragment;
    }

    private static EnglishFragment loaded() throws Exception {
        return loaded(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private static RecyclerView newsList(EnglishFragment fragment) {
        return fragment.getView().findViewById(R.id.my_recycler_view);
    }

    /** The titles that the news list shows. */
    private static List<String> shown(EnglishFragment fragment) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's own list, so an item counts whether or not its row has been laid
        // out.
        for (DataSet dataSet : ((MyRecAdapter) newsList(fragment).getAdapter()).list) {
            titles.add(dataSet.title);
        }
        return titles;
    }

    @Test
    public void feedFillsTheListAndTheAppBar() throws Exception {
        final EnglishFragment fragment = loaded();
        // ShadowToast keeps every toast of the test, so both the start and end messages can still
        // be checked after the load.
        assertTrue(ShadowToast.showedToast("Please Wait Loading...."));
        assertTrue(ShadowToast.showedToast("Successfully load Data"));
        assertEquals(Arrays.asList("Goal in Dhaka", "Budget passed", "Match report"), shown(fragment));
        RecyclerView.ViewHolder first = newsList(fragment).findViewHolderForAdapterPosition(0);
        assertEquals("A late winner.", ((TextView) first.itemView.findViewById(R.id.description)).getText().toString());
        TextView bar = fragment.getView().findViewById(R.id.appbartextView);
        // The bar joins the shown titles with "; " after a leading label.
        assertEquals("Breking News: ; Goal in Dhaka; Budget passed; Match report", bar.getText().toString());
        // A TextView marquee scrolls only while the view is selected.
        assertTrue(bar.isSelected());
        // The app bar's background comes from a thumbnail fetched after the list, so it needs its
        // own wait.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Drawable background = fragment.getView().findViewById(R.id.app_bar).getBackground();
                return background instanceof BitmapDrawable && ((BitmapDrawable) background).getBitmap() != null;
            }
        });
    }

    @Test
    public void itemLackingAKeyIsLeftOutWithAToast() throws Exception {
        EnglishFragment fragment = loaded();
        assertTrue(ShadowToast.showedToast("exception"));
        // The third line lacks keys, so the "exception" toast is shown and its title never reaches
        // the list.
        assertFalse(shown(fragment).contains("No link"));
    }

    @Test
    public void categoryButtonListsOnlyThatCategory() throws Exception {
        EnglishFragment fragment = loaded();
        // test5 leaves the first and fourth items, the two whose category is Sports.
        fragment.getView().findViewById(R.id.test5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Goal in Dhaka", "Match report"), shown(fragment));

        // After a source: moving the spinner back to "All" keeps the category.
        Spinner spinner = fragment.getView().findViewById(R.id.spinner);
        // Position 50 is the source that spinnerSourceListsOnlyThatSource ties to the second and
        // fourth items.
        spinner.setSelection(50);
        shadowOf(Looper.getMainLooper()).idle();
        fragment.getView().findViewById(R.id.test5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, spinner.getSelectedItemPosition());
        assertEquals(Arrays.asList("Goal in Dhaka", "Match report"), shown(fragment));
    }

    @Test
    public void filterWithNoMatchEmptiesTheList() throws Exception {
        EnglishFragment fragment = loaded();
        // No item's category matches test16, so the filter leaves an empty list rather than
        // keeping the old one.
        fragment.getView().findViewById(R.id.test16).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new ArrayList<String>(), shown(fragment));

        fragment.getView().findViewById(R.id.test0).performClick();
        ((Spinner) fragment.getView().findViewById(R.id.spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new ArrayList<String>(), shown(fragment));
    }

    @Test
    public void recreatedViewShowsEachItemOnce() throws Exception {
        EnglishFragment fragment = loaded();
        // Detaching and attaching rebuild the fragment's view, and the same fragment loads the
        // feed again.
        fragment.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getFragmentManager().beginTransaction().attach(fragment).commitNow();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each load shows three toasts here: waiting, the exception for the third line,
                // and success. Six means the second load has finished, and each title must still
                // appear only once.
                return ShadowToast.shownToastCount() == 6;
            }
        });
        assertEquals(Arrays.asList("Goal in Dhaka", "Budget passed", "Match report"), shown(fragment));
    }

    @Test
    public void leavingBeforeTheFeedArrivesDropsIt() throws Exception {
        EnglishFragment fragment = loaded();
        FragmentManager manager = fragment.getFragmentManager();
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
        manager.beginTransaction().remove(fragment).commitNow();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // A handled response would add an exception or success toast, so the waiting toast staying
        // latest shows the dropped load was not applied.
        assertEquals("Please Wait Loading....", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void spinnerSourceListsOnlyThatSource() throws Exception {
        EnglishFragment fragment = loaded();
        ((Spinner) fragment.getView().findViewById(R.id.spinner)).setSelection(50);
        shadowOf(Looper.getMainLooper()).idle();
        // The second and fourth items share one source id in serveFeed.
        assertEquals(Arrays.asList("Budget passed", "Match report"), shown(fragment));
    }

    @Test
    public void startedWithACategoryListsOnlyThatCategory() throws Exception {
        EnglishFragment fragment = loaded(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("categoryname", "Business"));
        assertEquals(Arrays.asList("Budget passed"), shown(fragment));
    }

    @Test
    public void startedWithANewspaperListsOnlyItsSource() throws Exception {
        EnglishFragment fragment = loaded(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("newspaper", 2));
        // The newspaper extra becomes the spinner position: 2 selects the source of the first
        // item.
        assertEquals(2, ((Spinner) fragment.getView().findViewById(R.id.spinner)).getSelectedItemPosition());
        assertEquals(Arrays.asList("Goal in Dhaka"), shown(fragment));
    }

    @Test
    public void tappingAnItemOpensItsLink() throws Exception {
        EnglishFragment fragment = loaded();
        newsList(fragment).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Position 1 holds the second item, so the link opened is that item's.
        assertEquals("https://www.example.com/budget", intent.getDataString());
    }

    @Test
    public void fabShowsTheSnackbar() throws Exception {
        EnglishFragment fragment = loaded();
        fragment.getView().findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The snackbar is searched from the window's decor view, not from the fragment's view.
        TextView text = (TextView) fragment.getActivity().getWindow().getDecorView()
                .findViewById(android.support.design.R.id.snackbar_text);
        assertNotNull(text);
        assertEquals("Like us on social.example/newsapp", text.getText().toString());
    }
}
