package jp.pritedor.tour.data.repository.impl;

import java.util.Iterator;

import jp.pritedor.tour.data.dao.GoodsCategoryDeleteBuilder;
import jp.pritedor.tour.data.dao.GoodsCategoryEntity;
import jp.pritedor.tour.data.dao.GoodsCategoryTable;

final class ClearItemsTask implements Runnable {
    private final GoodsSyncRepository dataAccess;

    ClearItemsTask(GoodsSyncRepository dataAccess) {
        this.dataAccess = dataAccess;
    }

    /**
     * Same order as the page clear: category image files are deleted using the names in the rows
     * first, and the category rows are deleted afterwards.
     */
    @Override
    public final void run() {
        Iterator it = dataAccess.database.goodsCategoryQuery().toList().iterator();
        while (it.hasNext()) {
            GoodsSyncRepository.deleteCacheFile(((GoodsCategoryEntity) it.next()).imageFileName);
        }
        new GoodsCategoryDeleteBuilder(dataAccess.database.database, GoodsCategoryTable.INSTANCE).execute();
    }
}
