/*
 * Decides whether a URI belongs to a configured segment type by checking whether its full string
 * contains any entry of the config's segmentTypes.
 */
package ru.welsavia.channelone.tv1player.player

import android.net.Uri
import ru.welsavia.channelone.tv1player.p2p.model.TeleportConfig

internal class TeleportSegmentMatcher(
    private val teleportConfig: TeleportConfig
) : (Uri) -> Boolean {

    override fun invoke(uri: Uri): Boolean {
        for (segmentType in teleportConfig.segmentTypes) {
            // The match is case-sensitive and can fall anywhere in the URI, including its query;
            // an empty segmentTypes list always yields false.
            if (uri.toString().contains(segmentType, false)) {
                return true
            }
        }
        return false
    }

}
