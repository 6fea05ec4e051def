/*
 * Declares an empty object with no members in this package.
 */
package ru.valvonex.uikit.compose

object GravityName {
}
