/*
 * Maps inputs from the subscription onboarding screen to navigator actions, with one handler
 * registered per input type in the init block. Long-click data opens the long-click content
 * screen. Collection info closes the current screen and opens the collection inside one
 * doInOneTransaction call. A ContinueEvent either closes the screen or shows the main page.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.screen.initdata.ChatInitData.From
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData

class SubscriptionOnboardingNavigationInteractor @Inject constructor(
    private val navigator: Navigator,
) : BaseNavigationInteractor(navigator) {

    /**
     * A null navigationContext or a null from falls through to the main page, unless
     * fromBackBeforeFinish with FROM_ACTION applies first.
     */
    data class ContinueEvent(
        val from: From?,
        val navigationContext: NavigationContext?,
        val fromBackBeforeFinish: Boolean = false,
    )

    init {
        registerInputHandler(LongClickContentScreenInitData::class.java) { input ->
            navigator.showLongClickContent(input)
        }
        registerInputHandler(CollectionInfo::class.java) { input ->
            navigator.doInOneTransaction { nav -> with(nav) { close(); navigator.showCollectionScreen(input) }}
        }


        registerInputHandler(ContinueEvent::class.java) { input ->
            val needBack: Boolean = input.fromBackBeforeFinish &&
                    input.navigationContext == NavigationContext.FROM_ACTION
            // For example, fromBackBeforeFinish = true with DOWNLOAD_FROM_CC misses this branch,
            // but it still closes below through isDownloadFromCc.
            if (needBack) {
                close()
            } else {
                val isDownloadFromCc = when (input.navigationContext) {
                    NavigationContext.DOWNLOAD_FROM_CC -> true
                    NavigationContext.PAYMENT_SUBSCRIPTION_FROM_DOWNLOADS -> true
                    else -> false
                }
                when {
                    // Download contexts close whatever from is.
                    // PAYMENT_SUBSCRIPTION_FROM_DOWNLOADS with from = null closes rather than
                    // opening the main page.
                    isDownloadFromCc -> close()
                    else -> when (input.from) {
                        // These landing and download sources return by closing. Any other source,
                        // including null, opens the main page.
                        From.LANDING_FROM_CC,
                        From.LANDING_FROM_KTT,
                        From.LANDING_FROM_PLAYER,
                        From.LANDING_FROM_TV_PLAYER,
                        From.LANDING_AB_TEST_FROM_CC,
                        From.CC_UPCOMING_SERIES,
                        From.FUTURE_FAKE_SUBSCRIBE,
                        From.DOWNLOAD_CC,
                        From.LANDING_FROM_CC_DOWNLOADS,
                        From.LANDING_FROM_DOWNLOAD_START_SERIAL_SCREEN -> close()
                        else                                           -> navigator.showMainPage()
                    }
                }
            }

        }
    }

}
