/*
 * Declares a singleton object with no members or state.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethod.factory

object PaymentMethodStateFactory
