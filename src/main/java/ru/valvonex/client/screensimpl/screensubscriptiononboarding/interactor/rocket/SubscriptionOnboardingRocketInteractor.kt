/*
 * Builds the per-page section element that all onboarding rocket interactors share, and sends
 * page-level events: page and result impressions, skip, back and continue. Each
 * SubscriptionOnboardingPage maps to a fixed id string and a title string resource. section
 * combines the two. The SUGGESTIONS title depends on an A/B flag read from AbTestsManager each
 * time a section is built.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket

import javax.inject.Inject

import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.models.screen.SubscriptionOnboardingPage
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.screensubscriptiononboarding.R
import ru.valvonex.tools.StringResourceWrapper

class SubscriptionOnboardingRocketInteractor @Inject constructor(
    internal val mRocket: Rocket,
    private val mAbTestsManager: AbTestsManager
) {

    /**
     * The when is exhaustive over the four pages with no else branch. A new enum value will not
     * compile until it gets a title here and an id in pageUiId.
     */
    private fun pageUiTitle(page: SubscriptionOnboardingPage, stringResourceWrapper: StringResourceWrapper) =
        stringResourceWrapper.getString(when (page) {
            SubscriptionOnboardingPage.META_GENRES -> R.string.subscription_welcome_analytic_title
            SubscriptionOnboardingPage.SUGGESTIONS -> {
                // The flag is read on every call, so SUGGESTIONS events can carry different titles
                // if the flag changes between them.
                if (mAbTestsManager.isNewProfileRecommendationsV3) R.string.subscription_welcome_analytic_title_recs_v3
                else R.string.subscription_welcome_analytic_title_recs_v2
            }
            SubscriptionOnboardingPage.RECOMMENDS -> R.string.subscription_welcome_analytic_title_final
            SubscriptionOnboardingPage.PROCESSING -> R.string.subscription_processing_title
        })

    /**
     * These ids are fixed literals, unlike the titles, so they stay the same whatever the string
     * resources resolve to.
     */
    private fun pageUiId(page: SubscriptionOnboardingPage) =
        when (page) {
            SubscriptionOnboardingPage.META_GENRES -> "genres_choice"
            SubscriptionOnboardingPage.SUGGESTIONS -> "content_choice"
            SubscriptionOnboardingPage.RECOMMENDS -> "final"
            SubscriptionOnboardingPage.PROCESSING -> "processing"
        }

    fun section(page: SubscriptionOnboardingPage, stringResourceWrapper: StringResourceWrapper): RocketUIElement =
        if (pageUiTitle(page, stringResourceWrapper).isEmpty()) {
            RocketUiFactory.onboardingSection(pageUiId(page))
        } else {
            RocketUiFactory.onboardingSection(
                pageUiTitle(page, stringResourceWrapper),
                pageUiId(page)
            )
        }

    fun pageImpression(page: RocketUIElement) {
        mRocket.pageImpression(page)
    }

    fun skipBottomButtonClickMetalog(section: RocketUIElement, page: RocketUIElement) {
        // The skip button uses the SKIP_BUTTON_ID literal. The caller's page element goes before
        // the section, the same order the other click calls use.
        mRocket.click(RocketUiFactory.otherButton(SKIP_BUTTON_ID), page, section)
    }

    fun resultPageImpressionMetalog(section: RocketUIElement, page: RocketUIElement) {
        // Reported as a section impression with no child elements, under the page element the
        // caller passes.
        mRocket.sectionImpression(section, RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, page)
    }

    fun backKeyEvent(section: RocketUIElement, page: RocketUIElement) {
        mRocket.back(section, page)
    }

    /**
     * The continue button is reported under the current page's section.
     */
    fun getOnContinueButtonClickRocketEvent(page: SubscriptionOnboardingPage, stringResourceWrapper: StringResourceWrapper) {
        // Unlike skip, the page element here is always RocketUiFactory.onboardingPage(), not a
        // caller argument. The section is rebuilt from the enum page.
        mRocket.click(
            RocketUiFactory.primaryButton(CONTINUE_BUTTON_ID),
            RocketUiFactory.onboardingPage(),
            section(page, stringResourceWrapper),
        )
    }

    private companion object {
        private const val SKIP_BUTTON_ID = "skip"
        private const val CONTINUE_BUTTON_ID = "continue"
    }
}
