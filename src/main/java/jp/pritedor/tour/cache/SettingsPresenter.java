/*
 * Presenter that keeps a HistoryRepository in a public field and adds it to the inherited
 * CompositeDisposable, so disposing the presenter also disposes the repository.
 */
package jp.pritedor.tour.cache;

import javax.inject.Inject;

import jp.pritedor.tour.data.remote.HistoryRepository;

/**
 * Holds a HistoryRepository.
 */
public final class SettingsPresenter extends BasePresenter {

    public HistoryRepository historyRepository;

    @Inject
    public SettingsPresenter(HistoryRepository historyRepository) {
        super();
	    this.historyRepository = historyRepository;
        // BasePresenter.dispose() later forwards to these disposables.
        this.disposables.add(this.historyRepository);
    }
}
