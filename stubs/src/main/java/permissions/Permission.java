/*
 * Stand-in for Permission of RxPermissions (com.github.tbruyelle:rxpermissions), which Maven Central
 * does not serve: the answer for one permission, or for several combined (names joined by ", ").
 */
package permissions;

public class Permission {

    public final String name;
    public final boolean granted;
    public final boolean shouldShowRationale;

    public Permission(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }
}
