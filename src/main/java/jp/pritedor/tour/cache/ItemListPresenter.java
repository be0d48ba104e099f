/*
 * Presenter that turns a list of scanned goods codes into a TourSummary by delegating to its
 * RouteRepository, which it also registers for disposal along with itself.
 */
package jp.pritedor.tour.cache;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import jp.pritedor.tour.domain.model.TourSummary;
import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.data.remote.RouteRepository;

public final class ItemListPresenter extends BasePresenter {
    @Inject
    public RouteRepository interactor;

    @Inject
    ItemListPresenter(RouteRepository interactor) {
	    super();
	    this.interactor = interactor;
        // The disposable set keeps the constructor's instance even if member injection later puts
        // a different value in the field.
        this.disposables.add(this.interactor);
    }

    /**
     * Uses whatever interactor the field holds at call time, which is the value from member
     * injection once the factory has finished.
     */
    public final Single<TourSummary> loadItems(List<QrCodeGoods> codes) {
        return interactor.buildTourSummary(codes);
    }
}
