/*
 * Rebuilds the QR code edit list when a TourSummary arrives, using the ScreenState captured at
 * construction for the info and photos. It shows a warning first when the summary reports sold-out
 * goods.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.definition.AppUtils;
import jp.pritedor.tour.domain.model.TourSummary;
import jp.pritedor.tour.event.ScreenState;
import jp.pritedor.tour.news.R;

final class QRCodeEditSoldOutConsumer implements Consumer {
    private final QRCodeEditActivity activity;
    private final ScreenState item;

    QRCodeEditSoldOutConsumer(QRCodeEditActivity activity, ScreenState item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void accept(Object value) {
        TourSummary summary = (TourSummary) value;
        if (summary.soldOut) {
            String names = AppUtils.joinItemNames(summary.goodsList);
            activity.showMessage("", activity.getResources().getString(R.string.qr_soldout_message, names));
        }
        // When soldOut is true, the summary's qrGoodsList replaces the state's entries; otherwise
        // the captured entries are kept. The information record always comes from activity.qrCode,
        // so that must already be loaded.
        activity.listFragment.setData(item.info, item.photos,
                summary.soldOut.booleanValue() ? summary.qrGoodsList : item.entries, summary.goodsList,
                activity.qrCode.informationRecord);
    }
}
