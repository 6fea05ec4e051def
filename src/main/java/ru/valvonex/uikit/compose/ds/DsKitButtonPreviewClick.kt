/*
 * Returns a click handler that only prints "Click!" to standard output.
 */
package ru.valvonex.uikit.compose.ds

private inline fun DsKitButtonPreviewClick(): () -> Unit = {
    println("Click!")
}
