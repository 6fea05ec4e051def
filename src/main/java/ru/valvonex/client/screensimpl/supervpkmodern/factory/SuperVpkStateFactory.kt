/*
 * Declares an object with no members, so it offers nothing to call.
 */
package ru.valvonex.client.screensimpl.supervpkmodern.factory

object SuperVpkStateFactory {
}
