// Stands for com.google.android.gms.iid.InstanceIDListenerService (Play services, not served): a plain stand-in,
// a real Android Service; each start intent is a token refresh: the tokens kept on the device are dropped and
// onTokenRefresh runs on a worker thread, so the app fetches a new token there.
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class InstanceIDListenerService extends Service {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        InstanceID.getInstance(this);
        InstanceID.store.reset();
        executor.execute(() -> {
            try {
                onTokenRefresh();
            } finally {
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    public void onTokenRefresh() {
    }
}
