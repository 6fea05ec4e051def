/*
 * Sends impression analytics for the range of items the screen reports as visible. On the
 * RECOMMENDS page it passes the range to the recommends analytics interactor. On other pages it
 * sends impressions only when no load is running. There it takes items from the collections or
 * suggestions cache, depending on an A/B flag, and builds one poster element per visible position.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket.SuggestionsRocketInteractor
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.screen.SubscriptionOnboardingPage
import ru.valvonex.models.screen.initdata.SubscriptionOnboardingInitData
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class SubscriptionOnboardingScreenPresenterSubscribeToScreenEvents10(private val outer: SubscriptionOnboardingScreenPresenter) :
    Consumer<ItemsVisibleScreenEvent> {
    @Throws(Throwable::class)
    override fun accept(event: ItemsVisibleScreenEvent) {
        // On the RECOMMENDS page the range is used only when toPosition does not exceed the cache
        // size; otherwise nothing is sent.
        if ((outer.mInitData as SubscriptionOnboardingInitData).currentPage == SubscriptionOnboardingPage.RECOMMENDS) {
            val recommendations = outer.mRecommendsInteractor.mCache

            if (recommendations != null && event.toPosition <= recommendations.size) {
                outer.mRecommendsRocketInteractor.sectionImpression(
                    recommendations,
                    event.fromPosition,
                    event.toPosition,
                    (outer.mInitData as SubscriptionOnboardingInitData).currentPage,
                    outer.mResourcesWrapper)
            }
        } else if (!outer.mIsLoading) {
            val recommendations: Array<CardlistContent>?
            if (outer.mAbTestsManager.isNewProfileRecommendationsV3) {
                // With the V3 flag the collections cache list is copied into an array; without it
                // the suggestions cache is used directly, and a null cache skips tracking.
                recommendations = outer.mCollectionsInteractor.mCache?.toTypedArray<CardlistContent>()
            } else {
                recommendations = outer.mSuggestionsInteractor.mCache
            }

            if (recommendations != null) {
                val suggestionsRocketInteractor: SuggestionsRocketInteractor = outer.mSuggestionsRocketInteractor
                // clamp the visible range to the last cached item
                val toPosition = Math.min(event.toPosition, recommendations.size - 1)
                val resourcesWrapper: ResourcesWrapper = outer.mResourcesWrapper
                val section: RocketUIElement = suggestionsRocketInteractor.mSubscriptionOnboardingRocketInteractor.section(
                    (outer.mInitData as SubscriptionOnboardingInitData).currentPage,
                    resourcesWrapper)
                // Positions are reported 1-based, so cache index 0 is sent as position 1.
                val items = ArrayList<RocketUIElement>()
                for (position in event.fromPosition..toPosition) {
                    val content = recommendations[position]
                    // The two factory calls take the id and position arguments in a different
                    // order, so each call must keep its own order.
                    if (content.isCompilation) {
                        items.add(RocketUiFactory.posterCompilation(content.title, content.id, position + 1, content.posterId))
                    } else {
                        items.add(RocketUiFactory.posterContent(content.title, position + 1, content.id, content.posterId))
                    }
                }
                // One impression call covers the whole visible range, with empty details and the
                // onboarding page element.
                suggestionsRocketInteractor.mRocket.sectionImpression(
                    section,
                    items.toTypedArray(),
                    RocketBaseEvent.Details.EMPTY,
                    RocketUiFactory.onboardingPage())
            }
        }
    }
}
