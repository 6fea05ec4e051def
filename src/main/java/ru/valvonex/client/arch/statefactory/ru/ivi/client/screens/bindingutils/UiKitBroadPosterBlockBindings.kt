/*
 * A class with no members whose private constructor stops instances from being made outside it.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.bindingutils

class UiKitBroadPosterBlockBindings private constructor()
