/*
 * Builds the list item state for one additional material: the subSite becomes the id, and the row
 * uses the additional material view type. The material's title, duration and preview URL fill the
 * title, subtitle and thumbnail.
 */
package ru.valvonex.client.screensimpl.content.factory

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.content.AdditionalDataInfo
import ru.valvonex.models.screen.state.EpisodeState

class EpisodeStateFactory {

    companion object {

        @JvmStatic
        fun createForAdditional(subSite: Int, additionalDataInfo: AdditionalDataInfo, hasActiveSubscription: Boolean): EpisodeState {
            val episodeState = EpisodeState()
            episodeState.id = subSite
            episodeState.viewType = RecyclerViewTypeImpl.ADDITIONAL_MATERIAL_ITEM.ordinal
            episodeState.title = additionalDataInfo.title
            episodeState.subtitle = additionalDataInfo.duration
            episodeState.thumbUrl = additionalDataInfo.preview?.url
            // Locked only for paid material without an active subscription; enabled is still set
            // true below, so a locked item stays enabled.
            if (additionalDataInfo.is_paid && !hasActiveSubscription) {
                episodeState.locked = true
            }
            episodeState.enabled = true
            return episodeState
        }
    }
}
