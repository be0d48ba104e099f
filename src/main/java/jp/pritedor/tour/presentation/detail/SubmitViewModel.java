/*
 * Turns a result code, a QR record and a goods list into a deferred booking refresh through the
 * map presenter, and keeps caption and colour fields for binding. Both presenters join the
 * inherited disposables, as does every inner subscription that submitOrder starts.
 */
package jp.pritedor.tour.presentation.detail;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

import javax.inject.Inject;

import jp.pritedor.tour.cache.ItemListPresenter;
import jp.pritedor.tour.cache.MapPresenter;
import jp.pritedor.tour.domain.model.BookRequest;
import jp.pritedor.tour.domain.model.ContentUpdate;
import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.data.dao.QrCodeInfo;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.presentation.base.BasePresenter;

public class SubmitViewModel extends BasePresenter {
    public String caption = "";
    public String backgroundColor = "#000000";
    public String textColor = "#000000";

    /**
     * Field and constructor injection both target these fields, so an injector may reassign them
     * after construction.
     */
    @Inject
    public MapPresenter cartUseCase;

    @Inject
    public ItemListPresenter checkoutUseCase;

    @Inject
    public SubmitViewModel(MapPresenter cartUseCase, ItemListPresenter checkoutUseCase) {
        this.cartUseCase = cartUseCase;
        this.checkoutUseCase = checkoutUseCase;
        disposables.add(cartUseCase);
        disposables.add(checkoutUseCase);
    }

    /**
     * Nothing runs until subscription, and each subscriber triggers its own check and, on Success,
     * its own refreshBook call. Any other code, null included, yields a ContentUpdate with
     * InternalError rather than an error signal.
     */
    final Single<ContentUpdate> submitOrder(
            Definitions.ResultCode rc, QrCodeInfo qrCode, List<QrCodeGoods> cart) {
        return Single.create((SingleOnSubscribe<ContentUpdate>) (emitter) -> {
            if (rc == Definitions.ResultCode.Success) {
                BookRequest payload = new BookRequest(qrCode, cart);
                // The subscription goes into disposables. Both callbacks forward to the
                // emitter.
                disposables.add(cartUseCase.refreshBook(payload).subscribe(emitter::onSuccess, emitter::onError));
            } else {
                emitter.onSuccess(new ContentUpdate(Definitions.ResultCode.InternalError));
            }
        });
    }
}
