/*
 * Asks for one venue's goods. The one-argument constructor leaves qrCodeId at 0, the default for a
 * long.
 */
package jp.pritedor.tour.domain.model;

/**
 * Asks for the goods of one sales venue, with the goods of the QR code qrCodeId.
 */
public final class RouteRequest {
    public String salesVenueId;
    public long qrCodeId;

    public RouteRequest(String salesVenueId, long qrCodeId) {
        this.salesVenueId = salesVenueId;
        this.qrCodeId = qrCodeId;
    }

    public RouteRequest(String salesVenueId) {
        this.salesVenueId = salesVenueId;
    }
}
