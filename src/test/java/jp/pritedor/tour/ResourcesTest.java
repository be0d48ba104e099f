package jp.pritedor.tour;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import jp.pritedor.tour.news.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesTest {
    @Test
    public void appResourcesAreLinked() {
        assertEquals("Tour Goods", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
