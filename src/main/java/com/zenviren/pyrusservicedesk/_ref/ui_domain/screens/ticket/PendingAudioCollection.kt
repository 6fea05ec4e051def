/*
 * Collects the audio data flow for pendingAudio into an AudioDataCollector that updates this
 * fragment's player views.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket

private suspend fun TicketFragment.collectPendingAudio(pendingAudio: String) {
    val flow = audioWrapper!!.getAudioDataFlow(pendingAudio)
    val collector = AudioDataCollector(this)
    flow.collect(collector)
}
