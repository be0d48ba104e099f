package jp.pritedor.tour.presentation.view.activity;

import a.a.d.f;

import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.definition.AppUtils;
import jp.pritedor.tour.domain.model.BookInfo;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.detail.QrCodeEditPresenter;

/**
 * Loads the booking into the screen and the presenter.
 */
final class QRCodeEditDataConsumer implements f {
    private final QRCodeEditActivity activity;

    QRCodeEditDataConsumer(QRCodeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object p1) {
        QRCodeEditActivity activity = this.activity;
        BookInfo info = (BookInfo) p1;
        // Stored first, because the calls below and the later handlers read activity.bookInfo.
        activity.bookInfo = info;
        activity.goodsAdapter.setGoods(activity.bookInfo.qrCodeInfo, activity.bookInfo.categories,
                activity.bookInfo.goods, activity.bookInfo.areas, activity.bookInfo.informationRecord);
        activity.goodsAdapter.setEditable(true);
        AppInformationRecord record = activity.bookInfo.informationRecord;
        QrCodeEditPresenter presenter = activity.qrCodeEditPresenter;
        // The fields are set before notifyPropertyChanged, so observers read the new values.
        presenter.eventDate = record.date;
        presenter.eventPlace = record.place;
        presenter.notifyPropertyChanged(29);
        presenter.notifyPropertyChanged(9);
        QrCodeEditPresenter namePresenter = activity.qrCodeEditPresenter;
        // The name is read from the same record as the date and the place.
        namePresenter.eventName = record.name;
        namePresenter.notifyPropertyChanged(27);
        // The sold-out notice appears only after the list and the header are filled.
        if (info.modified) {
            String names = AppUtils.joinItemNames(info.areas);
            activity.showMessage("", activity.getResources().getString(R.string.qr_soldout_message, names));
        }
    }
}
