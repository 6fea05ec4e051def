/*
 * Wraps the SwitchLanguageButton overload that takes a ready click callback, fixing language,
 * modifier and callback so they can be invoked later as a parameterless composable.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.appcore.entity.Language

internal class SwitchLanguageButtonRestartWithClick(
    private val language: Language,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SwitchLanguageButton(
            language = language,
            modifier = modifier,
            onceClickButton = onClick,
        )
    }
}
