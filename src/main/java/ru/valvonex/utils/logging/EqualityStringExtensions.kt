/*
 * Turns any value, null included, into "== null" or "!= null" text.
 */
package ru.valvonex.utils.logging

fun Any?.toNullEqSign() = if (this == null) "== null" else "!= null"
