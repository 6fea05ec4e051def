/*
 * Asks the actor's audio record controller to start recording, and logs the call.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket

import android.util.Log

private fun TicketActor.startRecording() {
    Log.d("DFD", "StartRecord")
    audioRecordController.startRecord()
}
