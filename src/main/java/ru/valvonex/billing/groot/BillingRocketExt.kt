/*
 * Maps a PsKey to a UI id string. sl picks the existing or new variant for SBERPAY, SBP and CARDS,
 * IVI and ANDROID ignore it, and any other key or null gives null.
 */
package ru.valvonex.billing.groot

import ru.valvonex.models.billing.PsKey

fun getUiId(paymentMethodUk: PsKey?, sl: Boolean): String? {
	return when(paymentMethodUk) {
		PsKey.SBERPAY -> if (sl) "existing_sberpay" else "new_sberpay"
        PsKey.SBP -> if (sl) "existing_sbp" else "new_sbp"
		PsKey.CARDS -> if (sl) "existing_card" else "new_card"
		PsKey.IVI -> "ivi"
		PsKey.ANDROID -> "google_play"
        else -> null
	}
}
