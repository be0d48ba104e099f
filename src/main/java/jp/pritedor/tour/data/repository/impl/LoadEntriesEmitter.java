package jp.pritedor.tour.data.repository.impl;

import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.domain.model.WalkthroughInfo;

final class LoadEntriesEmitter implements a.a.k {
    private final WalkthroughRepositoryImpl store;

    LoadEntriesEmitter(WalkthroughRepositoryImpl store) {
        this.store = store;
    }

    /**
     * Sends the whole catalog under Success. An exception is passed on only when iVar.b() returns
     * false.
     */
    @Override // a.a.k
    public final void a(a.a.i iVar) {
        WalkthroughRepositoryImpl store = this.store;
        try {
            iVar.a(new WalkthroughInfo(Definitions.ResultCode.Success, store.store.informationCatalog().l()));
        } catch (Exception e) {
            if (!iVar.b()) {
                iVar.a(e);
            }
        }
    }
}
