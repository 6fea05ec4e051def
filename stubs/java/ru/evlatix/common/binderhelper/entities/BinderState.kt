/*
 * Stand-in for the device vendor's common libraries (binder helper, coroutine dispatchers, logger)
 * that its service SDKs in ru.evlatix.services build on; only their BuildConfig classes are in the
 * tree and no registry serves them. Only the members the SDK code calls.
 */
package ru.evlatix.common.binderhelper.entities

/** Where the connection to a bound service stands. */
enum class BinderState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
}
