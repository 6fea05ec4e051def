/*
 * Shows the outcome dialog after a content action: rating the content, saving it for later, or
 * marking it not interesting. The icon depends only on the error flag. The title and subtitle
 * depend on the action type, the content category and, for ACTION_ALREADY_SEEN, the error flag.
 * initialize reports one section impression: a success element, or an error element chosen by
 * action type. Back and the button both dismiss the dialog tagged "recommendation_result".
 */
package ru.valvonex.client.tv.presentation.presenter.recommendations

import ru.valvonex.client.R

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.DialogNavigator
import ru.valvonex.client.tv.presentation.model.moviedetail.action.DetailActionType
import ru.valvonex.client.tv.presentation.view.recommendations.RecommendationSuccessView
import ru.valvonex.models.content.IContent
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

class RecommendationResultPresenterImpl @Inject constructor(
    private val dialogNavigator: DialogNavigator,
    private val mStrings: StringResourceWrapper,
    private val mContent: IContent,
    private val mDetailActionType: DetailActionType,
    private val mHasError: Boolean,
    private val mRocket: Rocket
) : RecommendationResultPresenter() {

    /**
     * Built once on first read and used as the root of whichever impression initialize sends.
     */
    private val mRocketRoot by lazy {
        RocketUiFactory.contentChoicePopup(mContent)
    }

    override fun initialize() {
        view.setIcon(
                if (mHasError)
                    R.drawable.ic_rec_error
                else
                    R.drawable.ic_rec_success)
        // NOT_INTERESTED and WATCH_LATER titles ignore mHasError; any other action type gets an
        // empty title.
        view.setTitle(
                when (mDetailActionType) {
                    DetailActionType.ACTION_ALREADY_SEEN ->
                        if (mHasError)
                            mStrings.getString(R.string.rec_success_title_error)
                        else
                            mStrings.getString(R.string.rec_success_title)
                    DetailActionType.ACTION_NOT_INTERESTED ->
                        mStrings.getString(R.string.notify_not_interested_msg)
                    DetailActionType.ACTION_WATCH_LATER ->
                        when {
                            // Category order is serial, cartoon, movie, then film; the first match
                            // wins.
                            mContent.hasSerialCategory() -> mStrings.getString(
                                    R.string.watch_save_success_title,
                                    mStrings.getString(R.string.serial_lower)
                            )
                            mContent.isCartoon() -> mStrings.getString(
                                    R.string.watch_save_success_title,
                                    mStrings.getString(R.string.cartoon))
                            mContent.isMovie() -> mStrings.getString(
                                    R.string.watch_save_success_title,
                                    mStrings.getString(R.string.movie_lower))
                            else -> mStrings.getString(
                                    R.string.watch_save_success_title,
                                    mStrings.getString(R.string.film_lower)
                            )
                        }
                    else -> ""
                })
        // A successful ACTION_ALREADY_SEEN reuses the watch-save message with the category word.
        // WATCH_LATER always shows rec_repeat.
        view.setSubtitle(
                when (mDetailActionType) {
                    DetailActionType.ACTION_ALREADY_SEEN ->
                        if (mHasError)
                            mStrings.getString(R.string.rec_repeat)
                        else
                            when {
                                mContent.hasSerialCategory() -> mStrings.getString(
                                        R.string.watch_save_success_msg,
                                        mStrings.getString(R.string.serial_lower)
                                )
                                mContent.isCartoon() -> mStrings.getString(
                                        R.string.watch_save_success_msg,
                                        mStrings.getString(R.string.cartoon))
                                mContent.isMovie() -> mStrings.getString(
                                        R.string.watch_save_success_msg,
                                        mStrings.getString(R.string.movie_lower))
                                else -> mStrings.getString(
                                        R.string.watch_save_success_msg,
                                        mStrings.getString(R.string.film_lower))
                            }
                    DetailActionType.ACTION_NOT_INTERESTED ->
                        mStrings.getString(R.string.rec_result_not_interested_desc)
                    DetailActionType.ACTION_WATCH_LATER ->
                        mStrings.getString(R.string.rec_repeat)
                    else -> ""
                }
        )
        // The button text is the same for every action type and outcome.
        view.setAction(mStrings.getString(R.string.rec_result_button))

        // rocket --------------------------
        if (!mHasError)
            // On success, the element is content_evaluate_success for every action type.
            mRocket.sectionImpression(
                RocketUiFactory.create(UIType.content_evaluate_success),
                RocketUIElement.EMPTY_ARRAY,
                RocketDetailsCreator.createMonetization(mContent.contentPaidTypes),
                mRocket.provideLastPageInitiator(),
                mRocketRoot
            )
        else {
            // Maps the action type to the error element id. For example, a failed WATCH_LATER
            // reports "add_to_favourites_error".
            val errorId = when (mDetailActionType) {
                DetailActionType.ACTION_WATCH_LATER -> "add_to_favourites_error"
                DetailActionType.ACTION_ALREADY_SEEN -> "content_evaluate_error"
                DetailActionType.ACTION_NOT_INTERESTED -> "ban_error"
                else -> "unknown_type"
            }
            mRocket.sectionImpression(
                RocketUiFactory.contentResolvingError(errorId, null),
                RocketUIElement.EMPTY_ARRAY,
                RocketDetailsCreator.createMonetization(mContent.contentPaidTypes),
                mRocket.provideLastPageInitiator(),
                mRocketRoot
            )
        }
    }

    /**
     * Uses the same dialog tag as onButtonClicked.
     */
    override fun onBackPressed() {
        dialogNavigator.dismissDialog("recommendation_result")
    }

    override fun onButtonClicked() {
        dialogNavigator.dismissDialog("recommendation_result")
    }

    /**
     * This presenter starts no subscriptions, so there is nothing to release.
     */
    override fun dispose() {
    }
}
