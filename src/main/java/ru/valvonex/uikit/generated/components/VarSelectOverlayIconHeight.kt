/*
 * Picks an icon height in Dp from the layout Grid and the overlay type. It checks fourteen type
 * and grid pairs in order and returns the value of the first match. The Narrow pairs come first,
 * then the Wide ones, and any pair not listed falls to an else that returns 32.dp. Like the other
 * VarSelectOverlay mappings, it is a stateless object called as a function.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.utils.Grid

@Suppress("ObjectPropertyName", "ObjectPropertyNaming")
internal object VarSelectOverlayIconHeight : (
    Grid,
    VarSelectOverlay.Type,
) -> Dp {
    override fun invoke(
        vSelectOverlayGrid: Grid,
        vSelectOverlayType: VarSelectOverlay.Type,
    ): Dp = when {
        // On the Narrow grid most types get 20.dp. Only selectAvatarLarge at 32.dp and
        // selectAvatarSmall at 16.dp differ.
        vSelectOverlayType == VarSelectOverlay.Type.samsung &&
                vSelectOverlayGrid == Grid.Narrow ->
            20.dp
        vSelectOverlayType == VarSelectOverlay.Type.select &&
                vSelectOverlayGrid == Grid.Narrow ->
            20.dp
        vSelectOverlayType == VarSelectOverlay.Type.selectAvatarLarge &&
                vSelectOverlayGrid == Grid.Narrow ->
            32.dp
        vSelectOverlayType == VarSelectOverlay.Type.selectAvatarMedium &&
                vSelectOverlayGrid == Grid.Narrow ->
            20.dp
        vSelectOverlayType == VarSelectOverlay.Type.selectAvatarSmall &&
                vSelectOverlayGrid == Grid.Narrow ->
            16.dp
        vSelectOverlayType == VarSelectOverlay.Type.like &&
                vSelectOverlayGrid == Grid.Narrow ->
            20.dp
        vSelectOverlayType == VarSelectOverlay.Type.dislike &&
                vSelectOverlayGrid == Grid.Narrow ->
            20.dp
        // On the Wide grid most sizes grow to 32.dp, but the medium and small avatars keep 20.dp
        // and 16.dp. For example, switching like from Narrow to Wide raises its height from 20.dp
        // to 32.dp.
        vSelectOverlayType == VarSelectOverlay.Type.samsung &&
                vSelectOverlayGrid == Grid.Wide ->
            32.dp
        vSelectOverlayType == VarSelectOverlay.Type.select &&
                vSelectOverlayGrid == Grid.Wide ->
            32.dp
        vSelectOverlayType == VarSelectOverlay.Type.selectAvatarLarge &&
                vSelectOverlayGrid == Grid.Wide ->
            32.dp
        vSelectOverlayType == VarSelectOverlay.Type.selectAvatarMedium &&
                vSelectOverlayGrid == Grid.Wide ->
            20.dp
        // selectAvatarSmall is the one type at 16.dp on both grids, so the grid check in this
        // branch and in its Narrow twin never changes its height.
        vSelectOverlayType == VarSelectOverlay.Type.selectAvatarSmall &&
                vSelectOverlayGrid == Grid.Wide ->
            16.dp
        vSelectOverlayType == VarSelectOverlay.Type.like &&
                vSelectOverlayGrid == Grid.Wide ->
            32.dp
        vSelectOverlayType == VarSelectOverlay.Type.dislike &&
                vSelectOverlayGrid == Grid.Wide ->
            32.dp
        else ->
            32.dp
    }
}
