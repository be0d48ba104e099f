/*
 * A plain record with public fields and an empty constructor. registerDevice fills it with a
 * generated id, a fresh token and cleared check-in fields. refreshToken and RenewTokenTask later
 * change only the stored token, matched by id.
 */
package jp.pritedor.tour.data.dao;

/**
 * The single User row: this device's registration and check-in state. The transient fields are
 * filled for the device registration request and are not stored.
 */
public class HistoryRecord {
    public String id;

    public String token;
    public boolean isCheckIn;
    public String checkInSalesVenueId;
    public String checkInSaleScheduleId;

    public transient String appVersion;
    public transient String osVersion;
    public transient String deviceId;
    public transient String deviceName;

    public HistoryRecord() {
    }
}
