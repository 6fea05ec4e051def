/*
 * Records the user's progress through subscription onboarding. Whether onboarding was passed goes
 * through SaveOnboardingPassedInteractor as an Rx call whose disposable AliveRunner holds. Its
 * result is ignored, and errors go to RxUtils.assertOnError. The checked-genre count, the start
 * timestamp and whether genres exist are written straight to PreferencesManager under fixed keys.
 * Each save replaces the earlier value under its key.
 */
package ru.valvonex.client.activity

import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.client.appcore.entity.SubscriptionOnboardingController
import ru.valvonex.client.appcore.interactor.SaveOnboardingPassedInteractor
import ru.valvonex.mapi.RxUtils
import ru.valvonex.tools.PreferencesManager

@Singleton
class SubscriptionOnboardingControllerImpl @Inject constructor(
    private val mSaveOnboardingPassedInteractor: SaveOnboardingPassedInteractor,
    private val mAliveRunner: AliveRunner,
) : SubscriptionOnboardingController {

    override fun saveOnboardingPassedProperty(onboardingPassed: Boolean) {
        mAliveRunner.mAliveDisposable.add(
            mSaveOnboardingPassedInteractor.doBusinessLogic(onboardingPassed)
                .subscribe(
                    RxUtils.EMPTY_CONSUMER,
                    RxUtils.assertOnError()
                )
        )
    }

    override fun saveGenresCheckedNumber(number: Int) {
        PreferencesManager.getInst().put(PREF_GENRES_CHECKED_NUMBER, number)
    }

    /**
     * The timestamp is stored exactly as given, with no unit conversion.
     */
    override fun saveStartDateTs(timestamp: Long) {
        PreferencesManager.getInst().put(PREF_START_DATE_TS, timestamp)
    }

    override fun saveHasGenres(hasGenres: Boolean) {
        PreferencesManager.getInst().put(PREF_HAS_GENRES, hasGenres)
    }

    companion object {
        // The onboarding's choices, kept in the app's preferences.
        private const val PREF_GENRES_CHECKED_NUMBER = "pref_subscription_onboarding_genres_checked_number"
        private const val PREF_START_DATE_TS = "pref_subscription_onboarding_start_date_ts"
        private const val PREF_HAS_GENRES = "pref_subscription_onboarding_has_genres"
    }
}
