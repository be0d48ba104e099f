/*
 * Wraps an entity string and a location into a RouteRequest for the item-list presenter's goods
 * lookup, and keeps colour and expanded state for binding.
 */
package jp.pritedor.tour.presentation.detail;

import io.reactivex.Single;

import javax.inject.Inject;

import jp.pritedor.tour.cache.ItemListPresenter;
import jp.pritedor.tour.domain.model.GoodsListResult;
import jp.pritedor.tour.domain.model.RouteRequest;
import jp.pritedor.tour.presentation.base.BasePresenter;

public class ProfileViewModel extends BasePresenter {
    public String backgroundColor = "#000000";
    public String textColor = "#000000";
    public boolean expanded = false;

    /**
     * The field is marked for both field and constructor injection, so a members injector may
     * assign it again after the constructor stored it.
     */
    @Inject
    public ItemListPresenter checkoutUseCase;

    @Inject
    public ProfileViewModel(ItemListPresenter checkoutUseCase) {
        this.checkoutUseCase = checkoutUseCase;
        disposables.add(checkoutUseCase);
    }

    /**
     * Nothing here checks entity or location; they go into the RouteRequest as given, and the
     * presenter's Single is returned without subscribing.
     */
    public final Single<GoodsListResult> lookupItem(String entity, long location) {
        RouteRequest payload = new RouteRequest(entity, location);
        return checkoutUseCase.interactor.loadGoodsListForQrCode(payload);
    }

    /**
     * Flips expanded and calls notifyPropertyChanged with its fixed number, so two calls restore
     * the original value.
     */
    public final void toggleExpanded() {
        expanded = !expanded;
        notifyPropertyChanged(30);
    }
}
