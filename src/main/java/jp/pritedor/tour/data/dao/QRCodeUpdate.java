package jp.pritedor.tour.data.dao;

import com.b.a.a.a.f;
import com.b.a.a.a.h;
import com.b.a.a.a.j;

public final class QRCodeUpdate extends j<QrCodeInfo, QRCodeUpdate> {

    public final QRCodeTable table;

    public QRCodeUpdate(f queryBuilder, QRCodeTable table) {
        super(queryBuilder);
        this.table = table;
    }

    /**
     * The key is the backquoted column name, as in QRCodeTable.g(). Returns this so calls can be
     * chained.
     */
    public QRCodeUpdate setImageName(String imageName) {
        a.put("`image_name`", imageName);
        return this;
    }

    @Override
    public h m() {
        return table;
    }
}
