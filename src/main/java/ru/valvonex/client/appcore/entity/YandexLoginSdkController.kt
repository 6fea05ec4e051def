/*
 * Signs in through the Yandex auth SDK and links the token it returns to the current account.
 * signIn checks the feature gate, shows the loader and stores handleResultLambda in
 * YandexLoginSdkManager with the navigation context. It then starts the SDK through the launcher
 * the manager holds. The handler either assigns the token through YandexRepository inside a
 * coroutine, or reports failure or cancellation. It hides the loader and opens a success or fail
 * result screen, except on cancellation, where no screen opens.
 */
package ru.valvonex.client.appcore.entity

import com.yandex.authsdk.YandexAuthResult

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import ru.valvonex.auth.UserController
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.ResultType
import ru.valvonex.entity.AliveRunner
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.flow.YandexRepository
import ru.valvonex.models.screen.initdata.YandexLoginResultInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent

/**
 * Авторизация через Яндекс ID
 */
@Singleton
class YandexLoginSdkController @Inject constructor(
    private val aliveRunner: AliveRunner,
    private val loaderController: LoaderController,
    private val navigator: Navigator,
    private val rocket: Rocket,
    private val userController: UserController,
    private val yandexRepository: YandexRepository,
) {

    fun signIn(context: NavigationContext) {
        // Both the user check and the YANDEX_LOGIN_SDK_ALLOWED toggle must pass. Otherwise the
        // main page opens and the SDK is never started.
        val isFeatureAccepted = userController.isCurrentUserIvi() && AppConfiguration.FeatureToggles.Toggle.YANDEX_LOGIN_SDK_ALLOWED.isOn

        if (isFeatureAccepted) {
            loaderController.show()

            // The handler is stored before the launch so the result is routed with this call's
            // context. The manager keeps only one handler, so a later signIn replaces it.
            YandexLoginSdkManager.setHandleResult { result -> handleResultLambda(result, context) }
            rocket.internalEvent(RocketBaseEvent.Details(), "yandex_auth_start")
            // If the manager has no launcher registered, the ?. call skips the launch and the
            // loader shown above is not hidden here.
            YandexLoginSdkManager.getResultLauncher()?.launch(YandexLoginSdkManager.getLoginOptions())
        } else {
            navigator.showMainPage()
        }
    }

    /**
     * The context parameter is nullable. A null context falls back to
     * NavigationContext.FROM_SOMEWHERE on every result screen this handler opens.
     */
    private val handleResultLambda: (YandexAuthResult, NavigationContext?) -> Unit = { result, context ->
        when (result) {
            is YandexAuthResult.Success -> {
                // Logs that a token was received, before it is linked to the account.
                rocket.internalEvent(RocketBaseEvent.Details(), "yandex_auth_token", RocketEvent.Error.EMPTY, true)
                with(aliveRunner.newAliveIOCoroutineScope()) {
                    launch {
                        val token = result.token.value
                        // When a child profile is active, the token is tied to the master profile
                        // id instead of the child's own id.
                        val userId = if (userController.isActiveProfileChild) {
                            userController.masterProfileId
                        } else {
                            userController.currentUserId
                        }

                        yandexRepository.assign(token, userId)
                            .onEach {
                                // The loader is hidden on every emission, before its type is
                                // checked, so any result stops the loader.
                                loaderController.hide()

                                // An emission that is neither SuccessResult nor ServerAnswerError
                                // only hides the loader and opens no screen.
                                when (it) {
                                    is SuccessResult<*> -> {
                                        navigator.showYandexLoginResult(
                                            YandexLoginResultInitData(ResultType.SUCCESS, context ?: NavigationContext.FROM_SOMEWHERE)
                                        )
                                        rocket.internalEvent(RocketBaseEvent.Details(), "yandex_auth_assign", RocketEvent.Error.EMPTY, true)
                                    }

                                    is ServerAnswerError<*> -> {
                                        // Starts from a default error event and copies in only the
                                        // code and message the server actually sent.
                                        val rocketEvent = RocketEvent.Error()
                                        val code = it.mErrorContainer.mErrorObject?.code
                                        if (code != null) {
                                            rocketEvent.mCode = code
                                        }

                                        val message = it.mErrorContainer.mErrorObject?.message
                                        if (message != null) {
                                            rocketEvent.mMessage = message
                                        }

                                        rocket.internalEvent(RocketBaseEvent.Details(), "yandex_auth_assign", rocketEvent, false)
                                        navigator.showYandexLoginResult(
                                            YandexLoginResultInitData(ResultType.FAIL, context ?: NavigationContext.FROM_SOMEWHERE)
                                        )
                                    }
                                }
                            }
                            .catch {
                                // A thrown error hides the loader, is reported and shows the fail
                                // result screen.
                                loaderController.hide()
                                // Reported with a default error event, so nothing from the thrown
                                // exception reaches the log.
                                rocket.internalEvent(RocketBaseEvent.Details(), "yandex_auth_assign", RocketEvent.Error(), false)
                                navigator.showYandexLoginResult(
                                    YandexLoginResultInitData(ResultType.FAIL, context ?: NavigationContext.FROM_SOMEWHERE)
                                )
                            }
                            .collect()
                    }
                }
            }

            is YandexAuthResult.Failure -> {
                // The SDK returned no token. This is logged under yandex_auth_token with a false
                // flag, and the fail screen opens.
                loaderController.hide()
                rocket.internalEvent(RocketBaseEvent.Details(), "yandex_auth_token", RocketEvent.Error.EMPTY, false)
                navigator.showYandexLoginResult(YandexLoginResultInitData(ResultType.FAIL, context ?: NavigationContext.FROM_SOMEWHERE))
            }

            is YandexAuthResult.Cancelled -> {
                // Cancellation only hides the loader and logs the event, and no result screen is
                // opened.
                loaderController.hide()
                rocket.internalEvent(RocketBaseEvent.Details(), "yandex_auth_cancel")
            }
        }
    }
}
