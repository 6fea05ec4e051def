/*
 * Lets card views release bound content through unbind.
 */
package ru.valvonex.client.arch.uicomponent.card

interface IBaseCardView {
    fun unbind()
}
