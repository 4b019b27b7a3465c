/*
 * Stand-in for the OAID SDK (the MSA device-identifier SDK), which no public registry serves. The
 * device's OAID is stood in for by an id generated once and kept in this app's preferences, so the
 * same install always reports the same id.
 */
package oaid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class OaidSdk {

    private static Context appContext;

    private OaidSdk() {
    }

    public static synchronized void initOaid(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void getOaid(Context context, OaidListener listener) {
        Context app;
        synchronized (OaidSdk.class) {
            app = appContext;
        }
        if (app == null) {
            listener.onFailure(new IllegalStateException("initOaid has not been called"));
            return;
        }
        String oaid;
        synchronized (OaidSdk.class) {
            SharedPreferences prefs = app.getSharedPreferences("oaid_sdk", Context.MODE_PRIVATE);
            oaid = prefs.getString("oaid", null);
            if (oaid == null) {
                oaid = UUID.randomUUID().toString();
                prefs.edit().putString("oaid", oaid).apply();
            }
        }
        listener.onSuccess(oaid);
    }
}
