// Stand-in for the ads SDK's AdView: a type only; the app declares fields of it and shows no banner.
package com.google.android.gms.ads;

public class AdView {
}
