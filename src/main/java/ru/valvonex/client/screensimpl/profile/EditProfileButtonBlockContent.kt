/*
 * Holds the profile callbacks and a modifier, and renders EditProfileButtonBlock with both
 * whenever this composable object is invoked.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class EditProfileButtonBlockContent(
    private val callbacks: ProfileInfoCallback,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        EditProfileButtonBlock(callbacks, modifier)
    }
}
