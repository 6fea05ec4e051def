/*
 * Carries one flag, false by default, telling whether closing was forced.
 */
package ru.valvonex.models.screen.state

import kotlin.jvm.JvmField

class ShareSharingLinkCloseState(
    @JvmField val forceClosed: Boolean = false,
) : ScreenState()
