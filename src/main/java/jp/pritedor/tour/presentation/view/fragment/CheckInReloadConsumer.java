/*
 * RxJava consumer that ignores the item it receives and tells the owning check-out fragment to
 * finish loading.
 */
package jp.pritedor.tour.presentation.view.fragment;

import io.reactivex.functions.Consumer;

final class CheckInReloadConsumer implements Consumer {
    private final CheckOutTopFragment owner;

    CheckInReloadConsumer(CheckOutTopFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object item) throws Exception {
        owner.finishLoading();
    }
}
