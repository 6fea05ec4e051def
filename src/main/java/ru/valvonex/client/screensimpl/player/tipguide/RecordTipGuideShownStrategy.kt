package ru.valvonex.client.screensimpl.player.tipguide

fun interface RecordTipGuideShownStrategy {
    /**
     * Called once per tip, when its Hidden command is processed. Runs on the shown data, so the
     * strategies reach its informer helpers directly.
     */
    fun TipGuideShownData.record()
}
