package jp.pritedor.tour.data.gcm;

import com.google.android.gms.iid.InstanceIDListenerService;
import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.data.remote.HistoryRepository;

/**
 * Instant ID Listener.
 */
public class InstantIDListenerService extends InstanceIDListenerService {
    @Inject
    HistoryRepository tokenRepository;

    /**
     * Injection happens in the constructor, so tokenRepository is set before onTokenRefresh() is
     * called.
     */
    public InstantIDListenerService() {
        GoodsApplication.getInstance().component.inject(this);
    }

    @Override
    public final void onTokenRefresh() {
        tokenRepository.renewToken().subscribe();
    }
}
