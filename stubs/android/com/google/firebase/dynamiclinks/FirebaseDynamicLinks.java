// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks entry point: resolves links on this device, with no Firebase server.
package com.google.firebase.dynamiclinks;

import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl;

public abstract class FirebaseDynamicLinks {

    private static FirebaseDynamicLinks instance;

    /**
     * Needs no initialized FirebaseApp, unlike the library's getInstance.
     */
    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinksImpl();
        }
        return instance;
    }
}
