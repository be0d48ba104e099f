/*
 * RxJava Consumer that applies a loaded goods list to GoodsListActivity. It closes the progress
 * dialog for every result. Only a successful result with non-null areas replaces the activity's
 * selections, QR code, category and goods lists and rebinds the adapter.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;
import java.util.List;

import jp.pritedor.tour.data.dao.QrCodeInfo;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.domain.model.GoodsListResult;

/**
 * Applies a loaded goods list together with the QR code info and goods list captured at
 * construction.
 */
final class QrUpdateGoodsConsumer implements Consumer {
    private final GoodsListActivity activity;
    private final QrCodeInfo qrCode;
    /**
     * A raw List captured at construction. It becomes goodsList and is applied to the adapter only
     * on success.
     */
    private final List selectedGoods;

    QrUpdateGoodsConsumer(GoodsListActivity activity, QrCodeInfo qrCode, List selectedGoods) {
        this.activity = activity;
        this.qrCode = qrCode;
        this.selectedGoods = selectedGoods;
    }

    @Override
    public final void accept(Object obj) {
        // Any value that is not a GoodsListResult throws ClassCastException here, before the
        // dialog is dismissed.
        GoodsListResult result = (GoodsListResult) obj;

        // The progress dialog is closed for every result, failures included.
        activity.progressDialog.dismiss();
        // On failure, or when goods is null, the activity keeps its previous selections, QR code
        // and adapter data.
        if (result.resultCode == Definitions.ResultCode.Success
                && result.areas != null) {
            activity.goodsSelections = result.areas;
            activity.qrCode = qrCode;
            activity.goodsCategoryList = result.categories;
            activity.goodsList = selectedGoods;
            // Binds the shop info to the screen before the adapter receives the same info.
            activity.bindConcert(result.info);
            activity.goodsAdapter.shopInfo = result.info;
            activity.goodsAdapter.loadGoods(result.areas, result.categories, result.images);
            // Applied after loadGoods has replaced the adapter data, so the selections land on the
            // newly loaded categories.
            activity.goodsAdapter.updateCategoryValues(selectedGoods);
            // New data is shown from the top.
            activity.binding.recyclerView.scrollToPosition(0);
        }
    }
}
