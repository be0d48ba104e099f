/*
 * Handles navigation events from the goods list screen by comparing the event's screen class. A
 * submit event shows the no-goods dialog unless some goods item passes hasPositiveCount. In that
 * case it collapses the expanded panel, stores a result intent and starts the confirm screen. A
 * profile event toggles the panel, falling back to the dialog when there is nothing to show, and
 * events for any other screen are ignored.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import android.app.Activity;
import android.content.Intent;

import jp.pritedor.tour.event.NavigateEvent;
import jp.pritedor.tour.event.ScreenState;
import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.presentation.detail.ProfileViewModel;
import jp.pritedor.tour.presentation.detail.SubmitViewModel;

final class NavigationConsumer implements Consumer {
    private final GoodsListActivity activity;

    NavigationConsumer(GoodsListActivity goodsListActivity) {
        this.activity = goodsListActivity;
    }

    @Override
    public final void accept(Object object) {
        NavigateEvent event = (NavigateEvent) object;

        if (event.screen == SubmitViewModel.class) {
            // firstElement().blockingGet() returns null when no item passes hasPositiveCount, so a
            // list whose three items all fail the check still shows the dialog.
            if (activity.goodsList.size() <= 0 || Observable.fromArray(activity.goodsList.toArray(new QrCodeGoods[0])).filter((Predicate<QrCodeGoods>) GoodsListActivity::hasPositiveCount).firstElement().blockingGet() == null) {
                activity.showNonGoodsDialog();
            } else {
                // The check is needed because toggling an already collapsed panel would open it
                // instead.
                if (activity.goodsViewModel.expanded) {
                    activity.goodsViewModel.toggleExpanded();
                }
                ScreenState state = new ScreenState(activity.qrCode, activity.goodsList);
                state.photos = activity.goodsCategoryList;
                // The result is set before starting the confirm screen, so the caller receives the
                // current QR code, goods and photo categories under KEY_UPDATE_QR when this
                // activity finishes.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("KEY_UPDATE_QR", state));
                activity.startActivity(GoodsConfirmActivity.createIntentWithFrom(activity, activity.goodsList, activity.qrCode, activity.concertStage, activity.goodsCategoryList, activity.goodsSelections, activity.fromQrUpdate));
            }
        } else if (event.screen == ProfileViewModel.class) {
            // An expanded panel can always be collapsed, but opening it requires at least one
            // goods item.
            if (activity.goodsViewModel.expanded || activity.goodsList.size() > 0) {
                activity.goodsViewModel.toggleExpanded();
            } else {
                activity.showNonGoodsDialog();
            }
        }
    }
}
