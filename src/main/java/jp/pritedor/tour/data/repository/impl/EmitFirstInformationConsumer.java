package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;
import java.util.List;

import jp.pritedor.tour.data.dao.Information;

final class EmitFirstInformationConsumer implements Consumer {
    private final InformationRepository repository;
    private final SingleEmitter emitter;

    EmitFirstInformationConsumer(InformationRepository repository, SingleEmitter emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    /**
     * value is ignored. The newest stored entry by insert date is sent, or a FavoriteList with null
     * when the table is empty.
     */
    @Override
    public final void accept(Object value) {
        List<Information> newest = repository.database.informationQuery().orderByInsertDateDesc().limit(1L).toList();
        if (newest.size() == 1) {
            emitter.onSuccess(new jp.pritedor.tour.domain.model.FavoriteList(newest.get(0)));
        } else {
            emitter.onSuccess(new jp.pritedor.tour.domain.model.FavoriteList(null));
        }
    }
}
