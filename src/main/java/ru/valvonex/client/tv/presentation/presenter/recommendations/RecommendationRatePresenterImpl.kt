/*
 * Drives the dialog where the user rates a piece of content. initialize sets a title by content
 * category, preselects a rating and reports a section impression. onRatingClicked converts the
 * chosen index to a score, sends it through SetContentRatingInteractor, and reports a click.
 * SetRatingObserver then opens the recommendation result dialog in either its success or error
 * form.
 */
package ru.valvonex.client.tv.presentation.presenter.recommendations

import ru.valvonex.client.R

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.DialogNavigator
import ru.valvonex.client.appcore.interactor.SetContentRatingInteractor
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.presentation.model.moviedetail.action.DetailActionType
import ru.valvonex.client.tv.presentation.view.recommendations.RecommendationRateView
import ru.valvonex.models.content.IContent
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

class RecommendationRatePresenterImpl @Inject constructor(
    private val dialogNavigator: DialogNavigator,
    private val mStrings: StringResourceWrapper,
    private val mSetContentRatingInteractor: SetContentRatingInteractor,
    private val mContent: IContent,
    private val mUserRating: Int,
    private val mRocket: Rocket
) : RecommendationRatePresenter() {
    override fun initialize() {
        view.setTitle(
            when {
                // The checks run in order: serial, then cartoon, then movie, then film. Content
                // matching several categories gets the first match.
                mContent.hasSerialCategory() -> mStrings.getString(
                        R.string.rate_what,
                        mStrings.getString(R.string.serial))
                mContent.isCartoon() -> mStrings.getString(
                        R.string.rate_what,
                        mStrings.getString(R.string.cartoon_low))
                mContent.isMovie() -> mStrings.getString(
                        R.string.rate_what,
                        mStrings.getString(R.string.movie))
                else -> mStrings.getString(
                        R.string.rate_what,
                        mStrings.getString(R.string.film))
            }
        )

        // mUserRating is a 1-based score and the view expects an index, so a stored 7 becomes
        // index 6. With no rating, (10 - 1) / 2 = 4 under integer division, and index 4 is "5".
        view.setRating(
            if (mUserRating > 0) mUserRating - 1 else (RATING.size - 1) / 2, // если пользователь еще не ставил оценок, предустанавим рейтинг на 5 баллов
            RATING)

        // rocket
        mRocket.sectionImpression(
            RocketUiFactory.create(UIType.content_evaluate),
            RocketUIElement.EMPTY_ARRAY,
            RocketDetailsCreator.createMonetization(mContent.contentPaidTypes),
            mRocket.provideLastPageInitiator(),
            RocketUiFactory.contentChoicePopup(mContent)
        )
    }

    /**
     * Прокидывает выбор рейтинга
     *
     * @param rating - рейтинг (0 - 9: 1 - 10)
     */
    override fun onRatingClicked(rating: Int) {
        // rating must be 0..9, or RATING[rating] throws. Index 3 sends score 4. The result arrives
        // in SetRatingObserver, while the click event below is sent without waiting for it.
        fireUseCase(
            mSetContentRatingInteractor.doBusinessLogic(
                SetContentRatingInteractor.Params(
                    mContent.id, RATING[rating].toInt(), mContent.isVideo()
                )
            ),
            SetRatingObserver()
        )

        // rocket
        mRocket.click(
            RocketUiFactory.evaluateButton(RATING[rating]),
            RocketDetailsCreator.createMonetization(mContent.contentPaidTypes).apply {
                // Adds the chosen score string, such as "4", to the monetization details under
                // "content_score".
                put(
                    RATING[rating],
                    "content_score"
                )
            },
            mRocket.provideLastPageInitiator(),
            RocketUiFactory.contentChoicePopup(mContent),
            RocketUiFactory.create(UIType.content_evaluate)
        )
    }

    /**
     * Both outcomes open the same result dialog with ACTION_ALREADY_SEEN; only the error flag
     * differs. onNext ignores its value, so a false or null result still counts as success.
     */
    private inner class SetRatingObserver : DefaultObserver<Boolean?>() {
        override fun onNext(t: Boolean?) {
            dialogNavigator.showRecommendationResultDialog(
                mContent,
                false,
                DetailActionType.ACTION_ALREADY_SEEN
            )
        }

        override fun onError(exception: Throwable) {
            dialogNavigator.showRecommendationResultDialog(
                mContent,
                true,
                DetailActionType.ACTION_ALREADY_SEEN
            )
        }
    }

    companion object {
        /**
         * Scores as strings, where the index is the score minus one. The array size also sets the
         * default index in initialize.
         */
        @JvmField
        val RATING = arrayOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10")
    }
}
