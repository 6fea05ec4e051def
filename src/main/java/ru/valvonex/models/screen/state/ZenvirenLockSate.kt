/*
 * Holds read-only title, subtitle and main button caption, empty by default.
 */
package ru.valvonex.models.screen.state

import kotlin.jvm.JvmField

class ZenvirenLockSate(
    @JvmField val title: String = "",
    @JvmField val subtitle: String = "",
    @JvmField val mainButtonCaption: String = ""
): ScreenState()
