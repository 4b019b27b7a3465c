/*
 * Stand-in for the result listener of the OAID SDK (the MSA device-identifier SDK), which no public
 * registry serves.
 */
package oaid;

public interface OaidListener {
    void onSuccess(String oaid);

    void onFailure(Exception e);
}
