/*
 * RxJava consumer that ignores the item it receives and asks the owning check-out fragment to show
 * its error.
 */
package jp.pritedor.tour.presentation.view.fragment;

import io.reactivex.functions.Consumer;

final class CheckInErrorConsumer implements Consumer {
    private final CheckOutTopFragment owner;

    CheckInErrorConsumer(CheckOutTopFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object item) throws Exception {
        owner.showError();
    }
}
