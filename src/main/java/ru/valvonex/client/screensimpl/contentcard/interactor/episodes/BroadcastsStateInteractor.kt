/*
 * Builds the visible state of the broadcasts block from an array of broadcasts. The block gets a
 * fixed title, a subtitle taken from the first broadcast's translator, and one item state per
 * broadcast. Recompose keys come from titles, indices and counts. The base state interactor
 * supplies createVisibleState.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.PapirusBlockType
import ru.valvonex.client.utils.BroadcastUtils
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.broadcast.BroadcastStatus
import ru.valvonex.models.screen.state.contentcard.BroadcastItemState
import ru.valvonex.models.screen.state.contentcard.BroadcastsBlockState
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class BroadcastsStateInteractor @Inject constructor(
    contentParamsHolder: ContentParamsHolder,
    private val strings: StringResourceWrapper
) : BaseStateInteractor<BroadcastsBlockState>(PapirusBlockType.Broadcasts, contentParamsHolder) {

    fun createBlockState(broadcastInfos: Array<BroadcastInfo>): BroadcastsBlockState {
        return createVisibleState {
            title = strings.getString(2131951919)
            // first() throws on an empty array, so callers must pass at least one broadcast. The
            // subtitle is empty when the translator is null or empty, or when the string lookup
            // returns null.
            subtitle = broadcastInfos.first().translator
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    strings.getString(2131954840, it) ?: ""
                }
                .orEmpty()
            broadcasts = broadcastInfos.mapIndexed { index, broadcastInfo ->
                BroadcastItemState().apply {
                    title = broadcastInfo.description
                    // A logo is shown only for APPROVED broadcasts; any other status, or a null
                    // URL from PosterUtils, yields an empty string.
                    imageUrl = if (broadcastInfo.status != BroadcastStatus.APPROVED) ""
                        else PosterUtils.getBroadcastTeamsLogoBlurUrl(broadcastInfo) ?: ""
                    textBadge = BroadcastUtils.getStatusShield(broadcastInfo, strings, true)

                    // The index keeps keys distinct when two broadcasts share a description.
                    recomposeKey = "Broadcast_${title}_$index"

                    id = ContentUtils.uniqIdForContent(broadcastInfo)
                }
            }.toTypedArray()
            isLoading = false

            // The block key changes whenever the title or the number of broadcasts changes.
            recomposeKey = "Broadcasts_${title}_${broadcastInfos.size}"
        }
    }
}
