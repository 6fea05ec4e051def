/*
 * Reads the broad poster block's footer text colors from a TypedArray of the UiKitBroadPosterBlock
 * styleable. The attributes cover three statuses (available, locked, upcoming) crossed with five
 * interaction states (focused, hovered, idle, pressed, touched), fifteen in all. The focused, idle
 * and pressed colors of each status are stored in nine public Int properties. readCommon is empty,
 * and each read is wrapped in its own try block whose catch passes the exception to Assert.fail.
 */
package ru.valvonex.uikit.generated.stylereaders.broadPosterBlock

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

@StabilityInferred(parameters = 0)
class UiKitBroadPosterBlockStatusStyleReader(context: Context) :
    StyleReader(context, R.styleable.UiKitBroadPosterBlock) {
    /**
     * All nine colors start at 0. As an ARGB int that is fully transparent black, the same value
     * getColor returns for an attribute the style leaves unset, so an unset color and a never-read
     * color look the same.
     */
    var availableFocusedFooterTextColor = 0
    var availableIdleFooterTextColor = 0
    var availablePressedFooterTextColor = 0
    var lockedFocusedFooterTextColor = 0
    var lockedIdleFooterTextColor = 0
    var lockedPressedFooterTextColor = 0
    var upcomingFocusedFooterTextColor = 0
    var upcomingIdleFooterTextColor = 0
    var upcomingPressedFooterTextColor = 0
    /**
     * Nothing is read from plain resources, because every color comes from the styled array.
     */
    override fun readCommon(context: Context, resources: Resources) {

    }

    /**
     * Attributes are read in alphabetical order of name, which groups them by status, and each
     * color uses TypedArray.getColor with a default of 0.
     */
    override fun readStyled(array: TypedArray) {
        try {
            // getColor accepts a literal color or a color reference. If the attribute holds a
            // value that is not a color, getColor throws, and the catch reports the failure.
            val value = array.getColor(R.styleable.UiKitBroadPosterBlock_availableFocusedFooterTextColor, 0)
            availableFocusedFooterTextColor = value
        } catch (e: Exception) {
            // The attribute name appears on both sides of the colon because the field and the
            // attribute share a name here.
            Assert.fail("Can't read field: availableFocusedFooterTextColor:availableFocusedFooterTextColor", e)
        }
        try {
            val value = array.getColor(R.styleable.UiKitBroadPosterBlock_availableHoveredFooterTextColor, 0)
            val availableHoveredFooterTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableHoveredFooterTextColor:availableHoveredFooterTextColor", e)
        }
        try {
            val value = array.getColor(R.styleable.UiKitBroadPosterBlock_availableIdleFooterTextColor, 0)
            availableIdleFooterTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableIdleFooterTextColor:availableIdleFooterTextColor", e)
        }
        try {
            val value = array.getColor(R.styleable.UiKitBroadPosterBlock_availablePressedFooterTextColor, 0)
            availablePressedFooterTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: availablePressedFooterTextColor:availablePressedFooterTextColor", e)
        }
        try {
            val value = array.getColor(R.styleable.UiKitBroadPosterBlock_availableTouchedFooterTextColor, 0)
            val availableTouchedFooterTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableTouchedFooterTextColor:availableTouchedFooterTextColor", e)
        }
        try {
            // Locked colors follow the same five-state pattern as the available ones, with their
            // own attributes and properties.
            val value = array.getColor(R.styleable.UiKitBroadPosterBlock_lockedFocusedFooterTextColor, 0)
            lockedFocusedFooterTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedFocusedFooterTextColor:lockedFocusedFooterTextColor", e)
        }
        try {
            val value = array.getColor(R.styleable.UiKitBroadPosterBlock_lockedHoveredFooterTextColor, 0)
            val lockedHoveredFooterTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedHoveredFooterTextColor:lockedHoveredFooterTextColor", e)
        }
        try {
            val value = array.getColor(R.styleable.UiKitBroadPosterBlock_lockedIdleFooterTextColor, 0)
            lockedIdleFooterTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedIdleFooterTextColor:lockedIdleFooterTextColor", e)
        }
        try {
            val value = array.getColor(R.styleable.UiKitBroadPosterBlock_lockedPressedFooterTextColor, 0)
            lockedPressedFooterTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedPressedFooterTextColor:lockedPressedFooterTextColor", e)
        }
        try {
            val value = array.getColor(R.styleable.UiKitBroadPosterBlock_lockedTouchedFooterTextColor, 0)
            val lockedTouchedFooterTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedTouchedFooterTextColor:lockedTouchedFooterTextColor", e)
        }
        try {
            // Upcoming colors complete the set. As with the others, a color whose read throws
            // keeps whatever value its property held before this call.
            val value = array.getColor(R.styleable.UiKitBroadPosterBlock_upcomingFocusedFooterTextColor, 0)
            upcomingFocusedFooterTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingFocusedFooterTextColor:upcomingFocusedFooterTextColor", e)
        }
        try {
            val value = array.getColor(R.styleable.UiKitBroadPosterBlock_upcomingHoveredFooterTextColor, 0)
            val upcomingHoveredFooterTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingHoveredFooterTextColor:upcomingHoveredFooterTextColor", e)
        }
        try {
            val value = array.getColor(R.styleable.UiKitBroadPosterBlock_upcomingIdleFooterTextColor, 0)
            upcomingIdleFooterTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingIdleFooterTextColor:upcomingIdleFooterTextColor", e)
        }
        try {
            val value = array.getColor(R.styleable.UiKitBroadPosterBlock_upcomingPressedFooterTextColor, 0)
            upcomingPressedFooterTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingPressedFooterTextColor:upcomingPressedFooterTextColor", e)
        }
        try {
            val value = array.getColor(R.styleable.UiKitBroadPosterBlock_upcomingTouchedFooterTextColor, 0)
            val upcomingTouchedFooterTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingTouchedFooterTextColor:upcomingTouchedFooterTextColor", e)
        }
    }
}
