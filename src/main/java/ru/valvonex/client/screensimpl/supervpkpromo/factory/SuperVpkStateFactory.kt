package ru.valvonex.client.screensimpl.supervpkpromo.factory

/**
 * Declares no members, so this object holds no state and builds nothing.
 */
public object SuperVpkStateFactory {
}
