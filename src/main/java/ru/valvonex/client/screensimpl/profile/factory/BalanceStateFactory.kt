package ru.valvonex.client.screensimpl.profile.factory

/**
 * Declares no members, so it offers nothing to call.
 */
object BalanceStateFactory
