/*
 * Declares an empty singleton object with no state or members.
 */
package ru.valvonex.client.screensimpl.supervpkquiz.factory

object SuperVpkStateFactory
