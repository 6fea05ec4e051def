/*
 * Cast-process event adding three immutable values set at construction: whether it came from the
 * player, a content id and the seekToMs position.
 */
package ru.valvonex.client.appcore.cast.process;

import android.os.Bundle;

public class CastProcessEventAttachDelegate extends CastProcessEvent {
    public final boolean fromPlayer;
    public final int contentId;
    public final int seekToMs;

    public CastProcessEventAttachDelegate(Bundle bundle, boolean fromPlayer, int contentId, int seekToMs) {
        super(bundle);
        this.fromPlayer = fromPlayer;
        this.contentId = contentId;
        this.seekToMs = seekToMs;
    }
}
