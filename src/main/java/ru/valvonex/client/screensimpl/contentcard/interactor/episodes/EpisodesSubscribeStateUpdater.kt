/*
 * Sets the subscribe button of an episodes block state to its subscribed or unsubscribed variant,
 * choosing the title, icon and icon name from the flag. The strings are read from the resources
 * held by the interactor's SeasonButtonsStateInteractor.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import ru.valvonex.client.R
import ru.valvonex.models.screen.state.contentcard.ButtonItemState
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState

internal class EpisodesSubscribeStateUpdater(
    private val isSubscribed: Boolean,
    private val interactor: EpisodesStateInteractor,
) : (Any?) -> Unit {
    override fun invoke(episodesState: Any?) {
        // The cast throws for null or for any other state type.
        episodesState as EpisodesBlockState

        val mButtonsStateInteractor = interactor.mButtonsStateInteractor

        val buttonItemState = ButtonItemState().apply {
            if (isSubscribed) {
                title = mButtonsStateInteractor.mResources.getString(R.string.content_card_alloy_episodes_button_subscribe_removed)
                icon = R.drawable.ic_check_circle_16
                iconName = "pullSolid_16"
            } else {
                title = mButtonsStateInteractor.mResources.getString(R.string.content_card_alloy_episodes_button_subscribe)
                icon = R.drawable.ic_notification_active_16
                iconName = "pull_16"
            }
        }

        // Replaces any previous subscribe button.
        episodesState.subscribeButton = buttonItemState
    }
}
