/*
 * Races a two-second timer against the SuperVpk scenario for the "subs_result" screen and keeps
 * only the first emission. A returned overlay is marked read with the version from
 * VersionInfoProvider. Only a bottom-sheet overlay counts as success. The winning result runs
 * onComplete, opens the popup on success and is mapped to a Boolean. Errors also run onComplete
 * and yield false.
 */
package ru.valvonex.client.screens.interactor

import androidx.compose.runtime.internal.StabilityInferred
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

@StabilityInferred(parameters = 0)
class SuperVpkOnSubsResultInteractor @Inject constructor(
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val superVpkInteractor: SuperVpkInteractor,
    private val superVpkController: SuperVpkController,
    private val navigator: Navigator,
) {

    fun doBusinessLogic(
        screenId: Int,
        onComplete: (() -> Unit)?,
    ) = Observable.merge(
        Observable.timer(2, TimeUnit.SECONDS, Schedulers.computation()).map {
            // If the scenario has not answered within two seconds, this fail result arrives first
            // and take(1) disposes of the slower branch.
            SuperVpkOnSubsResult.FAIL_RESULT
        },
        superVpkInteractor.doBusinessLogic(
            scenarioKey = SUBS_RESULT_SCREEN_ID,
            argument = screenId
        ).flatMap { result ->
            if (result is SuccessResult<*> && result.mT != null) {
                // A non-overlay mT throws ClassCastException here, which onErrorReturn turns into
                // false.
                val superVpkOverlay = result.mT as SuperVpkOverlay
                versionInfoProvider.fromVersion().map { versionData ->
                    superVpkController.setNotificationRead(
                        versionData.first,
                        superVpkOverlay.ruleId,
                        null,
                        true
                    )
                    // Other communication types are still marked read but count as failure, so no
                    // popup opens.
                    if (superVpkOverlay.communicationType == SuperVpkCommunicationType.BOTTOM_SHEET) {
                        SuperVpkOnSubsResult(superVpkOverlay)
                    } else {
                        SuperVpkOnSubsResult.FAIL_RESULT
                    }
                }
            } else {
                Observable.just(SuperVpkOnSubsResult.FAIL_RESULT)
            }
        }
    ).take(1).map {
        onComplete?.invoke()
        if (it.isSuccessfull) {
            // Both constructions use the default isSuccessfull, so true implies a non-null
            // overlay.
            navigator.showSuperVpkPopup(it.superVpkOverlay!!)
        }
        it.isSuccessfull
    }.onErrorReturn {
        onComplete?.invoke()
        false
    }

    companion object {
        private const val SUBS_RESULT_SCREEN_ID = "subs_result"
    }

    class SuperVpkOnSubsResult(val superVpkOverlay: SuperVpkOverlay?, val isSuccessfull: Boolean = superVpkOverlay != null) {
        companion object {
            val FAIL_RESULT = SuperVpkOnSubsResult(null)
        }
    }
}
