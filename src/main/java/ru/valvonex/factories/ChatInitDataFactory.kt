/*
 * Builds ChatInitData for the chat screen, either from a navigation context or from an explicit
 * ChatInitData.From value. Both overloads pass the scenario parameters through unchanged. The
 * context-based overload turns each known NavigationContext into a From category and also keeps
 * the raw context as openedFrom. The other overload leaves openedFrom at ChatInitData's default.
 */
package ru.valvonex.factories

import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.ScenarioParams

object ChatInitDataFactory {

    /**
     * A null navigationContext matches no branch, so it yields From.WHATEVER and openedFrom stays
     * null.
     */
    @JvmStatic
    fun create(
        navigationContext: NavigationContext?,
        scenarioParams: ScenarioParams,
        isPost: Boolean,
    ): ChatInitData =
        ChatInitData(
            currentScenarioParams = scenarioParams,
            from = when (navigationContext) {
                NavigationContext.LANDING_FROM_ACTION -> ChatInitData.From.LANDING_FROM_ACTION
                NavigationContext.LANDING_FROM_DOWNLOAD_START_SERIAL -> ChatInitData.From.LANDING_FROM_DOWNLOAD_START_SERIAL_SCREEN
                NavigationContext.LANDING_FROM_BROADCAST -> ChatInitData.From.LANDING_FROM_BROADCAST
                NavigationContext.LANDING_FROM_CC -> ChatInitData.From.LANDING_FROM_CC
                NavigationContext.LANDING_FROM_KTT -> ChatInitData.From.LANDING_FROM_KTT
                // The subscription context maps to From.LANDING_FROM_GUP, not to a From value that
                // contains SUBSCRIPTION in its name.
                NavigationContext.LANDING_FROM_SUBSCRIPTION -> ChatInitData.From.LANDING_FROM_GUP
                NavigationContext.LANDING_FROM_TV_PLAYER -> ChatInitData.From.LANDING_FROM_TV_PLAYER
                // Player and deeplink contexts share one From category, so from alone cannot tell
                // them apart, but openedFrom still records which one it was.
                NavigationContext.LANDING_FROM_PLAYER, NavigationContext.LANDING_FROM_DEEPLINK -> ChatInitData.From.LANDING_FROM_PLAYER
                NavigationContext.LANDING_FROM_CONTEXT_INFORMER, NavigationContext.LANDING_FROM_APP_START -> ChatInitData.From.LANDING_FROM_WHATEVER
                NavigationContext.ACTIVATE_CERTIFICATE_FROM_SUBSCRIPTIONS,
                NavigationContext.PAYMENT_SUBSCRIPTION_FROM_SUBSCRIPTION,
                NavigationContext.CHANGE_RENEWAL_METHOD_FROM_SUBSCRIPTION_MANAGEMENT -> ChatInitData.From.FLEX_MANAGEMENT_SUBSCRIPTION
                NavigationContext.LANDING_FROM_CC_DOWNLOADS -> ChatInitData.From.LANDING_FROM_CC_DOWNLOADS
                else -> ChatInitData.From.WHATEVER
            },
            openedFrom = navigationContext,
        )

    /**
     * openedFrom keeps the ChatInitData default here.
     */
    @JvmStatic
    fun create(from: ChatInitData.From, scenarioParams: ScenarioParams): ChatInitData =
        ChatInitData(
            currentScenarioParams = scenarioParams,
            from = from,
        )
}
