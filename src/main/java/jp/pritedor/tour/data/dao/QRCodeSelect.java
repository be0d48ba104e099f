package jp.pritedor.tour.data.dao;

import com.b.a.a.a.c_2;
import com.b.a.a.a.f;
import com.b.a.a.a.h;

/**
 * Select typed to QrCodeInfo rows. m() returns the QRCodeTable given at construction.
 */
public final class QRCodeSelect extends c_2<QrCodeInfo, QRCodeSelect> {

    public final QRCodeTable table;

    public QRCodeSelect(f queryBuilder, QRCodeTable table) {
        super(queryBuilder);
        this.table = table;
    }

    @Override
    public h m() {
        return table;
    }
}
