/*
 * Wraps one avatar item with its size, style and click handler in a composable function object, so
 * that invoking it draws the avatar through the screen.
 */
package ru.valvonex.client.screensimpl.chooseavatar

import androidx.compose.runtime.Composable

import ru.valvonex.dskt.generated.organism.DsAvatar
import ru.valvonex.models.screen.state.ProfileAvatarItemState

private class AvatarContent(
    private val screen: ChooseAvatarComposeScreen,
    private val item: ProfileAvatarItemState,
    private val size: DsAvatar.Size.BaseSize,
    private val style: DsAvatar.Narrow,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // All four values are passed through unchanged, and the click handler is not wrapped.
        screen.Avatar(
            vm = item,
            size = size,
            narrow = style,
            onClick = onClick,
        )
    }
}
