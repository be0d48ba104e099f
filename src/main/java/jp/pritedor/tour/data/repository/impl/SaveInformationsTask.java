package jp.pritedor.tour.data.repository.impl;

import com.github.gfx.android.orma.Inserter;

import java.util.Iterator;
import java.util.List;

import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.data.dao.Information;
import jp.pritedor.tour.data.dao.InformationDao;
import jp.pritedor.tour.data.dao.InformationDeleteBuilder;

final class SaveInformationsTask implements Runnable {
    private final InformationRepository repository;
    private final List items;

    SaveInformationsTask(InformationRepository repository, List items) {
        this.repository = repository;
        this.items = items;
    }

    /**
     * Runs inside the transaction opened by saveInformations, so the InformationDeleteBuilder step
     * and the per-item steps take effect together. With an empty list only the first step runs.
     * Items must all be Information.
     */
    @Override
    public final void run() {
        AppDatabase database = repository.database;
        new InformationDeleteBuilder(database.database, InformationDao.INSTANCE).execute();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            new Inserter<>(database.database, InformationDao.INSTANCE).execute((Information) it.next());
        }
    }
}
