package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.R

import kotlinx.coroutines.launch

import ru.valvonex.models.content.DescriptorSkipType

internal fun PlayerScreenControllerDelegate.showSkipButton(
    type: DescriptorSkipType,
    isNeedShowButtonWithoutControls: Boolean
) {
    playerPresenterContract?.mainScope?.launch {
        val marathonController = marathonController
        val delegate = marathonController.delegate

        when {
            marathonController.shouldHideSkipButton() -> {
                marathonController.skipButtonSubtitle = null
                marathonController.canShowButtonsWithoutControls = false
                marathonController.skipButtonAnalyticsSent = false
            }
            else -> {
                val subtitle = marathonController.strings.getString(
                    when (type) {
                        DescriptorSkipType.INTRO -> R.string.player_marathon_skip_intro
                        else -> R.string.player_marathon_skip_credits
                    }
                )
                marathonController.skipButtonSubtitle = subtitle
                marathonController.canShowButtonsWithoutControls = isNeedShowButtonWithoutControls
                // Analytics fire once per shown period; the flag resets only when the button gets
                // hidden.
                if (!marathonController.skipButtonAnalyticsSent) {
                    marathonController.skipButtonAnalyticsSent = true
                    delegate.onSkipButtonShown(subtitle)
                    if (marathonController.canShowMarathonButton()) {
                        // Marathon-shown analytics fire at most once, since this flag is never
                        // reset here.
                        if (!marathonController.marathonShownAnalyticsSent) {
                            marathonController.marathonShownAnalyticsSent = true
                            // An inactive marathon is reported as a prolongation.
                            val isProlong = !marathonController.isMarathonActive()
                            delegate.onMarathonButtonShown(isProlong)
                        }
                    }
                }
            }
        }

        // Published on both branches so the view gets either the hidden or the shown state.
        marathonController.publishState()
    }
}
