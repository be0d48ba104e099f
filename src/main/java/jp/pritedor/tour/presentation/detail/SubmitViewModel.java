package jp.pritedor.tour.presentation.detail;

import a.a.h_2;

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
     * Also field-injected, so the members injector overwrites this after the constructor has run.
     */
    @Inject
    public MapPresenter cartUseCase;

    @Inject
    public ItemListPresenter checkoutUseCase;

    @Inject
    public SubmitViewModel(MapPresenter cartUseCase, ItemListPresenter checkoutUseCase) {
        this.cartUseCase = cartUseCase;
        this.checkoutUseCase = checkoutUseCase;
        disposables.a(cartUseCase);
        disposables.a(checkoutUseCase);
    }

    /**
     * Any code other than Success skips loading and emits a ContentUpdate with InternalError.
     * Callers therefore see one failure code whatever the cause.
     */
    final h_2<ContentUpdate> submitOrder(
            Definitions.ResultCode rc, QrCodeInfo qrCode, List<QrCodeGoods> cart) {
        return h_2.a((a.a.k<ContentUpdate>) (emitter) -> {
            if (rc == Definitions.ResultCode.Success) {
                BookRequest payload = new BookRequest(qrCode, cart);
                // The subscription goes into disposables. Both callbacks forward to an emitter.a
                // overload.
                disposables.a(cartUseCase.loadDetails(payload).a(emitter::a, emitter::a));
            } else {
                emitter.a(new ContentUpdate(Definitions.ResultCode.InternalError));
            }
        });
    }
}
