/*
 * Presenter holding an injected SyncPresenter and Content. Only the SyncPresenter is registered
 * with the inherited disposables container.
 */
package jp.pritedor.tour.presentation.detail;

import javax.inject.Inject;

import jp.pritedor.tour.cache.SyncPresenter;
import jp.pritedor.tour.content.Content;
import jp.pritedor.tour.presentation.base.BasePresenter;

public class InfoScreen extends BasePresenter {
    @Inject
    public InfoScreen(SyncPresenter syncPresenter, Content content) {
        this.syncPresenter = syncPresenter;
        this.content = content;
        // Only syncPresenter goes to disposables.add; content is stored without it.
        this.disposables.add(syncPresenter);
    }

    public SyncPresenter syncPresenter;

    /**
     * Private and set once in the constructor, unlike the public syncPresenter.
     */
    private Content content;
}
