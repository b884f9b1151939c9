// Stand-in for Firebase Dynamic Links' GetDynamicLinkImpl: resolves a long dynamic link (its "link" parameter) locally; anything else gives no link data.
package com.google.firebase.dynamiclinks.internal;

import android.net.Uri;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

public class GetDynamicLinkImpl {

    private final String dynamicLink;

    /**
     * The analytics argument is ignored.
     */
    public GetDynamicLinkImpl(Object analytics, String dynamicLink) {
        this.dynamicLink = dynamicLink;
    }

    PendingDynamicLinkData resolve() {
        if (dynamicLink == null) {
            return null;
        }
        Uri uri = Uri.parse(dynamicLink);
        String deepLink = uri.isHierarchical() ? uri.getQueryParameter("link") : null;
        return deepLink == null ? null : new PendingDynamicLinkData(new DynamicLinkData(deepLink));
    }
}
