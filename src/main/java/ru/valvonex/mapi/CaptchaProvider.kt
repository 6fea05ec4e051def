/*
 * Holds the subject that delivers captcha tokens, plus two tokens read from preferences at
 * construction, which are empty when nothing is stored.
 */
package ru.valvonex.mapi

import io.reactivex.rxjava3.subjects.PublishSubject
import ru.valvonex.preference.PreferencesManager

class CaptchaProvider(private val preferencesManager: PreferencesManager) {

    /**
     * A PublishSubject, so a subscriber gets only tokens emitted after it subscribes.
     */
    val mCaptchaTokenSubject = PublishSubject.create<String>()
    /**
     * Volatile so that a write on one thread is seen by readers on other threads.
     */
    @Volatile
    private var currentCaptchaToken: String = preferencesManager.getString(PREFS_CAPTCHA_TOKEN, "") as String
    @Volatile
    private var currentCaptchaPiviToken: String = preferencesManager.getString(PREFS_PIVI_CAPTCHA_TOKEN, "") as String

    @Volatile
    private var captchaRequestUrl: String? = null

    companion object {
        private const val PREFS_CAPTCHA_TOKEN = "PREFS_CAPTCHA_TOKEN"
        private const val PREFS_PIVI_CAPTCHA_TOKEN = "PREFS_PIVI_CAPTCHA_TOKEN"
    }
}
