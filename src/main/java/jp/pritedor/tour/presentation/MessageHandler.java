/*
 * Android Handler that can hold messages instead of handling them. handleMessage checks paused:
 * when true it stores a copy of each message in messageQueue, and when false it passes the message
 * to the subclass's processMessage. Draining the queue is left to whoever clears paused.
 */
package jp.pritedor.tour.presentation;

import android.os.Handler;
import android.os.Message;

import java.util.Vector;

/**
 * A Handler that holds its messages back while the screen is paused. UpdateCheckActivity sets
 * paused in onPause and onResume, and in onResume sends the queued messages again, oldest first.
 */
public abstract class MessageHandler extends Handler {
    /**
     * Messages that arrived while paused. Each is a copy, because the Looper recycles the original
     * once handleMessage returns.
     */
    public final Vector<Message> messageQueue = new Vector<>();

    /**
     * Read on the handler's Looper thread in handleMessage. Not volatile, so writes should come
     * from that same thread.
     */
    public boolean paused;

    @Override
    public final void handleMessage(Message message) {
        if (paused) {
            messageQueue.add(Message.obtain(message));
        } else {
            processMessage(message);
        }
    }

    /**
     * Receives the original message, which is valid only during this call, because it is recycled
     * once handleMessage returns.
     */
    protected abstract void processMessage(Message message);
}
