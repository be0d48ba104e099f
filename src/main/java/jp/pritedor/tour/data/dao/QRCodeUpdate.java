package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Updater;

public final class QRCodeUpdate extends Updater<QrCodeInfo, QRCodeUpdate> {

    public final QRCodeTable table;

    public QRCodeUpdate(OrmaConnection queryBuilder, QRCodeTable table) {
        super(queryBuilder);
        this.table = table;
    }

    /**
     * The key is the backquoted column name, as in QRCodeTable.getCreateTableStatement(). Returns
     * this so calls can be chained.
     */
    public QRCodeUpdate setImageName(String imageName) {
        contents.put("`image_name`", imageName);
        return this;
    }

    @Override
    public Schema getSchema() {
        return table;
    }
}
