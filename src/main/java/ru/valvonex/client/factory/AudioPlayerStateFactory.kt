package ru.valvonex.client.factory

/**
 * Has no members, so it holds no state.
 */
object AudioPlayerStateFactory {

}
