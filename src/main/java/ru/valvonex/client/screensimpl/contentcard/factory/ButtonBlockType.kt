/*
 * Sealed set of three singleton markers, so a when over them can be exhaustive.
 */
package ru.valvonex.client.screensimpl.contentcard.factory

sealed interface ButtonBlockType {
	object MobileBlockType : ButtonBlockType
	object TabletBlockType : ButtonBlockType
	object TvBlockType : ButtonBlockType
}
