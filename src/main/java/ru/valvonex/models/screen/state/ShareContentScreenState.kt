/*
 * Holds the content to share, possibly null, and the messengers whose buttons are enabled.
 */
package ru.valvonex.models.screen.state

import kotlin.jvm.JvmField

import ru.valvonex.models.content.IContent

class ShareContentScreenState(
    @JvmField val content: IContent?,
    @JvmField val enabledButtons: Array<Messenger>,
): ScreenState()
