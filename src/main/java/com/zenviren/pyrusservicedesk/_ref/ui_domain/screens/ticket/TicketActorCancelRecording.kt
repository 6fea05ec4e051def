/*
 * Asks the actor's audio record controller to cancel recording, and logs the call.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket

import android.util.Log

private fun TicketActor.cancelRecording() {
    Log.d("DFD", "CancelRecord")
    audioRecordController.cancelRecord()
}
