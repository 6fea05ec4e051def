/*
 * Holds a shared predicate that decides whether a video still has to be bought before it can be
 * downloaded.
 */
package ru.valvonex.client.screens.factory

import ru.valvonex.models.content.Video
import ru.valvonex.utils.ArrayUtils

/**
 * Factory for initializing the elements of {@link DownloadStartSerialTabState#episodes}
 * array.
 */

class DownloadStartSerialEpisodeStateFactory {
    companion object {
        @JvmField
        val VIDEO_SHOULD_BE_PURCHASED_CHECKER: (Video) -> Boolean = check@{ video ->
            if (video.productOptions != null && ArrayUtils.getFirstNotNull(video.productOptions.purchase_options) != null) {
                if (ArrayUtils.notEmpty(video.productOptions.purchases)) {
                    for (purchase in video.productOptions.purchases) {
                        // A single downloadable purchase is enough to end the check with false.
                        if (purchase.downloadable) {
                            return@check false
                        }
                    }
                }
                return@check ArrayUtils.contains(
                    video.productOptions.purchase_options) { it!!.isAvailable }
            }
            return@check false
        }
    }
}
