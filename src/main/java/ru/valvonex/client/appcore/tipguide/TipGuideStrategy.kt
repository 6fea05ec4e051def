/*
 * Declares the tip guide names, actions and stages, and a check that a strategy answers to say
 * whether an action may happen now.
 */
package ru.valvonex.client.appcore.tipguide

interface TipGuideStrategy {

    enum class TipGuideName(val uiId: String) {
        LONG_CLICK("long_tap_tutorial");
    }

    enum class TipGuideAction {
        SHOW,
        LEARN,
        DISMISS,
        HIDE
    }

    enum class TipGuideStage {
        CREATED,
        SHOWN,
        LEARNT,
        DISMISSED,
        HIDDEN
    }

    fun isAvailable(tipGuideAction: UiKitTipGuideController.TipGuideAction): Boolean

}
