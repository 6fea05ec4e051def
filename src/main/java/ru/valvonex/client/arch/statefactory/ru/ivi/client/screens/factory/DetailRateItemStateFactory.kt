/*
 * Empty class whose empty companion object lets code elsewhere attach companion extension
 * functions to it.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.factory

class DetailRateItemStateFactory {
    companion object
}
