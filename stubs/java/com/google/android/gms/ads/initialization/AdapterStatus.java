// Stand-in for the Google Mobile Ads SDK (not served by the registry): ads never fill.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
}
