/*
 * Runs a staged in-app review prompt whose progress is kept in preferences as a step number and
 * the time that step last advanced. It applies only to users in A/B variant "2" who have no active
 * subscription. A low rating moves the user one step on once the current step's wait has passed. A
 * rating of 5 or more ends the sequence and opens the Play review flow.
 */
package ru.valvonex.client.appcore.entity

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.logging.L
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.utils.GooglePlayUtils

@Singleton
class AppRater @Inject constructor(
    val mPreferencesManager: PreferencesManager,
    private val mAbTestsManager: AbTestsManager,
    private val mSubscriptionController: SubscriptionController,
    val mActivity: Activity
) {

    private val mReviewManager = ReviewManagerFactory.create(mActivity)
    /**
     * The getter always reads the step from preferences, and a missing or unknown number falls
     * back to step 0.
     */
    var avodStep: UserRateAppStep = UserRateAppStep.WATCH_CONTENT_10_MINUTES
        get() = UserRateAppStep.entries.firstOrNull { it.stepNum == mPreferencesManager.get(
            UserRateAppStep.WATCH_CONTENT_10_MINUTES.stepNum,
            PREF_SHOW_RATE_APP_POPUP_USER_STEP
        ) } ?: UserRateAppStep.WATCH_CONTENT_10_MINUTES

    val canGoAvodNextStep: Boolean
        get() {
            // With no stored time, the default of 0 makes the period the whole current epoch time,
            // so the first check passes.
            val period = System.currentTimeMillis() - mPreferencesManager.get(
                DEFAULT_LAST_TIME_SHOWING,
                PREF_SHOW_RATE_APP_POPUP_USER_LAST_TIME_SHOWING
            )

            // The comparison is strict, so at PASS_24_HOURS exactly 86,400,000 ms is not yet
            // enough.
            return period > avodStep.period
        }

    fun getCanShowForAvod(): Boolean =
            shouldShowInAppReviewAvod && GooglePlayUtils.isGooglePlayServicesAvailable(
                mActivity
            )

    val shouldShowInAppReviewAvod: Boolean
        get() = mAbTestsManager.mCore.isAbTestContains(AB_INAPP_REVIEW_AVOD,
            AB_INAPP_REVIEW_AVOD_VALUE_2
        ) && !mSubscriptionController.hasAnyActiveSubscription()

    fun tryGoAvodNextStep() {
        if (canGoAvodNextStep) {
            // After PASS_TWO_WEEKS (3) comes 4, which is OVER; from OVER, 5 matches no step, so it
            // stays OVER.
            mPreferencesManager.put(
                (UserRateAppStep.entries.firstOrNull { it.stepNum == avodStep.stepNum + 1 } ?: UserRateAppStep.OVER).stepNum,
                PREF_SHOW_RATE_APP_POPUP_USER_STEP
            )
            // This restarts the waiting clock for the new step.
            mPreferencesManager.put(System.currentTimeMillis(), PREF_SHOW_RATE_APP_POPUP_USER_LAST_TIME_SHOWING)
        }
    }

    fun nextAvodStep(status: Int) {
        // Users outside the variant keep their stored step unchanged.
        if (!shouldShowInAppReviewAvod) {
            return
        }

        if (status < WEIGHT_APPRATER_REVIEW_RATE) {
            // A low rating advances only the three timed steps; step 0 and OVER stay put.
            when (avodStep) {
                UserRateAppStep.PASS_24_HOURS,
                UserRateAppStep.PASS_WEEK, UserRateAppStep.PASS_TWO_WEEKS ->
                    tryGoAvodNextStep()

                else -> {}
            }
        }
        else {
            // This ends the sequence for good and records the top rate before the review request.
            mPreferencesManager.put(UserRateAppStep.OVER.stepNum, PREF_SHOW_RATE_APP_POPUP_USER_STEP)
            mPreferencesManager.put(PREF_SHOW_RATE_APP_POPUP_USER_RATE_TOP, true)
            showMarketInputForm()
        }
    }

    /** Shows the market's in-app review form (a top rate asks for it). */
    fun showMarketInputForm() {
        // The request is asynchronous; if it fails nothing is shown, and the launch outcome is
        // ignored.
        mReviewManager.requestReviewFlow().addOnCompleteListener { result ->
            if (result.isSuccessful) {
                L.l1("got review info")
                mReviewManager.launchReviewFlow(mActivity, result.result).addOnCompleteListener { }
            }
        }
    }

    /** The compose rate popup's name for [showMarketInputForm]. */
    fun point() = showMarketInputForm()

    enum class UserRateAppStep(val stepNum: Int, val period: Long) {
        // Each period is the wait in milliseconds before the user leaves that step.
        WATCH_CONTENT_10_MINUTES(0, 0),
        PASS_24_HOURS(1, 24 * 60 * 60 * 1000L),
        PASS_WEEK(2, 7 * 24 * 60 * 60 * 1000L),
        PASS_TWO_WEEKS(3, 14 * 24 * 60 * 60 * 1000L),
        OVER(4, 0)
    }

    companion object {
        const val AB_INAPP_REVIEW_AVOD = "ab_inapp_review_avod"
        const val DEFAULT_LAST_TIME_SHOWING = 0L
        const val PREF_SHOW_RATE_APP_POPUP_USER_STEP = "PREF_SHOW_RATE_APP_POPUP_USER_STEP"
        const val PREF_SHOW_RATE_APP_POPUP_USER_LAST_TIME_SHOWING = "PREF_SHOW_RATE_APP_POPUP_USER_LAST_TIME_SHOWING"
        const val PREF_SHOW_RATE_APP_POPUP_USER_RATE_TOP = "PREF_SHOW_RATE_APP_POPUP_USER_RATE_TOP"
        const val AB_INAPP_REVIEW_AVOD_VALUE_2 = "2"
        /**
         * Ratings at or above this value count as top rates.
         */
        const val WEIGHT_APPRATER_REVIEW_RATE = 5
    }

}
