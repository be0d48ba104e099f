/*
 * Walks the goods purchase flow through the real activities. The path runs from the goods list for
 * venue V1, through the confirm screen and its dialog, to the QR detail screen showing the saved
 * code, and on to the edit screen that reopens the list in update mode. The helpers keep a fixed
 * order: openList syncs first, press settles after every click, and confirm follows the list's
 * next button through to the intent the confirm screen starts once its OK dialog is accepted.
 * soldOutPush hands a push bundle straight to GcmListenerService to change availability mid-flow.
 * Views are found by their text or drawable through AppDriver, so the asserts depend on the data
 * TestServer serves.
 */
package jp.pritedor.tour.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import java.io.File;
import java.util.List;
import jp.pritedor.tour.AppDriver;
import jp.pritedor.tour.TestServer;
import jp.pritedor.tour.data.gcm.GcmListenerService;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.view.activity.GoodsConfirmActivity;
import jp.pritedor.tour.presentation.view.activity.GoodsListActivity;
import jp.pritedor.tour.presentation.view.activity.QRCodeDetailActivity;
import jp.pritedor.tour.presentation.view.activity.QRCodeEditActivity;
import jp.pritedor.tour.presentation.view.activity.TopActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** J9 to J12: goods chosen on the list end as a QR code that the QR screen shows, and its edit. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {
    /**
     * Text of the category toggle. Clicking it at a given index expands that category, counting
     * from 0.
     */
    private static final String EXPAND = "\u25bc";

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** J6's "go to goods" for the Tokyo venue, after the start-up sync. */
    private static GoodsListActivity openList() {
        AppDriver.sync();
        // The sync runs before the list opens, so the start-up data is in place when the list
        // loads venue V1.
        return AppDriver.start(GoodsListActivity.class, GoodsListActivity.createIntent(RuntimeEnvironment.getApplication(), "V1"));
    }

    private static List<String> texts(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }

    private static Dialog dialog() {
        Dialog dialog = AppDriver.dialog();
        // Fails with a message when AppDriver finds no dialog, so callers can go straight on to
        // getWindow.
        assertTrue("a dialog is showing", dialog != null);
        return dialog;
    }

    private static List<View> plusButtons(Activity activity) {
        // Finds the views drawn with the plus icon. The tests expect only goods that can still be
        // added to carry one.
        return AppDriver.find(activity.getWindow().getDecorView(), null, R.drawable.ic_plus);
    }

    private static void press(View button, int times) {
        for (int i = 0; i < times; i++) {
            // Settling after each click lets every tap act on the screen as the previous tap left
            // it.
            button.performClick();
            AppDriver.settle();
        }
    }

    /** A type-1 (sold-out) push for goods G1, as the push service delivers it. */
    private static void soldOutPush(String schedule) {
        Bundle push = new Bundle();
        push.putString("type", "1");
        push.putString("message", "Tour T-shirt");
        push.putString("sales_schedule_id", schedule);
        push.putString("goods_id", "G1");
        // Creates the service and hands the bundle straight to onMessageReceived. It then settles
        // so that any open screen reacting to the push can update.
        org.robolectric.Robolectric.buildService(GcmListenerService.class).create().get().onMessageReceived(push);
        AppDriver.settle();
    }

    /** "next" on the list, then the confirm screen's button and the dialog's OK: the QR screen's intent. */
    private static Intent confirm(GoodsListActivity list, List<String> shown) {
        AppDriver.click(list.getWindow().getDecorView(), list.getString(R.string.goods_next_button), 0);
        // The list must have started the confirm screen, and that same intent opens it.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodsConfirmActivity.class.getName(), next.getComponent().getClassName());
        GoodsConfirmActivity confirm = AppDriver.start(GoodsConfirmActivity.class, next);
        shown.addAll(texts(confirm));
        Dialog notice = AppDriver.dialog();
        // The notice dialog is optional. When present, its texts join the caller's list, which is
        // how a sold-out notice reaches the test.
        if (notice != null) shown.addAll(AppDriver.texts(notice.getWindow().getDecorView()));
        AppDriver.click(confirm.getWindow().getDecorView(), confirm.getString(R.string.goods_confirm_button), 0);
        // OK in the confirmation dialog must finish the confirm screen. The intent it started is
        // what callers open as the QR screen.
        AppDriver.click(dialog().getWindow().getDecorView(), confirm.getString(R.string.ok), 0);
        assertTrue(confirm.isFinishing());
        return shadowOf(confirm).getNextStartedActivity();
    }

    @Test
    public void goodsListChoosesCountsWithinTheLimit() {
        GoodsListActivity list = openList();
        View root = list.getWindow().getDecorView();
        assertTrue(texts(list).containsAll(List.of("Apparel", "Accessories")));

        AppDriver.click(root, list.getString(R.string.goods_next_button), 0);
        // With nothing chosen, next shows the no-goods dialog and starts no screen; yes then
        // closes it.
        assertTrue(AppDriver.texts(dialog().getWindow().getDecorView()).contains(list.getString(R.string.non_goods_select)));
        assertTrue(shadowOf(list).getNextStartedActivity() == null);
        AppDriver.click(dialog().getWindow().getDecorView(), list.getString(R.string.yes), 0);

        AppDriver.click(root, EXPAND, 0);
        assertTrue(texts(list).containsAll(List.of("Tour T-shirt", "Hoodie")));
        // The hoodie is sold out in the data: it carries the mark, and only the T-shirt has a plus
        // button, shown whole on its card.
        assertTrue(texts(list).contains(list.getString(R.string.goods_sold_out)));
        assertEquals(1, plusButtons(list).size());
        Rect shown = new Rect();
        // getGlobalVisibleRect returns true with a height equal to the view's height only when the
        // button is not clipped by its card.
        assertTrue(plusButtons(list).get(0).getGlobalVisibleRect(shown) && shown.height() == plusButtons(list).get(0).getHeight());

        View description = AppDriver.find(root, list.getString(R.string.goods_description_button), 0).get(0);
        description.performClick();
        AppDriver.settle();
        assertTrue(AppDriver.texts(dialog().getWindow().getDecorView()).contains("Cotton T-shirt with the tour logo."));
        dialog().dismiss();
        // The row is two parents up from the description button. The first child of its first
        // child is tapped and must open a dialog holding the image pager.
        View row = (View) description.getParent().getParent();
        ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(0).performClick();
        AppDriver.settle();
        assertNotNull(dialog().findViewById(R.id.viewPager));
        dialog().dismiss();

        // Purchase limit 5: seven taps end at 5.
        press(plusButtons(list).get(0), 7);
        assertTrue(texts(list).contains("5"));
        AppDriver.click(root, list.getString(R.string.goods_selected_list_button), 0);
        // Five T-shirts at 3,500 each come to 17,500 on the selected list.
        assertTrue(texts(list).containsAll(List.of("5点", "¥17,500")));

        AppDriver.click(root, list.getString(R.string.goods_next_button), 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodsConfirmActivity.class.getName(), next.getComponent().getClassName());
        // KEY_FROM defaults to true in this read, so false shows that the list put the extra in as
        // false.
        assertFalse(next.getBooleanExtra("KEY_FROM", true));
    }

    @Test
    public void confirmSavesTheQrCodeAndTheQrScreenShowsIt() {
        GoodsListActivity list = openList();
        AppDriver.click(list.getWindow().getDecorView(), EXPAND, 0);
        press(plusButtons(list).get(0), 2);
        List<String> shown = new java.util.ArrayList<>();
        Intent next = confirm(list, shown);
        // Two T-shirts at 3,500 each give the 7,000 total shown while confirming.
        assertTrue(shown.containsAll(List.of("Tour T-shirt", "2点", "¥7,000")));

        QRCodeDetailActivity detail = AppDriver.start(QRCodeDetailActivity.class, next);
        assertTrue(texts(detail).containsAll(List.of("Tour T-shirt", "2", "2点")));
        assertNotNull(((ImageView) detail.findViewById(R.id.qr_image_view)).getDrawable());
        // The QR screen must set window brightness to full, compared with zero tolerance.
        assertEquals(1.0f, detail.getWindow().getAttributes().screenBrightness, 0f);
        // Exactly one non-empty file whose name ends in _1.png is expected in the files directory,
        // the same suffix as the title C1_1.png used in AppDatabaseTest.
        File[] pngs = RuntimeEnvironment.getApplication().getFilesDir().listFiles((dir, name) -> name.endsWith("_1.png"));
        assertEquals(1, pngs.length);
        assertTrue(pngs[0].length() > 0);

        // Among all dialogs shown so far, one must still be showing with the QR code message.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && AppDriver.texts(d.getWindow().getDecorView()).contains(detail.getString(R.string.qr_code_dialog_message))));

        // The T-shirt sells out while the QR screen is open: it reloads and names the goods.
        soldOutPush("S1");
        // The sold-out dialog's text is the qr_soldout_message format filled with the goods name
        // carried by the push.
        assertTrue(AppDriver.texts(dialog().getWindow().getDecorView()).contains(detail.getString(R.string.qr_soldout_message, "Tour T-shirt")));
        AppDriver.click(detail.getWindow().getDecorView(), "Done", 0);
        // Done on the QR screen leads to TopActivity.
        assertEquals(TopActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void soldOutGoodsAreDroppedWithANotice() {
        GoodsListActivity list = openList();
        View root = list.getWindow().getDecorView();
        AppDriver.click(root, EXPAND, 0);
        press(plusButtons(list).get(0), 1);
        // Collapsing the first category and expanding the second makes the first plus button found
        // belong to the second category's goods.
        AppDriver.click(root, "\u25b2", 0);
        AppDriver.click(root, EXPAND, 1);
        press(plusButtons(list).get(0), 1);
        // A sold-out push for the T-shirt arrives while the list is open.
        soldOutPush(null);

        List<String> shown = new java.util.ArrayList<>();
        Intent next = confirm(list, shown);
        // The dropped-goods message must appear on the confirm screen or its notice. The saved
        // code then keeps only the light stick, at one item.
        assertTrue(shown.contains(list.getString(R.string.qr_create_soldout_goods)));
        List<String> qr = texts(AppDriver.start(QRCodeDetailActivity.class, next));
        assertTrue(qr.containsAll(List.of("Light stick", "1点")));
        assertFalse(qr.contains("Tour T-shirt"));
    }

    @Test
    public void editChangesTheGoodsOfTheQrCode() {
        GoodsListActivity list = openList();
        AppDriver.click(list.getWindow().getDecorView(), EXPAND, 0);
        press(plusButtons(list).get(0), 1);
        // The id falls back to -1 if the confirm screen's intent has no KEY_QR_CODE_ID.
        long id = confirm(list, new java.util.ArrayList<>()).getLongExtra("KEY_QR_CODE_ID", -1);

        // J6's QR button opens the QR screen in detail mode, with the edit button.
        QRCodeDetailActivity detail = AppDriver.start(QRCodeDetailActivity.class, QRCodeDetailActivity.createIntent(list, id));
        AppDriver.click(detail.getWindow().getDecorView(), "Edit", 0);
        // Edit is started for a result, so the editor's answer can come back to the detail screen.
        ShadowActivity.IntentForResult edit = shadowOf(detail).getNextStartedActivityForResult();
        QRCodeEditActivity editor = AppDriver.start(QRCodeEditActivity.class, edit.intent);
        View root = editor.getWindow().getDecorView();
        assertTrue(texts(editor).containsAll(List.of("Tour T-shirt", "1点", "¥3,500")));

        AppDriver.click(root, "Cancel", 0);
        // Cancel only asks at first: the question dialog shows and the editor stays open.
        // Dismissing the dialog leaves the editor open.
        assertTrue(AppDriver.texts(dialog().getWindow().getDecorView()).contains(editor.getString(R.string.cancel_update_message)));
        assertFalse(editor.isFinishing());
        dialog().dismiss();

        View label = AppDriver.find(root, editor.getString(R.string.goods_name_label), 0).get(0);
        ((View) label.getParent().getParent()).performClick();
        AppDriver.settle();
        ShadowActivity.IntentForResult update = shadowOf(editor).getNextStartedActivityForResult();
        list = AppDriver.start(GoodsListActivity.class, update.intent);
        // Adds two items from the second category to the one T-shirt already on the code.
        AppDriver.click(list.getWindow().getDecorView(), EXPAND, 1);
        press(plusButtons(list).get(0), 2);
        Intent next = confirm(list, new java.util.ArrayList<>());
        // The same QR code id comes back, so the edit updated the existing code instead of making
        // a new one. One T-shirt plus two light sticks give 3点.
        assertEquals(id, next.getLongExtra("KEY_QR_CODE_ID", -1));
        assertTrue(texts(AppDriver.start(QRCodeDetailActivity.class, next)).containsAll(List.of("Tour T-shirt", "Light stick", "3点")));
    }
}
