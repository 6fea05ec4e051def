/*
 * Empty object that declares only its name and has no members.
 */
package ru.valvonex.client.screensimpl.screenpayment.factory

object ChangePaymentMethodStateFactory
