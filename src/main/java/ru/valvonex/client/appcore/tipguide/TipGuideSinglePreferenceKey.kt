/*
 * Builds one key per guide name, the same whatever user or profile is active.
 */
package ru.valvonex.client.appcore.tipguide

class TipGuideSinglePreferenceKey : TipGuidePreferenceKey {

    override fun buildPrefKey(name: UiKitTipGuideController.TipGuideName): String {
        return "prefs_was_shown_guide_$name"
    }

}
