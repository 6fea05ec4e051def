/*
 * Opens a URL from ActionParams in one of three ways, checked in order. A non-empty webView opens
 * a web view, a true e2e_auth opens the link with a token appended, and otherwise a plain link
 * opens with the given method or a custom tab. The web view branch wins even when e2e_auth is
 * true, and it then passes the flag into WebViewInitData.
 */
package ru.valvonex.client.appcore.interactor

import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.modelrepository.rx.LoginRepository
import ru.valvonex.models.ActionParams
import ru.valvonex.models.billing.UrlOpenMethod
import ru.valvonex.models.screen.initdata.WebViewInitData

@Singleton
class OpenUrlInteractor @Inject constructor(
    private val mAliveRunner: AliveRunner,
    private val mNavigator: Navigator,
    private val mUserController: UserController,
    private val mLoginRepository: LoginRepository
) {
    fun doBusinessLogic(params: ActionParams) {
        if (params.webView?.isNotEmpty() == true) {
            mNavigator.showWebView(
                WebViewInitData(
                    params.url,
                    params.webView,
                    params.e2e_auth,
                    "android",
                    null,
                    true
                )
            )
        } else if (params.e2e_auth) {
            // This only builds the token observable; nothing is requested until the runner
            // subscribes to it below.
            val rabbiObservable = mLoginRepository.getRabbiTokenForCustomErrorHandling(mUserController.getCurrentUserSession())
                .doOnNext { result ->
                    if (result.notEmpty()) {
                        // The token is added after a literal "?" as the iat parameter, so url x
                        // and token t give x?iat=t.
                        val url = StringBuilder().append(params.url).append("?iat=").append(result.get()).toString()
                        mNavigator.openLinkOrRedirect(url, false)
                    } else {
                        // Throwing inside doOnNext turns an empty token result into a stream
                        // error, so no link is opened.
                        throw Error("Empty rabbi token result: $result")
                    }
                }
            // The runner subscribes on IO under the key "rabbiToken", with a no-op third argument.
            mAliveRunner.doOnIoWhileAlive("rabbiToken", rabbiObservable, { })
        } else {
            // A null url_open_method falls back to CUSTOM_TAB.
            mNavigator.openLinkOrRedirect(params.url, params.url_open_method ?: UrlOpenMethod.CUSTOM_TAB)
        }
    }
}
