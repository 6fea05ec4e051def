/*
 * Shows a one-to-ten rating choice for a content item. On entry it builds a title from the
 * content's category and fires a state with the ten options and the user's current rating
 * preselected. Clicking an option stores the rating as the screen result, reports it to the rocket
 * interactor, saves it and then closes the screen. A back event just closes the screen.
 */
package ru.valvonex.client.screensimpl

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.events.OptionClickEvent
import ru.valvonex.client.screensimpl.factory.RecommendationRateStateFactory
import ru.valvonex.client.screensimpl.interactor.RecommendationRateRocketInteractor
import ru.valvonex.client.screensimpl.interactor.SetContentRatingInteractor
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.details.UserRatingData
import ru.valvonex.models.screen.initdata.RecommendationRateScreenInitData
import ru.valvonex.tools.StringResourceWrapper

@StabilityInferred(parameters = 0)
class RecommendationRateScreenPresenter @Inject constructor(
        screenResultProvider: ScreenResultProvider,
        presenterErrorHandler: PresenterErrorHandler,
        navigator: Navigator,
        private val mNavigationInteractor: BaseNavigationInteractor,
        private val mRocketInteractor: RecommendationRateRocketInteractor,
        private val mSetContentRatingInteractor: SetContentRatingInteractor,
        private val mStrings: StringResourceWrapper,
) : BaseCoroutineScreenPresenter<RecommendationRateScreenInitData>(screenResultProvider, mRocketInteractor, presenterErrorHandler, navigator) {

    /**
     * The ten options as strings. A list index is one less than the rating it shows.
     */
    companion object {
        @JvmField
        val RATING = arrayOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10")
    }

    override fun onInited() {

    }

    override fun onEnter() {
        // The title is the popup title string formatted with a category-specific prefix.
        val title = mStrings.getString(R.string.recommendation_ease_popup_title,
                mStrings.getString(when {
                    // The checks run in order, so content with a serial category gets the serials
                    // prefix even if it is also a cartoon or movie. Content matching none of them
                    // gets the series prefix.
                    initData.content.hasSerialCategory() -> R.string.recommendation_ease_popup_prefix_serials
                    initData.content.isCartoon() -> R.string.recommendation_ease_popup_prefix_animation
                    initData.content.isMovie() -> R.string.recommendation_ease_popup_prefix_film
                    else -> R.string.recommendation_ease_popup_prefix_series
                }))

        // userRating is one-based and the option index is zero-based, so a stored rating of 7
        // preselects index 6, the option "7".
        fireState(
                RecommendationRateStateFactory.create(title = title, rating = RATING, selectedRating = initData.userRating - 1)
        )
    }

    override fun onLeave() {

    }

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
                session.ofType<OptionClickEvent>()
                        .onEach {
                            // The result is set before the rating is sent; for example, option
                            // index 4 yields userRating 5.
                            setResult(ScreenResultKeys.RECOMMENDATION_RATE, UserRatingData().apply {
                                userRating = it.option + 1
                            })
                        }
                        .flatMapMerge {
                            // RATING[4] is "5", so the rocket interactor gets "5" and the saved
                            // rating is the integer 5, along with the content id and video flag.
                            mRocketInteractor.onRocketRatingSelected(RATING[it.option])
                            mSetContentRatingInteractor.doBusinessLogic(SetContentRatingInteractor.Params(
                                    initData.content.id,
                                    RATING[it.option].toInt(),
                                    initData.content.isVideo
                            ))
                        }
                        .onEach {
                            // Runs once for each value the rating flow emits. flatMapMerge lets
                            // the flows from repeated clicks run at the same time.
                            mNavigationInteractor.close()
                        },
                session.ofType<BackEvent>()
                        .onEach {
                            // Back closes the screen without setting a result.
                            mNavigationInteractor.close()
                        })
    }
}
