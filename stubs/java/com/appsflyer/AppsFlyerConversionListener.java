/*
 * Stand-in for com.appsflyer.AppsFlyerConversionListener of the AppsFlyer SDK, which no registry
 * here serves at a version that works with support library 28: the callbacks for install
 * attribution data.
 */
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {

    void onInstallConversionDataLoaded(Map<String, String> conversionData);

    void onInstallConversionFailure(String errorMessage);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String errorMessage);
}
