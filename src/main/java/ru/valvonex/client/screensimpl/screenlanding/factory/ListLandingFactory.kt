/*
 * Declares an empty singleton object named ListLandingFactory, with no members.
 */
package ru.valvonex.client.screensimpl.screenlanding.factory

object ListLandingFactory
