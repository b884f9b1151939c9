// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinksImpl: holds the link-resolving API client; there is no analytics here.
package com.google.firebase.dynamiclinks.internal;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

public class FirebaseDynamicLinksImpl extends FirebaseDynamicLinks {

    public final DynamicLinksApi googleApi = new DynamicLinksApi();

    /** No analytics service is connected, so this stays null. */
    public final Object analytics = null;
}
