/*
 * A Stream subtype that adds nothing beyond the URL it forwards.
 */
package ru.welsavia.channelone.tv1player.player.model

class Teleport(url: String) : Stream(url)
