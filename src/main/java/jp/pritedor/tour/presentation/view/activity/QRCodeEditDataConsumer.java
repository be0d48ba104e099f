/*
 * Applies a loaded BookInfo to the QR code edit screen. It stores the BookInfo on the activity,
 * feeds the list fragment, copies three display values from the information record into the
 * presenter, and shows a warning when the booking is marked modified.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.definition.AppUtils;
import jp.pritedor.tour.domain.model.BookInfo;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.detail.QrCodeEditPresenter;

final class QRCodeEditDataConsumer implements Consumer {
    private final QRCodeEditActivity activity;

    QRCodeEditDataConsumer(QRCodeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        BookInfo info = (BookInfo) value;
        // Stored first, because the calls below and the later handlers read activity.qrCode.
        activity.qrCode = info;
        activity.listFragment.setData(activity.qrCode.qrCodeInfo, activity.qrCode.categories,
                activity.qrCode.goods, activity.qrCode.areas, activity.qrCode.informationRecord);
        activity.listFragment.setWideMargins(true);
        // record comes from activity.qrCode, which was just set to info, so it is the same object
        // as info.informationRecord. A null record throws at the next line.
        AppInformationRecord record = activity.qrCode.informationRecord;
        QrCodeEditPresenter presenter = activity.qrCodeEditPresenter;
        presenter.textColor = record.imageName;
        presenter.backgroundColor = record.thumbnailName;
        // Both colour fields are assigned before either notification is sent, so listeners never
        // see one updated without the other.
        presenter.notifyPropertyChanged(29);
        presenter.notifyPropertyChanged(9);
        QrCodeEditPresenter namePresenter = activity.qrCodeEditPresenter;
        namePresenter.caption = record.subtitle;
        namePresenter.notifyPropertyChanged(27);
        // For a modified booking, the message embeds the joined names of info.areas.
        if (info.modified) {
            String names = AppUtils.joinItemNames(info.areas);
            activity.showMessage("", activity.getResources().getString(R.string.qr_soldout_message, names));
        }
    }
}
