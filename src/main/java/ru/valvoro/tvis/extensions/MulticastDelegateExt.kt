/*
 * Adds += and -= operators for delegate registration and a weak-reference helper.
 */
@file:JvmName("MulticastDelegateKt")

package ru.valvoro.tvis.extensions

import java.lang.ref.WeakReference

internal operator fun <T> MulticastDelegate<T>.plusAssign(delegate: T) = addDelegate(delegate)

internal operator fun <T> MulticastDelegate<T>.minusAssign(delegate: T) = removeDelegate(delegate)

/**
 * Used by addDelegate to wrap each listener.
 */
internal fun <T> T.weak(): WeakReference<T> = WeakReference(this)
