/*
 * Reacts to a row's count change. It re-emits the change on countChanges as the fragment's own
 * CountChange, then recomputes both presenter totals so they reflect the new count.
 */
package jp.pritedor.tour.presentation.view.fragment;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.presentation.detail2.GoodsSelectViewModel;

final class ChangeHandler implements Consumer {

  private final GoodsListFragment owner;

  ChangeHandler(GoodsListFragment owner) {
    this.owner = owner;
  }

  @Override
  public void accept(Object change) {
    GoodsSelectViewModel.CountChange countChange = (GoodsSelectViewModel.CountChange) change;
    owner.countChanges.onNext(owner.new CountChange(countChange.count, countChange.goodsId));
    owner.presenter.computeTotal();
    owner.presenter.computeWeightedTotal();
  }
}
