/*
 * Races a two-second timer against the super vpk check and turns whichever answers first into one
 * Boolean, opening the overlay screen on success. The check marks the overlay's notification as
 * read, then succeeds only for the bottom-sheet communication type; every other path yields
 * FAIL_RESULT. doBusinessLogic keeps the first value of the merge, runs the optional navigation
 * callback before any screen is shown, and maps errors to false.
 */
package ru.valvonex.client.screens.interactor

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.valvonex.client.SuperVpkController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.interactor.SuperVpkInteractor
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.SuperVpkCommunicationType
import ru.valvonex.models.SuperVpkOverlay

/**
 * Интерактор для обработки критериев показа [SuperVpkOverlay].
 * После отработки всегда отдает [Boolean] - успешность показа vpk. Если успешно, то
 * происходит переход на соответсвтующий [SuperVpkOverlay] экран.
 * После завершения обработки вызывается [defaultNavigationActions], если он был передан.
 *
 * При [RequestResult] ошибке отдает false.
 */
@Deprecated(message = "Will be deleted",
    replaceWith = ReplaceWith("SuperVpkOnSubsResultMutableStateInteractor"))
class SuperVpkOnSubsResultRxInteractor @Inject constructor(
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val superVpkInteractor: SuperVpkInteractor,
    private val superVpkController: SuperVpkController,
    private val navigator: Navigator,
) {

    companion object {
        /**
         * Timeout in seconds; if the check answers in 3 seconds, the timer's FAIL_RESULT arrives
         * first and the caller gets false.
         */
        private const val SUPER_VPK_TIMEOUT_DELAY = 2L
    }

    /**
     * Будет запущен процесс проверки super vpk, который после завершения обработки
     * скажет нужно ли показывать super vpk или нет.
     *
     * [superVpkScreenRouteType] - тип маршрута, передается в [SuperVpkInteractor].
     *
     * После завершения обработки вызывает [defaultNavigationActions], если он был передан.
     */
    fun doBusinessLogic(
        superVpkScreenRouteType: Int,
        defaultNavigationActions: (() -> Unit)?,
    ) = getSuperVpkOnSubsResult(superVpkScreenRouteType).take(1).map { onSubsResult ->
        defaultNavigationActions?.invoke()
        // Only a result with a non-null overlay passes here, so the overlay handed to the
        // navigator is never null.
        if (onSubsResult.isSuccessfull) {
            navigator.showSuperVpkModernScreen(onSubsResult.superVpkOverlay)
        }
        onSubsResult.isSuccessfull
    }.onErrorReturn {
        defaultNavigationActions?.invoke()
        false
    }

    /**
     * take(1) downstream disposes the losing source, so a check slower than the timer never
     * reaches setNotificationRead.
     */
    private fun getSuperVpkOnSubsResult(superVpkScreenRouteType: Int): Observable<SuperVpkOnSubsResult> =
        Observable.merge(
            // Проверка таймаута.
            Observable.timer(
                SUPER_VPK_TIMEOUT_DELAY, TimeUnit.SECONDS, Schedulers.computation()
            ).map { SuperVpkOnSubsResult.FAIL_RESULT },

            superVpkInteractor.doBusinessLogic(argument = superVpkScreenRouteType)
                .flatMap { result ->
                    if (result is SuccessResult<*>) {
                        (result.mT as SuperVpkOverlay?)?.let { superVpkOverlay ->
                            versionInfoProvider.fromVersion()
                                .map { fromVersion ->
                                    superVpkController
                                        .setNotificationRead(fromVersion.first, superVpkOverlay.ruleId, null, true)

                                    // Other communication types are still marked read above but
                                    // end as a failure, so no screen is opened for them.
                                    if (superVpkOverlay.communicationType == SuperVpkCommunicationType.BOTTOM_SHEET) {
                                        SuperVpkOnSubsResult(superVpkOverlay)
                                    } else {
                                        SuperVpkOnSubsResult.FAIL_RESULT
                                    }
                                }
                        } ?: Observable.just(SuperVpkOnSubsResult.FAIL_RESULT)
                    } else {
                        // A result that is not a SuccessResult, or a success with a null overlay,
                        // yields false rather than an error.
                        Observable.just(SuperVpkOnSubsResult.FAIL_RESULT)
                    }
                }
        )

    /**
     * isSuccessfull defaults to whether an overlay is present, so FAIL_RESULT, built with a null
     * overlay, is false.
     */
    class SuperVpkOnSubsResult(
        val superVpkOverlay: SuperVpkOverlay?,
        val isSuccessfull: Boolean = superVpkOverlay != null,
    ) {
        companion object {
            val FAIL_RESULT = SuperVpkOnSubsResult(superVpkOverlay = null)
        }
    }
}
