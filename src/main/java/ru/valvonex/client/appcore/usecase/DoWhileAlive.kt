package ru.valvonex.client.appcore.usecase

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.mapi.utils.assertOnMapiError

/**
 * Suspends until the Observable completes, because collect waits for the flow to end.
 */
suspend fun doWhileAlive(
    doBusinessLogic: () -> Observable<*>,
) {
    // Errors of the business logic are handled by assertOnMapiError, the values themselves are ignored
    doBusinessLogic().asFlow().assertOnMapiError().collect {}
}
