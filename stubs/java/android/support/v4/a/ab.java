// Stands for android.support.v4.app.NotificationCompat (support-compat 28.0.0), which it extends, and c for
// its Builder: the fields d, M, j and C (content intent, notification, priority, visibility) are handed
// to the real builder in b() (build).
package android.support.v4.a;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

public class ab extends NotificationCompat {

    public static class c extends NotificationCompat.Builder {
        public PendingIntent d;
        public final Notification M = new Notification();
        public int j;
        public int C;

        public c(Context context, String channelId) {
            super(context, channelId);
        }

        /** setSmallIcon. */
        public c a(int icon) {
            setSmallIcon(icon);
            return this;
        }

        /** setContentTitle. */
        public c a(CharSequence title) {
            setContentTitle(title);
            return this;
        }

        /** setContentText. */
        public c b(CharSequence text) {
            setContentText(text);
            return this;
        }

        /** setAutoCancel(true). */
        public c a() {
            setAutoCancel(true);
            return this;
        }

        /** setWhen. */
        public c a(long when) {
            setWhen(when);
            return this;
        }

        /** build. */
        public Notification b() {
            setContentIntent(d);
            setPriority(j);
            setVisibility(C);
            setDefaults(M.defaults);
            Notification notification = build();
            notification.flags |= M.flags;
            return notification;
        }
    }
}
