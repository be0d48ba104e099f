/*
 * Presenter that holds a TourDataRepository publicly and adds it to the inherited disposable set,
 * so the repository is released with it.
 */
package jp.pritedor.tour.cache;

import javax.inject.Inject;

import jp.pritedor.tour.data.remote.TourDataRepository;

public final class ItemPresenter extends BasePresenter {
    public TourDataRepository interactor;

    @Inject
    public ItemPresenter(TourDataRepository interactor) {
        super();
        this.interactor = interactor;
        // BasePresenter.dispose() later forwards to these disposables.
        this.disposables.add(this.interactor);
    }
}
