/*
 * Declares an empty singleton object with no members.
 */
package ru.valvonex.client.utils

object UpcomingStateUtils
