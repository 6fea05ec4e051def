/*
 * Holds the state for a subscription onboarding screen: title text, source, navigation context and
 * the page to show. The starting page is META_GENRES.
 */
package ru.valvonex.models.screen.initdata

import kotlin.jvm.JvmOverloads

import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.screen.SubscriptionOnboardingPage
import ru.valvonex.processor.Value

class SubscriptionOnboardingInitData @JvmOverloads constructor(
    @Value
    var titleText: String = "",

    @Value
    var from: ChatInitData.From? = ChatInitData.From.WHATEVER,

    @Value
    var navigationContext: NavigationContext? = null,

    @Value
    var currentPage: SubscriptionOnboardingPage = SubscriptionOnboardingPage.META_GENRES
) : ScreenInitData() {
    /**
     * Both secondary constructors fix titleText as empty and from as WHATEVER, so only the page
     * and, optionally, the navigation context vary.
     */
    constructor(
        currentPage: SubscriptionOnboardingPage
    ) : this(
        titleText = "",
        from = ChatInitData.From.WHATEVER,
        navigationContext = null,
        currentPage = currentPage
    )

    constructor(
        currentPage: SubscriptionOnboardingPage,
        navigationContext: NavigationContext
    ) : this(
        titleText = "",
        from = ChatInitData.From.WHATEVER,
        navigationContext = navigationContext,
        currentPage = currentPage
    )
}
