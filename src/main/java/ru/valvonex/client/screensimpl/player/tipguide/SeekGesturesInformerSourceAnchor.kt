/*
 * Stateless singleton TipGuideSourceAnchor; as a data object, its toString is its own name.
 */
package ru.valvonex.client.screensimpl.player.tipguide

internal data object SeekGesturesInformerSourceAnchor : TipGuideSourceAnchor()
