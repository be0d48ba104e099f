/*
 * Applies a loaded TourSummary to the goods confirmation screen. It warns when the tour is sold
 * out, copies both goods lists onto the activity and redraws the list fragment with them.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;
import jp.pritedor.tour.domain.model.TourSummary;
import jp.pritedor.tour.news.R;

final class GoodsConfirmDataObserver implements Consumer {
    private final GoodsConfirmActivity goodsConfirmActivity;

    GoodsConfirmDataObserver(GoodsConfirmActivity goodsConfirmActivity) {
        this.goodsConfirmActivity = goodsConfirmActivity;
    }

    @Override
    public final void accept(Object obj) {
        TourSummary tourSummary = (TourSummary) obj;
        // The sold-out message is only shown; the lists are still bound below, so the screen
        // updates either way.
        if (tourSummary.soldOut) {
            goodsConfirmActivity.showMessage(null, goodsConfirmActivity.getResources().getString(R.string.qr_create_soldout_goods));
        }
        goodsConfirmActivity.qrGoodsList = tourSummary.qrGoodsList;
        goodsConfirmActivity.goodsList = tourSummary.goodsList;
        // goodsCategoryList is not taken from the summary; the activity's current value is passed
        // alongside the new lists. Colours need concertStage already set.
        goodsConfirmActivity.listFragment.bindData(goodsConfirmActivity.qrGoodsList, goodsConfirmActivity.goodsCategoryList, goodsConfirmActivity.goodsList);
        // Margins are reset to the small setting on every load, whatever was set before.
        goodsConfirmActivity.listFragment.setLargeMargins(false);
        goodsConfirmActivity.listFragment.showGoods(goodsConfirmActivity.concertStage.imageName, goodsConfirmActivity.concertStage.thumbnailName);
    }
}
