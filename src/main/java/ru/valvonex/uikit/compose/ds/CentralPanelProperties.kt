/*
 * Private no-op properties callback that leaves any ComposeViewProperties it receives unchanged.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.uikit.compose.ComposeViewProperties

private data object CentralPanelProperties : (ComposeViewProperties) -> Unit {
    override fun invoke(properties: ComposeViewProperties) = Unit
}
