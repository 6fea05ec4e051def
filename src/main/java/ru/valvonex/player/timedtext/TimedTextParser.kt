/*
 * Declares an interface with no members, so implementing it imposes no methods.
 */
package ru.valvonex.player.timedtext

interface TimedTextParser {
}
