// Stand-in for Firebase Instance ID's InstanceIdResult: the result of an instance-id lookup.
package com.google.firebase.iid;

/**
 * Lacks getId(), which the library declares.
 */
public interface InstanceIdResult {
    String getToken();
}
