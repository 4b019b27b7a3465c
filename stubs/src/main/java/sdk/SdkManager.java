/*
 * Stand-in for SdkManager of the ad SDK, which no public registry serves. It keeps what
 * the app sets up (context, user properties, app key and ids) and logs the hits reported to it; the
 * providers in package provider load their ads only once it is set up. The ad network is not
 * rebuilt.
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
    private Application application;
    private UserProperty userProperty;
    private String appKey;
    private int appId;
    private String appName;
    private boolean auditMode;
    private boolean coldStart;
    private boolean testMode;
    private String gdtAppId;
    private String ksAppId;
    private String ttAppId;

    public static SdkManager instance() {
        return INSTANCE;
    }

    public void init(Context context, Application application, String appKey, int appId,
                     String appName, boolean auditMode, boolean coldStart) {
        this.context = context.getApplicationContext();
        this.application = application;
        this.appKey = appKey;
        this.appId = appId;
        this.appName = appName;
        this.auditMode = auditMode;
        this.coldStart = coldStart;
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
        this.appKey = appKey;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public void setGdtAppId(String gdtAppId) {
        this.gdtAppId = gdtAppId;
    }

    public void setKsAppId(String ksAppId) {
        this.ksAppId = ksAppId;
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
