/*
 * Scroll listener attached to the pager fragment's recycler view; onScrolled passes the event to
 * the base implementation and does nothing else.
 */
package jp.pritedor.tour.presentation.view.fragment;

import android.support.v7.widget.RecyclerView;

final class ScrollListener extends RecyclerView.OnScrollListener {
    final QrCodePagerFragment owner;

    ScrollListener(QrCodePagerFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
