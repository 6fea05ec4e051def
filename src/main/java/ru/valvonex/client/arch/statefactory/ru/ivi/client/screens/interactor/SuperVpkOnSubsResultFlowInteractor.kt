/*
 * Turns the result of a super VPK business-logic call for an id into a flow of Booleans that says
 * whether the overlay screen was opened. A successful, non-null overlay is marked read for each
 * version emission, and only a BOTTOM_SHEET overlay counts as success. Errors, a non-success
 * result and gaps longer than two seconds all become FAIL_RESULT. Every result then runs the
 * default navigation before the overlay screen may open.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.SuperVpkController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.interactor.SuperVpkInteractor
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.SuperVpkCommunicationType
import ru.valvonex.models.SuperVpkOverlay

/**
 * Интерактор для использования на результате экрана подписок
 */
@StabilityInferred(parameters = 0)
class SuperVpkOnSubsResultFlowInteractor @Inject constructor(
    val versionInfoProvider: VersionInfoProvider.Runner,
    val superVpkInteractor: SuperVpkInteractor,
    val superVpkController: SuperVpkController,
    val navigator: Navigator,
) {

    /**
     * defaultNavigationActions runs once for each emitted result, success or failure. It also runs
     * in the final catch if the mapping step throws.
     */
    fun doBusinessLogic(id: Int, defaultNavigationActions: (() -> Unit)?): Flow<Boolean> =
        superVpkInteractor.doBusinessLogic(argument = id).asFlow()
            .transformLatest {
                if (it is SuccessResult<*>) {
                    // If mT is not a SuperVpkOverlay, the cast throws, and the first catch turns
                    // that into FAIL_RESULT.
                    val superVpkOverlay = it.mT as SuperVpkOverlay?
                    if (superVpkOverlay != null) {
                        emitAll(versionInfoProvider.fromVersionFlow()
                            .map {
                                // The notification is marked read before the type check, so
                                // non-bottom-sheet overlays are also marked read, even though they
                                // yield FAIL_RESULT.
                                superVpkController.setNotificationRead(it.first, superVpkOverlay.ruleId, null, true)
                                when (superVpkOverlay.communicationType) {
                                    SuperVpkCommunicationType.BOTTOM_SHEET -> return@map SuperVpkOnSubsResult(superVpkOverlay)
                                    else -> return@map SuperVpkOnSubsResult.FAIL_RESULT
                                }
                            }
                        )
                    } else {
                        emit(SuperVpkOnSubsResult.FAIL_RESULT)
                    }
                } else {
                    emit(SuperVpkOnSubsResult.FAIL_RESULT)
                }
            }
            .timeout(2.seconds)
            .catch { emit(SuperVpkOnSubsResult.FAIL_RESULT) }
            .map {
                defaultNavigationActions?.invoke()
                if (it.isSuccessfull) {
                    navigator.showSuperVpkModernScreen(it.superVpkOverlay)
                }
                it.isSuccessfull
            }
            .catch {
                defaultNavigationActions?.invoke()
                emit(false)
            }

    companion object

    /**
     * isSuccessfull defaults to whether an overlay is present, so SuperVpkOnSubsResult(overlay) is
     * a success.
     */
    class SuperVpkOnSubsResult(
        val superVpkOverlay: SuperVpkOverlay?,
        val isSuccessfull: Boolean = superVpkOverlay != null
    ) {
        companion object {
            val FAIL_RESULT = SuperVpkOnSubsResult(null, false)
        }
    }
}
