package jp.pritedor.tour.presentation.view.fragment;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.presentation.detail2.GoodsListViewModel;
import jp.pritedor.tour.presentation.detail2.GoodsSelectViewModel;
import jp.pritedor.tour.presentation.detail2.VariantMatcher;

/**
 * Writes a row's new count into the matching QrCodeGoods of presenter.qrCodes, then recalculates.
 */
final class ItemClickConsumer implements Consumer {
    private final QrCodePagerFragment owner;
    
    ItemClickConsumer(QrCodePagerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        GoodsSelectViewModel.CountChange event = (GoodsSelectViewModel.CountChange) obj;
        GoodsListViewModel presenter = owner.presenter;
        int count = event.count;
        String goodsId = event.goodsId;
        // presenter.qrCodes is the same list as the page's items, so this change reaches later
        // ScreenState posts.
        Observable.fromArray(presenter.qrCodes.toArray(new QrCodeGoods[0]))
                .filter(new VariantMatcher(goodsId))
                .blockingFirst().count = count;
        presenter.computeTotals();
    }
}
