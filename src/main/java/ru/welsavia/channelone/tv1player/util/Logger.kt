package ru.welsavia.channelone.tv1player.util

/**
 * Where the channel player writes its log: the player is given Loggi.
 */
typealias Logger = Loggi
