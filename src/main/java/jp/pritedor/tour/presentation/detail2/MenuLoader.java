/*
 * Turns a user status result into the menu list. MenuPresenter.loadItems subscribes this consumer
 * to the status stream; the consumer builds the items, caches them on the presenter and completes
 * the Single through the emitter it was given. Because the list is stored on the presenter before
 * emitting, later loadItems calls skip the status fetch and reuse it.
 */
package jp.pritedor.tour.presentation.detail2;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.domain.model.ItemListResponse;
import jp.pritedor.tour.domain.model.StatusResponse;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.detail.DetailViewModel;
import jp.pritedor.tour.presentation.detail.GoodsSalesSchedulePresenter;
import jp.pritedor.tour.presentation.detail.HowToPresenter;
import jp.pritedor.tour.presentation.detail.InfoScreen;
import jp.pritedor.tour.presentation.detail.PrivacyPolicyScreen;
import jp.pritedor.tour.presentation.detail.SearchViewModel;
import jp.pritedor.tour.presentation.detail.SimpleViewModel;
import jp.pritedor.tour.presentation.itinerary.MenuItem;

final class MenuLoader implements Consumer {

  private final MenuPresenter presenter;
  private final SingleEmitter emitter;

  MenuLoader(MenuPresenter presenter, SingleEmitter emitter) {
    this.presenter = presenter;
    this.emitter = emitter;
  }

  @Override
  public void accept(Object it) {
    ItemListResponse response;
    // The stream is raw-typed, so the value is cast; any other type throws ClassCastException
    // inside the subscriber.
    StatusResponse status = (StatusResponse) it;
    boolean smartArEnabled = status.smartArEnabled;
    List<MenuItem> items = new ArrayList<>();

    items.add(
        MenuPresenter
            .createItem(R.string.info_main_title, R.string.info_sub_title, R.drawable.ic_info,
                InfoScreen.class));
    // The menu has six entries, or seven when the status enables smart AR; that entry then sits
    // second, right after info.
    if (smartArEnabled) {
      items.add(
          MenuPresenter
              .createItem(R.string.smartar_main_title, R.string.smartar_sub_title,
                  R.drawable.ic_smartar, DetailViewModel.class));
    }
    items.add(
        MenuPresenter
            .createItem(R.string.schedule_main_title, R.string.schedule_sub_title,
                R.drawable.ic_schedule, GoodsSalesSchedulePresenter.class));
    items.add(
        MenuPresenter
            .createItem(R.string.manual_main_title, R.string.manual_sub_title,
                R.drawable.ic_manual, HowToPresenter.class));
    items.add(
        MenuPresenter
            .createItem(R.string.faq_main_title, R.string.faq_sub_title,
                R.drawable.ic_faq, SearchViewModel.class));
    items.add(
        MenuPresenter
            .createItem(R.string.privacy_policy_main_title, R.string.privacy_policy_sub_title,
                R.drawable.ic_privacy, PrivacyPolicyScreen.class));
    items.add(
        MenuPresenter
            .createItem(R.string.terms_main_title, R.string.terms_sub_title,
                R.drawable.ic_terms, SimpleViewModel.class));

    // The cache is written before onSuccess, so a subscriber reacting to the result already finds
    // items set on the presenter.
    presenter.items = items;
    // MenuPresenter's cached branch uses the same version literal, so fresh and cached responses
    // carry equal values.
    response = new ItemListResponse(presenter.items, "1.0.0");
    emitter.onSuccess(response);
  }
}
