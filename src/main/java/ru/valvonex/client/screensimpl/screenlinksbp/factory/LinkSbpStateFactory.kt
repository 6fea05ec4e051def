package ru.valvonex.client.screensimpl.screenlinksbp.factory

/**
 * Declares no members, so referencing it creates no state.
 */
object LinkSbpStateFactory
