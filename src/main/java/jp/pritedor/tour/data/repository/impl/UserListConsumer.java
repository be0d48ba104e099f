/*
 * Completes a BookInfo once an earlier step delivers a value. The value itself is ignored: the
 * consumer fills the shared result with a bitmap loaded for the record's title and the stored
 * goods list, then emits it.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;
import java.util.List;

import jp.pritedor.tour.data.dao.QrCodeInfo;
import jp.pritedor.tour.domain.model.BookInfo;

final class UserListConsumer implements Consumer {

    private final ProductRepository dataManager;

    private final QrCodeInfo spot;

    private final BookInfo result;

    private final List items;

    private final SingleEmitter<BookInfo> emitter;

    UserListConsumer(
            ProductRepository dataManager,
            QrCodeInfo spot,
            BookInfo result,
            List items,
            SingleEmitter<BookInfo> emitter
    ) {
        this.dataManager = dataManager;
        this.spot = spot;
        this.result = result;
        this.items = items;
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object response) {
        // Any exception from loadBitmap escapes accept and never reaches the emitter.
        result.bitmap = ProductRepository.loadBitmap(this.spot.title);
        result.goods = this.items;

        this.emitter.onSuccess(result);
    }

} // end class
