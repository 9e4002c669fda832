// Stand-in for Google's ad SDK (com.google.android.gms.ads), which no registry here serves: only the
// members that the app calls. An ad request carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
