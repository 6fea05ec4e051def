/*
 * Declares an empty internal singleton object with no members.
 */
package ru.valvonex.client.screens.factory.resultscreen

internal object BankCardResultStateFactory
