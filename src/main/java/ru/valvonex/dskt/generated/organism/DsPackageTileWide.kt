/*
 * Adds an internal wide accessor to DsPackageTile that lazily returns the shared Wide object.
 */
package ru.valvonex.dskt.generated.organism

internal val DsPackageTile.wide by lazy {
    DsPackageTile.Wide
}
