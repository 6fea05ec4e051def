/*
 * Empty interface that the end-screen paywall controller implements.
 */
package ru.valvonex.client.player.endscreen

interface EndScreenComposeController {
}
