/*
 * Loads a content item's video descriptor, its purchase state and the next video as three flows,
 * zips them and passes the combined result to the mediator's onDescriptorLoaded within the calling
 * coroutine scope. The original start second and second-chance flag are passed along unchanged. An
 * error from any of the chained flows is routed to onDescriptorLoadFailed instead.
 */
package ru.valvonex.client.player.audio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.zip

internal class LoadDescriptorAction(
    private val impl: AudioPlaybackDataMediatorImpl,
    private val contentId: Int,
    private val isSecondChanceDescriptor: Boolean,
    private val startFromSec: Int?,
) : SuspendingAction {
  override suspend fun CoroutineScope.perform() {
    val videoDescriptorFlow =
      impl.videoDescriptorRepository.getVideoDescriptor(contentId, isSecondChanceDescriptor)
    // The next video's purchase state is already known, so it is not requested again
    when (contentId) {
      // When contentId matches the next video's id, the purchase flow emits a single null, so
      // isBought arrives as null for that item.
      impl.vhsForNextVideo?.id -> flowOf(null)
      else -> impl.profitRepository.isBought(contentId)
    }.zip(
      other = videoDescriptorFlow,
    ) { isBought, videoDescriptor ->
      videoDescriptor to isBought
    }.let { descriptorAndBoughtFlow ->
      impl.vhsNextVideoRepository.loadNextVideo(contentId).zip(
        other = descriptorAndBoughtFlow,
      ) { nextVideoResult, descriptorAndBoughtPair ->
        val (videoDescriptor, isBought) = descriptorAndBoughtPair
        // Zip pairs emissions by index, so this runs once per matching triple and stops when the
        // shortest flow completes.
        impl.onDescriptorLoaded(
          this@perform,
          videoDescriptor,
          isBought,
          nextVideoResult,
          startFromSec,
          isSecondChanceDescriptor,
        )
      }
    }
        .catch { throwable ->
          impl.onDescriptorLoadFailed(throwable)
        }
        .collect()
  }
}
