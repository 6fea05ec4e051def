/*
 * Contract for a guide overlay tied to one of four Case values: it shows the guide with titles and
 * analytics elements, hides or resets it, and can take back presses.
 */
package ru.valvonex.client.appcore.entity

import ru.valvonex.rocket.RocketUIElement

interface UiKitGuideController
{
    fun show(case: Case, bfsId: Int, title: String, subtitle: String, page: RocketUIElement, section: RocketUIElement)
    fun hide()
    fun reset()
    fun consumeBackPress(): Boolean
    fun isShowing(): Boolean
    fun isNeedToShowGuide(case: Case, isFeatureEnabled: Boolean): Boolean

    enum class Case
    {
        PROFILES,
        CASHBACK,
        CC_DOWNLOADS,
        REFERRAL_PROGRAM
    }
}
