/*
 * Follows the first launch through the walkthrough, then checks that a second launch skips it. The
 * walkthrough is built from the intent the splash started. On each of its four pages the test
 * checks the pager position, the page title and the button label, then presses the button. After
 * the last press Top is started and the walkthrough finishes. The second launch runs in the same
 * test, so whatever the first one stored is still there, and it goes straight to Top.
 */
package jp.pritedor.tour.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.pritedor.tour.AppDriver;
import jp.pritedor.tour.TestServer;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.view.activity.TopActivity;
import jp.pritedor.tour.presentation.view.activity.WalkthroughActivity;

/** J3: the walkthrough on the first launch, Top on the next. */
@RunWith(RobolectricTestRunner.class)
public class WalkthroughTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void fourPagesWithTabsThenTopAndTheNextLaunchGoesStraightToTop() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver.launch();
        Intent intent = AppDriver.next();
        assertEquals("WalkthroughActivity", AppDriver.screen(intent));
        WalkthroughActivity walkthrough = Robolectric.buildActivity(WalkthroughActivity.class, intent).setup().get();
        ViewPager pager = walkthrough.findViewById(R.id.viewPager);
        Button button = walkthrough.findViewById(R.id.closeButton);
        // The adapter is set some time after setup, so the test waits for it before counting
        // pages.
        AppDriver.await("the pages", () -> pager.getAdapter() != null);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, ((TabLayout) walkthrough.findViewById(R.id.tabLayout)).getTabCount());
        // Pages are counted from 1 while the pager index starts at 0, hence page - 1 below.
        for (int page = 1; page <= 4; page++) {
            AppDriver.step();
            assertEquals(page - 1, pager.getCurrentItem());
            assertTrue(AppDriver.texts(pager).contains(app.getString(
                    new int[]{R.string.walkthrough_main_title_1, R.string.walkthrough_main_title_2, R.string.walkthrough_main_title_3, R.string.walkthrough_main_title_4}[page - 1])));
            // The button reads next on pages 1 to 3 and close on page 4.
            assertEquals(app.getString(page < 4 ? R.string.walkthrough_next : R.string.dialog_close_btn), button.getText().toString());
            button.performClick();
        }
        intent = AppDriver.next();
        assertEquals("TopActivity", AppDriver.screen(intent));
        assertTrue(walkthrough.isFinishing());
        Robolectric.buildActivity(TopActivity.class, intent).setup();
        // Top asks for the location permission (J5)
        while (shadowOf(app).getNextStartedActivity() != null) ;

        // The intents Top started were drained just above, so next() here returns the screen of
        // the new launch.
        AppDriver.launch();
        assertEquals("TopActivity", AppDriver.screen(AppDriver.next()));
    }
}
