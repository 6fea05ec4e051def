/*
 * Holds one DsPlank.Narrow, built by its no-argument constructor on first access.
 */
package ru.valvonex.dskt.generated.organism

val DsPlankNarrow by lazy { DsPlank.Narrow() }
