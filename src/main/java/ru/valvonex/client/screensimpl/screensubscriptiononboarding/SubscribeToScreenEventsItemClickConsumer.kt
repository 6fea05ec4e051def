/*
 * Reacts to a tap on an onboarding list item, with the handling chosen by the page currently
 * shown. On the genre and suggestion pages it toggles the tapped entry in the presenter's checked
 * collection, logs the choice and then re-fires list, button and counter states so the screen
 * matches that collection. On the recommendations page it logs the poster click and opens the
 * content card. The presenter's caches, checked collections and loading flag are shared state read
 * and changed here.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.event.SubscriptionOnboardingItemClickEvent
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.factory.MetaGenresStateFactory
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.factory.SuggestionsStateFactory
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingCounterState
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.models.screen.SubscriptionOnboardingPage
import ru.valvonex.rocket.RocketUiFactory

internal class SubscribeToScreenEventsItemClickConsumer<T>(
    private val presenter: SubscriptionOnboardingScreenPresenter,
) : Consumer<T> {

    override fun accept(t: T) {
        // The cast fails for any other event type, so only item-click events may reach this
        // consumer.
        t as SubscriptionOnboardingItemClickEvent

        // The branch is picked from the current page at click time, and load results can change
        // that page, so the same position can mean different items over the screen's life.
        when (presenter.mInitData.currentPage) {
            SubscriptionOnboardingPage.META_GENRES -> {
                presenter.apply {
                    // return@apply leaves only the apply block, so while a load is running the tap
                    // changes no selection, logs nothing and fires no state.
                    if (mIsLoading) return@apply
                    // A tap is ignored when the cache is empty or has no entry for the position,
                    // but the states below are still fired.
                    val item = mMetaGenresInteractor.mCache?.get(t.position)
                    item?.apply {
                        if (t.isLiked) {
                            // Genres are tracked by id, while suggestions further down keep the
                            // whole content object.
                            mMetaGenresCheckedItems.add(item.id)
                        } else {
                            mMetaGenresCheckedItems.remove(item.id)
                        }
                        mMetaGenresRocketInteractor.mRocket.click(
                            RocketUiFactory.choiceFavouriteGenre(title, if (t.isLiked) "add" else "delete"),
                            RocketUiFactory.onboardingPage(),
                            mMetaGenresRocketInteractor.mSubscriptionOnboardingRocketInteractor.section(
                                mInitData.currentPage,
                                mResourcesWrapper,
                            ),
                        )
                    }
                    // The whole genre list is rebuilt from the cache and the updated ids, so every
                    // card's checked mark follows the collection.
                    mMetaGenresInteractor.mCache?.apply {
                        fireState(MetaGenresStateFactory.create(this, mMetaGenresCheckedItems))
                    }
                    // Button and counter both read the size after the add or remove. With two ids
                    // checked, a like makes both show 3.
                    val count = mMetaGenresCheckedItems.size
                    fireState(MetaGenresStateFactory.createButton(count))
                    val checkedCount = mMetaGenresCheckedItems.size
                    fireState(
                        SubscriptionOnboardingCounterState().apply {
                            this.count = checkedCount
                            // counter colour changes once three or more genres are chosen
                            color = if (checkedCount >= 3) 2131100331 else 2131107281
                        },
                    )
                }
            }

            // This page has no loading guard, and tapping an item opens it rather than toggling a
            // selection.
            SubscriptionOnboardingPage.RECOMMENDS -> {
                presenter.apply {
                    val item = mRecommendsInteractor.mCache?.get(t.position)
                    item?.apply {
                        mRecommendsRocketInteractor.mRocket.click(
                            RocketUiFactory.posterContent(title, t.position + 1, id, posters?.firstOrNull()?.id ?: 0),
                            RocketUiFactory.onboardingPage(),
                            mRecommendsRocketInteractor.mSubscriptionOnboardingRocketInteractor.section(
                                mInitData.currentPage,
                                mResourcesWrapper,
                            ),
                        )
                    }

                    // The cache is read again and checked for null, so the content screen opens
                    // only when the item exists. The card also gets the full list the item came
                    // from.
                    val recommendsCache = mRecommendsInteractor.mCache
                    val recommends = recommendsCache?.get(t.position)
                    if (recommends != null && recommendsCache != null) {
                        mNavigator.showContentScreen(
                            ContentCardScreenInitDataFactory.create(recommends, recommendsCache)
                        )
                    }
                }
            }

            SubscriptionOnboardingPage.SUGGESTIONS -> {
                // This A/B flag picks the data source: the collections cache when it is on, the
                // suggestions cache when it is off. Apart from the source, both branches act the
                // same way.
                if (presenter.mAbTestsManager.isNewProfileRecommendationsV3) {
                    presenter.apply {
                        if (mIsLoading) return@apply
                        val item = mCollectionsInteractor.mCache?.get(t.position)
                        item?.apply {
                            if (t.isLiked) {
                                mSuggestionsCheckedItems.add(this)
                            } else {
                                mSuggestionsCheckedItems.remove(this)
                            }
                            mSuggestionsRocketInteractor.clickPoster(
                                isFavourite = t.isLiked,
                                content = this,
                                position = t.position,
                                page = mInitData.currentPage,
                                resourcesWrapper = mResourcesWrapper
                            )
                        }
                        mCollectionsInteractor.mCache?.apply {
                            // This cache is turned into an array before building the state,
                            // whereas the other branch passes the suggestions cache as it is.
                            fireState(SuggestionsStateFactory.create(this.toTypedArray(), mSuggestionsCheckedItems, false))
                        }

                        // The button is updated through the presenter's shared helper, not a
                        // factory call, so any rule it applies holds in both branches.
                        updateSuggestionsButtonState()
                        fireState(SuggestionsStateFactory.createCounter(mSuggestionsCheckedItems.size))
                    }
                } else {
                    presenter.apply {
                        if (mIsLoading) return@apply
                        val item = mSuggestionsInteractor.mCache?.get(t.position)
                        item?.apply {
                            if (t.isLiked) {
                                mSuggestionsCheckedItems.add(this)
                            } else {
                                mSuggestionsCheckedItems.remove(this)
                            }
                            mSuggestionsRocketInteractor.clickPoster(
                                isFavourite = t.isLiked,
                                content = this,
                                position = t.position,
                                page = mInitData.currentPage,
                                resourcesWrapper = mResourcesWrapper
                            )
                        }
                        mSuggestionsInteractor.mCache?.apply {
                            fireState(SuggestionsStateFactory.create(this, mSuggestionsCheckedItems, false))
                        }

                        updateSuggestionsButtonState()
                        fireState(SuggestionsStateFactory.createCounter(mSuggestionsCheckedItems.size))
                    }
                }
            }

            else -> Unit
        }
    }
}
