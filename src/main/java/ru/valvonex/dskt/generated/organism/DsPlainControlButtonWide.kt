/*
 * Exposes the DsPlainControlButton.Wide object through a lazy property that resolves on first
 * read.
 */
package ru.valvonex.dskt.generated.organism

val DsPlainControlButtonWide by lazy { DsPlainControlButton.Wide }
