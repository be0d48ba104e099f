/*
 * Holds an item presenter and a Content object for a search screen. Only the presenter joins the
 * inherited disposables, so only it is disposed with the view model.
 */
package jp.pritedor.tour.presentation.detail;

import javax.inject.Inject;

import jp.pritedor.tour.cache.ItemPresenter;
import jp.pritedor.tour.content.Content;
import jp.pritedor.tour.presentation.base.BasePresenter;

public class SearchViewModel extends BasePresenter {
    public ItemPresenter searchUseCase;
    private Content preferences;

    @Inject
    public SearchViewModel(ItemPresenter searchUseCase, Content preferences) {
        this.searchUseCase = searchUseCase;
        this.preferences = preferences;
        disposables.add(searchUseCase);
    }
}
