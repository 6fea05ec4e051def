/*
 * Holds one DsPlainControlButton.Narrow, built by its no-argument constructor on first access.
 */
package ru.valvonex.dskt.generated.organism

val DsPlainControlButtonNarrow by lazy { DsPlainControlButton.Narrow() }
