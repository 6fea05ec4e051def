/*
 * Reports onboarding analytics to Rocket: poster clicks, dismiss and ready button clicks, and
 * impressions of visible posters. Every event is sent with the profile page and with a section
 * chosen from where the screen was opened. REGISTER and REGISTER_AND_FUTURE_FAKE_SUBSCRIBE share
 * the auth-registration section, while CREATE_PROFILE gets the create-profile section. All posters
 * are built by one helper, which chooses the compilation or the content form and sends the liked
 * flag inverted.
 */
package ru.valvonex.client.screensimpl.profileonboarding.interactor

import android.util.SparseBooleanArray
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.profile.interactor.ProfileRocketInteractor
import ru.valvonex.models.content.Content
import ru.valvonex.models.screen.initdata.ProfileOnBoardingScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class ProfileOnBoardingRocketInteractor @Inject constructor(
    private val mRocket: Rocket,
    private val mStringResourceWrapper: StringResourceWrapper,
) {
    companion object {

        @JvmStatic
        fun getSection(from: ProfileOnBoardingScreenInitData.From): RocketUIElement {
            // The when has no else branch, so every new From value must be given a section here
            // before the code compiles.
            return when (from) {
                ProfileOnBoardingScreenInitData.From.REGISTER, ProfileOnBoardingScreenInitData.From.REGISTER_AND_FUTURE_FAKE_SUBSCRIBE -> RocketUiFactory.authRegSection("adjust_recommendations")
                ProfileOnBoardingScreenInitData.From.CREATE_PROFILE -> RocketUiFactory.createProfileSection("adjust_recommendations")
            }
        }
    }

    /** The screen opens from the profile, so its events carry the profile's page. */
    fun getPage(): RocketUIElement = ProfileRocketInteractor.getPage()

    fun posterClick(position: Int, content: Content, isLiked: Boolean, from: ProfileOnBoardingScreenInitData.From) {
        mRocket.click(poster(position, content, isLiked), getPage(), getSection(from))
    }

    fun dismissButtonClick(from: ProfileOnBoardingScreenInitData.From) {
        mRocket.click(RocketUiFactory.otherButton("dismiss"), getPage(), getSection(from))
    }

    fun readyButtonClick(from: ProfileOnBoardingScreenInitData.From) {
        mRocket.click(RocketUiFactory.primaryButton("ready"), getPage(), getSection(from))
    }

    /**
     * Sends the posters from fromPosition on as the section's elements, one-based as in
     * posterClick, each with its liked state from checkedItems.
     */
    fun sectionImpression(
        fromPosition: Int,
        toPosition: Int,
        items: Array<out Content?>,
        checkedItems: SparseBooleanArray,
        from: ProfileOnBoardingScreenInitData.From,
    ) {
        val elements = ArrayList<RocketUIElement>()
        // Items are indexed from 0 relative to fromPosition. With fromPosition 3, toPosition 7 and
        // 10 items, i runs from 0 to 4 and sends positions 4 to 8, reading the checked flags at 3
        // to 7. If toPosition is below fromPosition, the range is empty and an impression with no
        // elements is still sent.
        for (i in 0..minOf(toPosition - fromPosition, items.size - 1)) {
            // Null items are skipped, and the positions of the items after them do not shift.
            val content = items[i] ?: continue
            // Positions missing from checkedItems read as false and are reported as not liked.
            elements.add(poster(fromPosition + i + 1, content, checkedItems.get(fromPosition + i)))
        }
        mRocket.sectionImpression(getSection(from), elements.toTypedArray(), RocketBaseEvent.Details.EMPTY, getPage())
    }

    /** A poster that is not liked is sent as a switched-off recommendation. */
    private fun poster(position: Int, content: Content, isLiked: Boolean): RocketUIElement =
        if (content.isCompilation) {
            RocketUiFactory.posterCompilationRecommendation(content.contentId, position, content.title, !isLiked)
        } else {
            RocketUiFactory.posterContentRecommendation(position, content.contentId, content.title, !isLiked)
        }
}
