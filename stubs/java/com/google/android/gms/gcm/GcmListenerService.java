// Stands for com.google.android.gms.gcm.GcmListenerService (Play services, not served): a plain stand-in, a real
// Android Service; each start intent is a received push message whose extras go to onMessageReceived on a
// worker thread, as in the real service.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class GcmListenerService extends Service {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start intent becomes a message; Play services' GcmListenerService sends
        // deleted-message and send events to other callbacks.
        Bundle data = intent.getExtras();
        executor.execute(() -> {
            try {
                onMessageReceived(data);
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

    public void onMessageReceived(Bundle data) {
    }
}
