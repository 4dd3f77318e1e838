// Stand-in for the Audience Network SDK's native ad, which no registry serves: it loads nothing,
// and carries attributes of its own only when they are set on it.
package com.facebook.ads;

import android.content.Context;

public class o {

    final Context context;
    final String placementId;
    q.a size;
    r attributes;

    public o(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    void a(q.a size) {
        this.size = size;
    }

    boolean e() {
        return attributes != null;
    }

    r h() {
        return attributes;
    }
}
