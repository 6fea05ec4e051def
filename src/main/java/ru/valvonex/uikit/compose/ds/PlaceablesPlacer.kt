/*
 * Places every measured child at the origin in list order, so later children draw over earlier
 * ones.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.layout.Placeable

internal class PlaceablesPlacer(
    private val placeables: List<Placeable>
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        placeables.forEach { placeable ->
            with(scope) {
                // In right-to-left layouts placeRelative mirrors x, so offset 0 aligns the child
                // to the right edge.
                placeable.placeRelative(0, 0)
            }
        }
    }
}
