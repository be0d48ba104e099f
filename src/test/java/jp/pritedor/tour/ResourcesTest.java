/*
 * Checks that the app's resources reach Robolectric tests by reading app_name through the news
 * package's R class.
 */
package jp.pritedor.tour;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import jp.pritedor.tour.news.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void appResourcesAreLinked() {
        assertEquals("Tour Goods", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
