/*
 * Declares an empty singleton object named UpsaleLandingFactory, with no members.
 */
package ru.valvonex.client.screensimpl.screenlanding.factory

object UpsaleLandingFactory
