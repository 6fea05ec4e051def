/*
 * Opens the captcha screen, then returns the shared token subject, observed on the IO scheduler,
 * with each token logged; being a `PublishSubject`, it replays nothing emitted before subscribing.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.mapi.RxUtils
import javax.inject.Inject

class BlacklistController @Inject constructor(
    private val mCaptchaProvider: CaptchaProvider,
    private val mNavigator: Navigator
) {
    fun solve(useDevServer: Boolean): Observable<String> {
        mNavigator.showCaptchaScreen(useDevServer)
        return mCaptchaProvider.mCaptchaTokenSubject
            .observeOn(RxUtils.IO_SCHEDULER)
            .doOnNext(CaptchaTokenLogger)
    }
}
