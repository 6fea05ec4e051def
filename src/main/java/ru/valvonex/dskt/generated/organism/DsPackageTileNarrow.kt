/*
 * Adds an internal narrow accessor to DsPackageTile that creates one Narrow on first read and
 * reuses it afterwards.
 */
package ru.valvonex.dskt.generated.organism

internal val DsPackageTile.narrow by lazy {
    DsPackageTile.Narrow()
}
