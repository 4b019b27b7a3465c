/*
 * Stand-in for SdkManager of the ad SDK, which no public registry serves. It keeps what the
 * providers in package provider need (the context and the user properties: they load their ads only
 * once both are set) and logs the hits reported to it; the app key, the other ids and the modes the
 * app hands it configure the ad network, which is not rebuilt, so they are not kept.
 */
package sdk;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.coohua.adsdkgroup.hit.UserProperty;

public class SdkManager {

    private static final String SDK_VERSION = "stand-in-1.0";

    private static final SdkManager INSTANCE = new SdkManager();

    private Context context;
    private UserProperty userProperty;
    // Kotlin's property syntax (SdkManager.instance().ttAppId = id) needs the getter too.
    private String ttAppId;

    public static SdkManager instance() {
        return INSTANCE;
    }

    public void init(Context context, Application application, String appKey, int appId,
                     String appName, boolean auditMode, boolean coldStart) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public UserProperty getUserProperty() {
        return userProperty;
    }

    public void setUserProperty(UserProperty userProperty) {
        this.userProperty = userProperty;
    }

    public void setAppKey(String appKey) {
    }

    public void setTestMode(boolean testMode) {
    }

    public void setGdtAppId(String gdtAppId) {
    }

    public void setKsAppId(String ksAppId) {
    }

    public String getTtAppId() {
        return ttAppId;
    }

    public void setTtAppId(String ttAppId) {
        this.ttAppId = ttAppId;
    }

    public String getSdkVersion() {
        return SDK_VERSION;
    }

    /** Set up by init and given user properties: the providers load only then. */
    public boolean isReady() {
        return context != null && userProperty != null;
    }

    /** Takes an ad event (type, event, hit id, status) for the network's hit reporting: logged here. */
    public void hit(String type, int event, String hitId, int status) {
        Log.d("SdkManager", "hit " + type + "," + event + "," + hitId + "," + status);
    }
}
