/*
 * An event about a session given by SessionInfo. The constructor chosen decides whether it is
 * active and started, and what its start time is.
 */
package jp.pritedor.tour.event;

import jp.pritedor.tour.data.api.SessionInfo;

public class SessionEvent implements Event {

    public boolean active = true;
    public SessionInfo source;
    public boolean started = false;
    public long startTime = -1;

    /**
     * Active but not started; startTime keeps its default of -1.
     */
    public SessionEvent(SessionInfo source) {
        this.source = source;
        this.started = false;
    }

    /**
     * Active and started at the given startTime.
     */
    public SessionEvent(SessionInfo source, long startTime) {
        this.source = source;
        this.started = true;
        this.startTime = startTime;
    }

    // Creates an inactive event.
    public SessionEvent(SessionInfo source, byte dummy) {
        // The byte argument is never read and only selects this overload; started stays false and
        // startTime stays -1.
        this.active = false;
        this.source = source;
    }
}
