/*
 * Loads the "watch also" recommendations for a live stream compilation and turns them into block
 * UI state. Each value from the version flow starts a recommendations request through the content
 * card API, with the version data's first element passed as default params. Each received array is
 * stored in content before it is mapped, so content always matches the latest emitted state.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor

import ru.valvonex.client.R

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.utils.databinding.BindingSlimPosterBlockUtils
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.requester.RequesterContentCardFlow
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.throwApiExceptionIfNoResult
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.state.livestream.LiveStreamWatchAlsoBlockState
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class LiveStreamContentCardWatchAlsoBlockInteractor @Inject constructor(
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val cache: ICacheManager,
    private val resources: ResourcesWrapper,
    private val subscriptionController: SubscriptionController,
) {

    @Volatile
    internal var content: Array<LightContent> = emptyArray()

    /**
     * The returned flow is cold, so no request is made until it is collected. The title is used
     * both in the recompose keys and in the formatted heading.
     */
    fun getWatchAlsoBlock(compilationId: Int, title: String): Flow<LiveStreamWatchAlsoBlockState> {
        // flatMapMerge does not cancel the earlier request when a new version value arrives, so
        // responses to overlapping requests can arrive in any order.
        return FlowUtils.filterAndMapNotNull(
            versionInfoProvider
                .fromVersionFlow()
                .flatMapMerge { versionData ->
                    FlowRequester.getWithFlow(
                        MapiRetrofitArrayRequest(
                            RequesterContentCardFlow
                                .mContentCardApi
                                .getHydraRecommendations(
                                    compilationId,
                                    SCREEN_LIVESTREAM_CONTENTS,
                                    ITEM_PAGE_MODEL,
                                    CONTENTS_LIMIT_DEFAULT,
                                    JacksonJsoner.getFieldsParameter(
                                        LightContent::class.java
                                    ),
                                    DefaultParams(versionData.first),
                                ),
                            cache,
                            LightContent::class.java,
                        )
                    )
                }
                .throwApiExceptionIfNoResult()
        )
            .onEach { content = it }
            .map { contents ->
                LiveStreamWatchAlsoBlockState().apply {
                    // Builds one poster item per content, in order. An empty result gives an empty
                    // states array.
                    states = Array(size = contents.size) { i ->
                        val key = "WatchAlso_${title}_$i"
                        CollectionItemStateFactory.createContentCardPoster(contents[i])
                            .apply {
                                posterFooter = BindingSlimPosterBlockUtils.getContentPaidFooter(
                                    contents[i],
                                    subscriptionController,
                                    resources
                                )
                                // For example, title "Match" at index 2 gives "WatchAlso_Match_2".
                                // Keys are unique within the block because the index differs.
                                recomposeKey = key
                            }
                    }
                    this.title = resources.getString(R.string.timeline_watch_also_title_format, title)
                    // The block key includes the item count: 15 items give "WatchAlso_Match_15".
                    // It changes when the count changes, but not when items are replaced at the
                    // same count.
                    this.recomposeKey = "WatchAlso_${title}_${this.states.size}"
                }
            }
    }

    private companion object {

        const val SCREEN_LIVESTREAM_CONTENTS: Int = 2

        /**
         * Passed as the limit argument of the recommendations request.
         */
        const val CONTENTS_LIMIT_DEFAULT = 15

        const val ITEM_PAGE_MODEL: String = "ITEM_PAGE"
    }

}
