/*
 * A single flag for the menu. The constructor sets it once, but the field stays public and
 * writable.
 */
package jp.pritedor.tour.domain.model;

/**
 * Whether the Smart AR menu is enabled.
 */
public final class StatusResponse {
    public boolean smartArEnabled;

    public StatusResponse(boolean smartArEnabled) {
        this.smartArEnabled = smartArEnabled;
    }
}
