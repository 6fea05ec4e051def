package ru.valvonex.client.player.audio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.isActive

import ru.valvonex.models.content.VideoDescriptor
import ru.valvonex.models.version.VersionData
import ru.valvonex.models.vhs.VhsNextVideo

/**
 * Stores the loaded descriptor and next video, emits current play data,
 * reports statistics on the main thread, then updates the player model.
 */
internal suspend fun AudioPlaybackDataMediatorImpl.loadDescriptorSequence(
    scope: CoroutineScope,
    descriptor: VideoDescriptor,
    nextVideo: VhsNextVideo,
    startFromSec: Int?,
    isSecondChanceDescriptor: Boolean,
) {
    // These fields are set before the emit below, which takes no descriptor argument.
    requestedContentId = null
    currentDescriptor = descriptor
    vhsForNextVideo = nextVideo

    emitCurrentAudioPlayData()

    // If the scope was cancelled after emitting, statistics and the player model update are
    // skipped.
    if (!scope.isActive) return

    executeOnMain {
        reportDescriptorStatistics(descriptor, isSecondChanceDescriptor)
    }
    // vhsForNextVideo here is the nextVideo stored above.
    updatePlayerModel(
        descriptor = descriptor,
        nextVideo = vhsForNextVideo,
        versionInfo = (versionInfoProvider.fromVersionFlow().firstOrNull() as VersionData?)?.versionInfo,
        startPositionSec = startFromSec,
    )
}
