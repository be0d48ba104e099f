package jp.pritedor.tour.presentation.view.fragment;

import a.a.d.f;

import jp.pritedor.tour.presentation.detail2.GoodsSelectViewModel;

final class ChangeHandler implements f {

  private final GoodsListFragment owner;

  ChangeHandler(GoodsListFragment owner) {
    this.owner = owner;
  }

  @Override
  public void a(Object change) {
    GoodsListFragment present = this.owner;
    GoodsSelectViewModel.CountChange countChange = (GoodsSelectViewModel.CountChange) change;
    present.sectionsRelay.a_(present.new Label(countChange.count, countChange.goodsId));
    present.presenter.computeTotal();
    present.presenter.computeWeightedTotal();
  }
}
