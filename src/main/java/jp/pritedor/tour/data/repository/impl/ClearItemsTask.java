package jp.pritedor.tour.data.repository.impl;

import java.util.Iterator;

import jp.pritedor.tour.data.dao.GoodsCategoryEntity;

final class ClearItemsTask implements Runnable {
    private final GoodsSyncRepository dataAccess;

    ClearItemsTask(GoodsSyncRepository dataAccess) {
        this.dataAccess = dataAccess;
    }

    /**
     * Same order as the page clear: category image files are deleted using the names in the rows
     * first, and goodsDelete runs afterwards.
     */
    @Override
    public final void run() {
        GoodsSyncRepository dataAccess = this.dataAccess;
        Iterator it = dataAccess.database.qrCodeQuery().l().iterator();
        while (it.hasNext()) {
            GoodsSyncRepository.deleteCacheFile(((GoodsCategoryEntity) it.next()).imageFileName);
        }
        dataAccess.database.goodsDelete().a();
    }
}
