package jp.pritedor.tour.data.gcm;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.data.remote.HistoryRepository;

/**
 * Instant ID Listener.
 */
public class InstantIDListenerService extends com.google.android.gms.iid.b_2 {
    @Inject
    HistoryRepository tokenRepository;

    /**
     * Injection happens in the constructor, so tokenRepository is set before a() is called.
     */
    public InstantIDListenerService() {
        GoodsApplication.getInstance().component.inject(this);
    }

    @Override
    public final void a() {
        tokenRepository.isHistoryEmpty().b();
    }
}
