/*
 * Handles a blacklist challenge by showing the captcha and returning the shared token subject.
 * Each token it emits is logged.
 */
package ru.valvonex.mapi

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.mapi.navigation.BlacklistNavigator

class BlacklistProviderImpl(private val captchaProvider: CaptchaProvider,
                            private val navigator: BlacklistNavigator) : Requester.BlacklistProvider {

    override fun solve(hidden: Boolean): Observable<String> {
        navigator.showCaptcha(hidden)
        return captchaProvider.mCaptchaTokenSubject.doOnNext(CaptchaTokenLogger)
    }
}
