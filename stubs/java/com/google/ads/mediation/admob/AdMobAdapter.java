// Stand-in for Google Mobile Ads' AdMobAdapter: only its class name is read.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
