/*
 * Follows one edit through every screen that holds it. A QR code is made from the first category,
 * opened in the detail screen and edited there; the update list started from the editor then
 * confirms one more goods. The detail screen underneath is expected to reload on its own. The
 * update list's result, handed to the editor by hand with receiveResult, is expected to refill the
 * editor. next is the shared path from a list to the screen its confirm step starts.
 */
package jp.pritedor.tour.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import java.util.List;
import jp.pritedor.tour.AppDriver;
import jp.pritedor.tour.TestServer;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.view.activity.GoodsConfirmActivity;
import jp.pritedor.tour.presentation.view.activity.GoodsListActivity;
import jp.pritedor.tour.presentation.view.activity.QRCodeDetailActivity;
import jp.pritedor.tour.presentation.view.activity.QRCodeEditActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** J11/J12: an edit confirmed through the goods list reaches the QR screen and the editor below it. */
@RunWith(RobolectricTestRunner.class)
public class QrEditResultTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static List<String> texts(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }

    /** "next" on the list, the confirm button and the dialog's OK; returns the list's next screen. */
    private static Intent next(GoodsListActivity list, int category) {
        View root = list.getWindow().getDecorView();
        // Expands the category at the given index and adds one of the first goods that still has a
        // plus button.
        AppDriver.click(root, "\u25bc", category);
        AppDriver.find(root, null, R.drawable.ic_plus).get(0).performClick();
        AppDriver.settle();
        AppDriver.click(root, list.getString(R.string.goods_next_button), 0);
        GoodsConfirmActivity confirm = AppDriver.start(GoodsConfirmActivity.class, shadowOf(list).getNextStartedActivity());
        AppDriver.click(confirm.getWindow().getDecorView(), confirm.getString(R.string.goods_confirm_button), 0);
        // Presses OK on the most recently shown dialog, the one the confirm button opened.
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), confirm.getString(R.string.ok), 0);
        return shadowOf(confirm).getNextStartedActivity();
    }

    @Test
    public void confirmedEditReloadsTheQrScreenAndReturnsTheGoodsToTheEditor() {
        AppDriver.sync();
        GoodsListActivity list = AppDriver.start(GoodsListActivity.class,
                GoodsListActivity.createIntent(RuntimeEnvironment.getApplication(), "V1"));
        // The id falls back to -1 if the extra is missing.
        long id = next(list, 0).getLongExtra("KEY_QR_CODE_ID", -1);

        QRCodeDetailActivity detail = AppDriver.start(QRCodeDetailActivity.class, QRCodeDetailActivity.createIntent(list, id));
        AppDriver.click(detail.getWindow().getDecorView(), "Edit", 0);
        ShadowActivity.IntentForResult edit = shadowOf(detail).getNextStartedActivityForResult();
        QRCodeEditActivity editor = AppDriver.start(QRCodeEditActivity.class, edit.intent);
        View label = AppDriver.find(editor.getWindow().getDecorView(), editor.getString(R.string.goods_name_label), 0).get(0);
        ((View) label.getParent().getParent()).performClick();
        AppDriver.settle();
        ShadowActivity.IntentForResult update = shadowOf(editor).getNextStartedActivityForResult();
        GoodsListActivity updateList = AppDriver.start(GoodsListActivity.class, update.intent);
        // Before the update is confirmed, the detail screen must not show the second goods yet.
        assertFalse(texts(detail).contains("Light stick"));

        // The update is saved: the QR screen below reloads while the new one opens.
        next(updateList, 1);
        AppDriver.settle();
        // One T-shirt plus one light stick give 2点 on the reloaded detail screen.
        assertTrue(texts(detail).containsAll(List.of("Tour T-shirt", "Light stick", "2点")));

        // Back to the editor: the goods list returns its selection under KEY_UPDATE_QR.
        assertEquals(Activity.RESULT_OK, shadowOf(updateList).getResultCode());
        // The list's result code and data are handed to the editor by hand, matched to the intent
        // the editor started for that result.
        shadowOf(editor).receiveResult(update.intent, Activity.RESULT_OK, shadowOf(updateList).getResultIntent());
        AppDriver.settle();
        assertTrue(texts(editor).containsAll(List.of("Tour T-shirt", "Light stick", "2点")));
    }
}
