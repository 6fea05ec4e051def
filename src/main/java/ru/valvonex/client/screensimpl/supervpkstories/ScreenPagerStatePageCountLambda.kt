/*
 * Returns the current state's story count, or 0 when stories is null; for example, 3 stories give
 * 3.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import androidx.compose.runtime.State

import ru.valvonex.models.screen.state.SuperVpkStoriesState

internal class ScreenPagerStatePageCountLambda (private val `$vpkState`: State<SuperVpkStoriesState>) :
    Function0<Int> {
  override fun invoke(): Int = `$vpkState`.value.stories?.size ?: 0
}
