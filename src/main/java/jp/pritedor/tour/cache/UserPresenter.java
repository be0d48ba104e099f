/*
 * Presenter holding a FlagRepository publicly and adding it to the inherited disposable set, so
 * the repository is released with the presenter.
 */
package jp.pritedor.tour.cache;

import javax.inject.Inject;

import jp.pritedor.tour.data.remote.FlagRepository;

public final class UserPresenter extends BasePresenter {

    public FlagRepository repository;

    @Inject
    public UserPresenter(FlagRepository repository) {
        super();
        this.repository = repository;
        // BasePresenter.dispose() forwards to these disposables.
        this.disposables.add(this.repository);
    }
}
