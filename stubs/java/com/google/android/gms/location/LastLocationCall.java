// Stands for the Play services location call behind FusedLocationProviderClient.getLastLocation (not served):
// a plain stand-in that FusedLocationProviderClient.doRead answers.
package com.google.android.gms.location;

public final class LastLocationCall {
}
