// Stand-in for the Google Mobile Ads SDK: initialization status, which says nothing here.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
