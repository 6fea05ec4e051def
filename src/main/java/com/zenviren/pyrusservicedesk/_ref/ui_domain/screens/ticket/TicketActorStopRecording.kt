/*
 * Asks the actor's audio record controller to stop recording, and logs the call.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket

import android.util.Log

private fun TicketActor.stopRecording() {
    Log.d("DFD", "StopRecord")
    audioRecordController.stopRecord()
}
