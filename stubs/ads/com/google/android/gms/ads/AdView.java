// Stand-in for Google's ad SDK (com.google.android.gms.ads), which no registry here serves: the app
// only declares a field of this type and calls none of its members.
package com.google.android.gms.ads;

public class AdView {
}
