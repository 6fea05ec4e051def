/*
 * Declares an empty object with no members, state or behavior.
 */
package ru.valvonex.client.screensimpl.audiotableofcontents.factory

object AudioContentItemStateFactory {

}
