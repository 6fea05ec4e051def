/*
 * Declares an empty object with no members.
 */
package ru.valvonex.utils

object MacAddressProvider
