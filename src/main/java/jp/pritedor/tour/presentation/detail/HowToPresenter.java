package jp.pritedor.tour.presentation.detail;

import javax.inject.Inject;

import jp.pritedor.tour.cache.UserPresenter;
import jp.pritedor.tour.presentation.base.BasePresenter;

public class HowToPresenter extends BasePresenter{
    @Inject
    public HowToPresenter(UserPresenter userPresenter) {
        this.userPresenter = userPresenter;
        // userPresenter is handed to disposables.add as soon as it is stored.
        this.disposables.add(userPresenter);
    }

    public UserPresenter userPresenter;
}
