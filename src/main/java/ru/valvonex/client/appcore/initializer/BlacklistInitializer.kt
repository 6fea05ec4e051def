package ru.valvonex.client.appcore.initializer

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.appcore.ActivityCleaner
import ru.valvonex.client.appcore.entity.BlacklistController
import ru.valvonex.client.appcore.entity.CaptchaProvider
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.pivi.PiviInterceptor

@Singleton
class BlacklistInitializer @Inject constructor(
    blacklistController: BlacklistController,
    activityCleaner: ActivityCleaner,
    captchaProvider: CaptchaProvider
) {
    init {
        // One provider serves both requesters: a captcha error opens the captcha screen and waits
        // for the token the user solves.
        val blacklistProvider = Requester.BlacklistProvider { isPivi -> blacklistController.solve(isPivi) }

        IviHttpRequester.sBlacklistProvider = blacklistProvider

        FlowRequester.sBlacklistProvider = blacklistProvider

        // Both tokens fall back to an empty string when nothing has been stored yet.
        IviHttpRequester.sCaptchaToken = captchaProvider.mPreferencesManager.get("PREFS_CAPTCHA_TOKEN", "")

        PiviInterceptor.sPiviCaptchaToken = captchaProvider.mPreferencesManager.get("PREFS_PIVI_CAPTCHA_TOKEN", "") ?: ""

        // Drop the providers so they don't outlive the activity
        activityCleaner {
            // Only the blacklist providers are cleared here; the captcha tokens are left in place.
            IviHttpRequester.sBlacklistProvider = null
            FlowRequester.sBlacklistProvider = null
        }

    }
}
