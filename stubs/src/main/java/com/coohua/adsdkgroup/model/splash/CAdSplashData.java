/*
 * Stand-in for CAdSplashData of the ad SDK (com.coohua.adsdkgroup), which no public
 * registry serves: the data of a splash ad that the stand-in provider.SplashAdProvider has shown.
 */
package com.coohua.adsdkgroup.model.splash;

public class CAdSplashData {

    private final int adId;

    public CAdSplashData(int adId) {
        this.adId = adId;
    }
}
