/*
 * Event that carries one Boolean and passes the constant 2 to SimpleDataEvent.
 */
package ru.valvonex.appcore.events

class NotScrollToLanding(data: Boolean) : SimpleDataEvent<Boolean>(2, data)
