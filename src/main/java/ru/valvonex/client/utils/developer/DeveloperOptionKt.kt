/*
 * Holds one plain Object, published to Java as a static field; it matches nothing but itself by
 * identity.
 */
@file:JvmName("DeveloperOptionKt")

package ru.valvonex.client.utils.developer

@JvmField
val UNSET_INITIAL_VALUE = Object()
