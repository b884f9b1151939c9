// Stand-in for Firebase Dynamic Links' API client of Google Play services: runs a link lookup on this device.
package com.google.firebase.dynamiclinks.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

public class DynamicLinksApi {

    public Task<PendingDynamicLinkData> doWrite(GetDynamicLinkImpl call) {
        // Resolves synchronously, with no server call.
        return Tasks.forResult(call.resolve());
    }
}
