/*
 * Deletes the cached file of every goods image, then all goods image rows.
 */
package jp.pritedor.tour.data.repository.impl;

import java.util.Iterator;

import jp.pritedor.tour.data.dao.GoodsImage;

final class ClearPagesTask implements Runnable {
    private final GoodsSyncRepository dataAccess;

    ClearPagesTask(GoodsSyncRepository dataAccess) {
        this.dataAccess = dataAccess;
    }

    @Override
    public final void run() {
        // The rows are read first because they hold the file names. Deleting the rows before this
        // loop would leave the files behind.
        Iterator it = dataAccess.database.goodsImageQuery().toList().iterator();
        while (it.hasNext()) {
            GoodsSyncRepository.deleteCacheFile(((GoodsImage) it.next()).imageFileName);
        }
        dataAccess.database.goodsImageDelete().execute();
    }
}
