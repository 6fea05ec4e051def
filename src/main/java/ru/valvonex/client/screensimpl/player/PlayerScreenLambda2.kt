/*
 * Captures a BoxScope, a State and the remaining Watermark arguments so that screen.Watermark can
 * be run again, inside that scope, with a new Composer. invoke passes everything positionally and
 * does no work of its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.client.screensimpl.player

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class PlayerScreenLambda2(
    val screen: PlayerScreen,
    val scope: BoxScope,
    val state: State<*>,
    val integer: Int?,
    val long: Long,
    val flag1: Boolean,
    val flag2: Boolean,
    val flag3: Boolean,
    val modifier: Modifier,
    val long1: Long,
    val long2: Long,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        PlayerScreen.castBtnSize
        invoke2(composer)
    }

    private fun invoke2(composer: Composer) {
        // The stored changed has its lowest bit set before updateChangedFlags, so a stored 6
        // becomes 7. The nullable integer and defaults go through exactly as stored.
        screen.Watermark(
            scope,
            state,
            integer,
            long,
            flag1,
            flag2,
            flag3,
            modifier,
            long1,
            long2,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
