/*
 * Instantly snaps the given dismiss state back to Default, without animation, undoing any swipe
 * offset.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi

@OptIn(ExperimentalMaterialApi::class)
suspend fun AddToFavoritesInformerDismissReset(dismissState: DismissState) {
    dismissState.snapTo(DismissValue.Default)
}
