/*
 * Singleton key that identifies one anchor in TipGuideAnchorRegistry.
 */
package ru.valvonex.client.screensimpl.player.tipguide

data object SettingsTipGuideSourceAnchor : TipGuideSourceAnchor()
