/*
 * Rethrows any non-ApiException; for an ApiException it records and reports MAPI error codes that
 * pass validation, and only logs other codes.
 */
package ru.valvonex.client.appcore.usecase

import ru.valvonex.logging.Buglytics
import ru.valvonex.mapi.exception.ApiException

fun Throwable.assertOnMapiError() {
	if (this !is ApiException) {
		throw this
	}
	if (errorCode.isMapiError()) {
		if (Buglytics.validateException(this)) {
			Buglytics.recordException(this, 5)
			Buglytics.showAssertReport(this)
		}
	} else {
		Buglytics.log(this)
	}
}
