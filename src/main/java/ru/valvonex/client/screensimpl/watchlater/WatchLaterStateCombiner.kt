/*
 * Builds the watch-later screen's item state from loaded user-list contents and a motivation
 * state. When registration is shown and nothing is loaded, it returns stub state from the factory.
 * Otherwise it maps each content to a filled item and adds one preloading placeholder while more
 * pages remain. It then sets the loaded and new-UI flags. The presenter supplies paging status,
 * the A/B flag, strings and the subscription controller, all read on each call.
 */
package ru.valvonex.client.screensimpl.watchlater

import ru.valvonex.client.screensimpl.watchlater.factory.WatchLaterScreenItemsStateFactory
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.databinding.BindingBroadPosterBlockUtils
import ru.valvonex.models.content.UserlistContent
import ru.valvonex.models.screen.state.UserlistMotivationState
import ru.valvonex.models.screen.state.WatchLaterItemState
import ru.valvonex.models.screen.state.WatchLaterScreenItemsState

class WatchLaterStateCombiner(
    private val presenter: WatchLaterScreenPresenter
) {
    /**
     * Called as a function. The motivation state goes either to the stubs factory or onto the
     * returned state.
     */
    operator fun invoke(
        contents: Array<UserlistContent>,
        motivationState: UserlistMotivationState
    ): WatchLaterScreenItemsState {
        val isRegVisible = motivationState.isRegistrationVisible
        val isLastPageLoaded = presenter.watchLaterItemsInteractor.mIsLastPageLoaded
        val watchLaterTvAb = presenter.abTestsManager.isNewWatchLaterTv

        // Only the case with registration visible and empty contents takes the stub path. When
        // registration is visible and there is content, the code falls through to the normal list.
        if (isRegVisible) {
            if (contents.isEmpty()) {
                return WatchLaterScreenItemsStateFactory.createStubs(
                    watchLaterTvAb,
                    motivationState,
                    true,
                )
            }
        }

        return WatchLaterScreenItemsState().also { screenItemsState ->
            // While more pages remain, one preloading placeholder follows the loaded items
            val itemCount = contents.size + if (isLastPageLoaded) 0 else 1
            val strings = presenter.strings
            // Example: 3 contents with more pages pending give 4 slots. Index 3 has no content and
            // becomes the placeholder.
            val itemStates = Array(itemCount) { index ->
                val content = contents.getOrNull(index)
                if (content != null) {
                    WatchLaterItemState().apply {
                        id = ContentUtils.uniqIdForContent(content)
                        title = content.contentTitle
                        imageUrl = PosterUtils.getContentPosterUrl(content)
                        subtitle = ContentUtils.getMetaInfoString(strings, content, 1)
                        details = ContentUtils.getDurationAndRestrictText(strings, content)
                        posterFooter = BindingBroadPosterBlockUtils.getContentPaidFooter(
                            content,
                            presenter.subscriptionController,
                            strings
                        )
                        isPreloading = false
                        isEnabled = true
                    }
                } else {
                    WatchLaterItemState().apply {
                        // The placeholder id is the index minus one, so index 3 in the example
                        // above gets id 2.
                        id = -1 + index
                        isPreloading = true
                    }
                }
            }
            screenItemsState.motivationState = motivationState
            screenItemsState.itemStates = itemStates
            screenItemsState.showStub = itemStates.isEmpty() && isLastPageLoaded.not()
            // Loaded here means the last page has arrived, not merely that some items exist.
            screenItemsState.isLoaded = isLastPageLoaded
            screenItemsState.isNewUi = watchLaterTvAb
        }
    }
}
