/*
 * Declares a singleton object that holds no members or behaviour.
 */
package ru.valvonex.billing.payment

object AmountExceedPsMenuFactory
