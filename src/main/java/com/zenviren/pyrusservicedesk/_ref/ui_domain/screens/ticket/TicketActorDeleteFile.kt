/*
 * Deletes the file at the path carried by a DeleteFile effect and swallows any error.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket

import android.util.Log
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.TicketContract.Effect

import java.io.File

private fun deleteFile(effect: Effect.Inner) {
    Log.d("DFD", "DeleteFile")
    try {
        // The cast sits inside the try, so an effect of another type is ignored just like a failed
        // delete.
        File((effect as Effect.Inner.DeleteFile).file).delete()
    } catch (e: Throwable) {
        // a failed deletion is ignored
    }
}
