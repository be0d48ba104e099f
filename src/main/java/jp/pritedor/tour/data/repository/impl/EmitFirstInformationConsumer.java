package jp.pritedor.tour.data.repository.impl;

import java.util.List;

import jp.pritedor.tour.data.dao.Information;
import jp.pritedor.tour.data.dao.InformationQueryBuilder;

final class EmitFirstInformationConsumer implements a.a.d.f {
    private final InformationRepository repository;
    private final a.a.i emitter;

    EmitFirstInformationConsumer(InformationRepository repository, a.a.i emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    /**
     * obj is ignored. The newest stored entry by insert date is sent, or a FavoriteList with null
     * when the table is empty.
     */
    @Override // a.a.d.f
    public final void a(Object obj) {
        InformationRepository repository = this.repository;
        a.a.i emitter = this.emitter;
        List<Information> newest = ((InformationQueryBuilder) repository.database.informationQuery().orderByInsertDateDesc().a(1L)).l();
        if (newest.size() == 1) {
            emitter.a(new jp.pritedor.tour.domain.model.FavoriteList(newest.get(0)));
        } else {
            emitter.a(new jp.pritedor.tour.domain.model.FavoriteList(null));
        }
    }
}
