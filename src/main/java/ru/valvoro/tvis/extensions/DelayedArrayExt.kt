/*
 * Wraps every element in an already-calculated Delayed, giving an untransformed DelayedArray.
 */
@file:JvmName("DelayedArrayKt")

package ru.valvoro.tvis.extensions

internal val <E>Collection<E>.delayed get() = DelayedArray<E, E>(map { Delayed(it) })
