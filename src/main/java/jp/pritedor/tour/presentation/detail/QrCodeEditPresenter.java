package jp.pritedor.tour.presentation.detail;

import io.reactivex.SingleEmitter;

import javax.inject.Inject;

import jp.pritedor.tour.cache.ItemListPresenter;
import jp.pritedor.tour.cache.MapPresenter;
import jp.pritedor.tour.content.Content;
import jp.pritedor.tour.domain.model.BookRequest;
import jp.pritedor.tour.domain.model.BookResult;
import jp.pritedor.tour.domain.model.ContentUpdate;
import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.presentation.base.BasePresenter;

public final class QrCodeEditPresenter extends BasePresenter {
    @Inject
    public QrCodeEditPresenter(MapPresenter mapPresenter, Content content, ItemListPresenter itemListPresenter) {
        this.mapPresenter = mapPresenter;
        this.content = content;
        this.itemListPresenter = itemListPresenter;
        // content is stored, but only mapPresenter and itemListPresenter go to disposables.add.
        this.disposables.add(mapPresenter);
        this.disposables.add(itemListPresenter);
    }

    // Runs the request once the content update succeeded; otherwise reports an internal error.
    final void handleUpdate(ContentUpdate update, BookRequest request, SingleEmitter e) throws Exception {
        // Any other result code, including a null one, gives a single InternalError result, and
        // saveBook is not called.
        if (update.resultCode == ResultCode.Success) {
            // The load succeeds into e::onSuccess and fails into e::onError. The value returned by
            // the chain is passed to disposables.add.
            disposables.add(mapPresenter.saveBook(request).subscribe(e::onSuccess, e::onError));
        } else {
            e.onSuccess(new BookResult(ResultCode.InternalError));
        }
    }

    public MapPresenter mapPresenter;
    public ItemListPresenter itemListPresenter;

    private Content content;

    public String caption = "";
    public String backgroundColor = "#000000";
    public String textColor = "#000000";
}
