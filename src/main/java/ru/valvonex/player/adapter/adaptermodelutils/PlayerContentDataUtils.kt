/*
 * Declares an empty singleton object that has no members.
 */
package ru.valvonex.player.adapter.adaptermodelutils

object PlayerContentDataUtils
