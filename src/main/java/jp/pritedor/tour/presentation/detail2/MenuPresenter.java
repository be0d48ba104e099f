/*
 * Builds and caches the menu list. loadItems completes a Single emitter from the cached items, or
 * on first use fetches the user status and lets MenuLoader build and cache the list.
 */
package jp.pritedor.tour.presentation.detail2;

import io.reactivex.SingleEmitter;

import java.util.List;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.cache.AccountPresenter;
import jp.pritedor.tour.domain.model.ItemListResponse;
import jp.pritedor.tour.presentation.base.BasePresenter;
import jp.pritedor.tour.presentation.itinerary.MenuItem;

public final class MenuPresenter extends BasePresenter {

  private AccountPresenter repository;

  List<MenuItem> items;

  @Inject
  public MenuPresenter(AccountPresenter repository) {
    this.repository = repository;
    // The repository joins the same container that later holds the status subscription.
    disposables.add(repository);
  }

  static MenuItem createItem(int titleRes, int subTitleRes, int icon, Class<? extends BasePresenter> clazz) {
    // Titles resolve through the application singleton, so GoodsApplication must already be
    // initialized.
    String mainTitle = GoodsApplication.getInstance().getResources().getString(titleRes);
    String subTitle = GoodsApplication.getInstance().getResources().getString(subTitleRes);
    return new MenuItem(mainTitle, subTitle, icon, clazz);
  }

  public void loadItems(SingleEmitter emitter) throws Exception {
    if (items == null) {
      // Errors go straight to the emitter and leave items null, so the next call fetches again.
      disposables.add(repository.repository.loadUserStatus().subscribe(new MenuLoader(this, emitter), emitter::onError));
    } else {
      emitter.onSuccess(new ItemListResponse(items, "1.0.0"));
    }
  }
}
