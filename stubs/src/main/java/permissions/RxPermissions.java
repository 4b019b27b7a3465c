/*
 * Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions), which Maven Central does not
 * serve. It asks the activity for the permissions not yet granted and then emits one combined
 * Permission from the grant state the activity reports (checkSelfPermission and
 * shouldShowRequestPermissionRationale); it does not wait for the system dialog's answer.
 */
package permissions;

import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * Emits one Permission for all the given ones: granted when all are granted, and
     * shouldShowRationale when any that is not granted should show a rationale.
     */
    public Observable<Permission> request(String... permissions) {
        return Observable.fromCallable(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    missing.add(permission);
                }
            }
            if (!missing.isEmpty()) {
                ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
            }
            // Read right after asking, so a permission requested now still counts as not granted;
            // RxPermissions waits for the user's answer.
            boolean granted = true;
            boolean rationale = false;
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    granted = false;
                    rationale |= shouldShowRequestPermissionRationale(permission);
                }
            }
            return new Permission(TextUtils.join(", ", permissions), granted, rationale);
        });
    }
}
