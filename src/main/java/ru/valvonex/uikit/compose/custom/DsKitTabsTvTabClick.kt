package ru.valvonex.uikit.compose.custom

/**
 * Wraps an index callback as a Boolean callback that ignores its argument.
 */
private fun DsKitTabsTvTabClick(onNewSelectedTab: (Int) -> Unit, index: Int): (Boolean) -> Unit = {
    onNewSelectedTab(index)
}
