package ru.valvonex.client.screensimpl.player.tipguide

fun interface RecordTipGuideShownStrategy {
    /**
     * Called once per tip, when its Hidden command is processed.
     */
    fun record(shownData: TipGuideShownData)
}
