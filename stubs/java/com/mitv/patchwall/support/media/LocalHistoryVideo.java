/*
 * Stand-in for the TV launcher's media SDK (com.mitv.patchwall.support.media), which no registry
 * serves: the launcher's table of locally kept history rows. Only the member the app calls.
 */
package com.mitv.patchwall.support.media;

import android.net.Uri;

public final class LocalHistoryVideo {
    public static final Uri CONTENT_URI = PatchWallUtils.contentUri("local_history_video");

    private LocalHistoryVideo() {
    }
}
