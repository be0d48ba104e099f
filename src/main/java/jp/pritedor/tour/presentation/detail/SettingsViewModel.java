/*
 * Holds a HistoryPresenter and a Content object for a settings screen. The presenter alone joins
 * the inherited disposables, so only it is disposed with this view model.
 */
package jp.pritedor.tour.presentation.detail;

import javax.inject.Inject;

import jp.pritedor.tour.cache.HistoryPresenter;
import jp.pritedor.tour.content.Content;
import jp.pritedor.tour.presentation.base.BasePresenter;

public final class SettingsViewModel extends BasePresenter {
    public HistoryPresenter settingsUseCase;
    private Content preferences;

    @Inject
    public SettingsViewModel(HistoryPresenter settingsUseCase, Content preferences) {
        this.settingsUseCase = settingsUseCase;
        this.preferences = preferences;
        disposables.add(this.settingsUseCase);
    }
}
