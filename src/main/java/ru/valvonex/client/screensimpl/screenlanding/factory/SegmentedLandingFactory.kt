/*
 * Declares an empty singleton object named SegmentedLandingFactory, with no members.
 */
package ru.valvonex.client.screensimpl.screenlanding.factory

object SegmentedLandingFactory
