/*
 * Turns a context-menu choice into navigation for one unfinished item. doAll picks the target
 * screen from classId and hands the navigator the init data it builds. The card and
 * recommendations branches both key a video from a compilation by its compilationId with kind 2.
 * The video branch instead converts the item with toVideo and builds the card through
 * ContentCardScreenInitDataFactory.
 */
package ru.valvonex.client.screensimpl.contextmenu

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.client.extensions.content.toVideo
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.response.UnfinishedContent
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.initdata.ContentCardScreenInitData
import ru.valvonex.models.screen.initdata.RecommendationsScreenInitData

/**
 * Holds its item and choice as read-only values, so every doAll on the same instance builds the
 * same navigation.
 */
internal class ContextMenuNavigatorTransaction(
        private val content: UnfinishedContent,
        private val classId: Int
) : NavigatorTransaction {

    // 0 opens the content card, 1 the video, any other value the recommendations
    override fun doAll(navigator: Navigator) {
        when (classId) {
            0 -> {
                // Only the card branch closes the current screen before showing the next one.
                navigator.closeCurrent()
                // Inside apply, a bare `content` would be the init data's own (empty) content.
                val item = content
                ContentCardScreenInitData().apply {
                    // For example, an item from a compilation with compilationId 42 and id 7 gives
                    // id 42 and kind 2, while a plain item with id 7 gives id 7 and kind 1.
                    val id = if (item.isVideoFromCompilation) item.compilationId else item.id
                    // kind 1 is a video, 2 a compilation
                    val kind = if (item.isVideoFromCompilation) 2 else 1
                    val isSeries = !item.isVideoFromCompilation

                    // The last two flags are true only when video and catalogueData are both
                    // present and set, because a null anywhere makes the == true check false.
                    contentParams = ContentParams(
                            id,
                            kind,
                            isSeries,
                            false,
                            false,
                            false,
                            item.video?.catalogueData?.isVertical == true,
                            item.video?.catalogueData?.isAudio == true
                    )
                    // The context array holds only this item's params.
                    contentContext = arrayOf(contentParams)
                }.also(navigator::showContent)
            }

            1 -> {
                Navigator.notImplementedAssert()
                // The card data comes from the item converted by toVideo, with an empty content
                // array.
                navigator.showContent(
                        ContentCardScreenInitDataFactory.create(
                                content.toVideo(),
                                emptyArray<Content>()
                        )
                )
            }

            else -> {
                Navigator.notImplementedAssert()
                // As with the card, a video from a compilation is keyed by its compilationId and
                // asked as a compilation (kind 2); the recommendations read id, kind and title.
                val item = content
                navigator.showRecommendations(
                        RecommendationsScreenInitData().apply {
                            content = LightContent().apply {
                                id = if (item.isVideoFromCompilation) item.compilationId else item.id
                                kind = if (item.isVideoFromCompilation) 2 else 1
                                title = item.compilationOrMovieTitle
                            }
                        }
                )
            }
        }
    }
}
