/*
 * Declares an empty singleton object named TableLandingFactory, with no members.
 */
package ru.valvonex.client.screensimpl.screenlanding.factory

object TableLandingFactory
