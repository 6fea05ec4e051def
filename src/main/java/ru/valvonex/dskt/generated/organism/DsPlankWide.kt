/*
 * Exposes the DsPlank.Wide object through a lazy property that resolves on first read.
 */
package ru.valvonex.dskt.generated.organism

val DsPlankWide by lazy { DsPlank.Wide }
