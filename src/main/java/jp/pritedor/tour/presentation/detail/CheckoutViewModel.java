/*
 * Groups five presenters for a checkout screen and registers each with the inherited disposables,
 * so disposing the view model disposes them all. It exposes one Single<Boolean> query read from
 * the user presenter's repository.
 */
package jp.pritedor.tour.presentation.detail;

import io.reactivex.Single;

import javax.inject.Inject;

import jp.pritedor.tour.cache.HistoryPresenter;
import jp.pritedor.tour.cache.MapPresenter;
import jp.pritedor.tour.cache.CheckInPresenter;
import jp.pritedor.tour.cache.SettingsPresenter;
import jp.pritedor.tour.cache.UserPresenter;
import jp.pritedor.tour.presentation.base.BasePresenter;

public class CheckoutViewModel extends BasePresenter {
    public SettingsPresenter loadUseCase;
    private UserPresenter checkUseCase;
    public HistoryPresenter settingsUseCase;
    public MapPresenter cartUseCase;
    public CheckInPresenter sessionUseCase;

    @Inject
    public CheckoutViewModel(SettingsPresenter loadUseCase,
                             UserPresenter checkUseCase,
                             HistoryPresenter settingsUseCase,
                             MapPresenter cartUseCase,
                             CheckInPresenter sessionUseCase) {
        this.loadUseCase = loadUseCase;
        this.checkUseCase = checkUseCase;
        this.settingsUseCase = settingsUseCase;
        this.cartUseCase = cartUseCase;
        this.sessionUseCase = sessionUseCase;

        // The order of adding does not matter for disposal; all five are disposed together when
        // dispose() runs on this view model.
        disposables.add(loadUseCase);
        disposables.add(this.checkUseCase);
        disposables.add(this.settingsUseCase);
        disposables.add(this.cartUseCase);
        disposables.add(this.sessionUseCase);
    }

    /**
     * Returns the repository's Single unchanged, so nothing here caches the result or subscribes
     * early.
     */
    public final Single<Boolean> observeChecked() {
        return checkUseCase.repository.shouldShowManual();
    }
}
