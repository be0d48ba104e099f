package jp.pritedor.tour.cache;

import javax.inject.Inject;

import jp.pritedor.tour.data.remote.HistoryRepository;

/**
 * Holds a HistoryRepository under the name settingsRepository.
 */
public final class SettingsPresenter extends BasePresenter {

    public HistoryRepository settingsRepository;

    @Inject
    public SettingsPresenter(HistoryRepository settingsRepo) {
        super();
	    this.settingsRepository = settingsRepo;
        // BasePresenter.dispose() later forwards to these disposables.
        this.disposables.add(this.settingsRepository);
    }
}
