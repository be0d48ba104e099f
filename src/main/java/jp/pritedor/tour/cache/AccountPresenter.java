/*
 * Presenter that keeps an AccountRepository in a public field and ties the repository's lifetime
 * to its own through the inherited disposable set.
 */
package jp.pritedor.tour.cache;

import javax.inject.Inject;

import jp.pritedor.tour.data.remote.AccountRepository;

public final class AccountPresenter extends BasePresenter {

    public AccountRepository repository;

    @Inject
    public AccountPresenter(AccountRepository repository) {
        super();
        this.repository = repository;
        // BasePresenter.dispose() later forwards to these disposables.
        this.disposables.add(this.repository);
    }
}
