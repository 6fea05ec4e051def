/*
 * Restartable composable body that, when invoked, calls ScreenContent on the captured
 * SuperVpkStoriesScreen with the captured flow provider.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import ru.valvonex.client.arch.screen.BaseComposeScreen

internal class ScreenContentLambda (private val `$tmp0_rcvr`: SuperVpkStoriesScreen, private val `$flowProvider`: BaseComposeScreen.FlowProvider, private val `$$changed`: Int) : (Composer, Int) -> Unit {
  override fun invoke(p1: Composer, p2: Int) {
    var `$composer`: Composer? = p1
    // ORing in bit 1 forces ScreenContent to run rather than skip; the incoming p2 is not used.
    val `$force`: Int = updateChangedFlags(`$$changed` or 1)
    `$tmp0_rcvr`.ScreenContent(`$flowProvider`, `$composer`, `$force`)
  }
}
