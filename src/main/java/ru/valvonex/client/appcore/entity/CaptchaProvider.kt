package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.subjects.PublishSubject
import ru.valvonex.tools.PreferencesManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CaptchaProvider @Inject constructor(val mPreferencesManager: PreferencesManager) {

    /**
     * The provider is a singleton, so every caller shares this one token stream.
     */
    val mCaptchaTokenSubject = PublishSubject.create<String>()

    /** Forgets both solved captcha tokens, as closing the captcha screen unsolved stores them. */
    fun resetTokens() {
        mPreferencesManager.put("PREFS_CAPTCHA_TOKEN", "")
        mPreferencesManager.put("PREFS_PIVI_CAPTCHA_TOKEN", "")
    }

    companion object {
        const val TAG = "CaptchaProvider"
    }
}
