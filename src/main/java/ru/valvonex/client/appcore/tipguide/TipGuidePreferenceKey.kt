/*
 * Maps a tip guide name to the preference key its stage is stored under.
 */
package ru.valvonex.client.appcore.tipguide

interface TipGuidePreferenceKey {

    fun buildPrefKey(name: UiKitTipGuideController.TipGuideName): String

}
