package ru.valvoro.models

import kotlin.jvm.JvmName
import kotlin.reflect.KClass

import pro.sollarex.kodable.core.IKodable

/** Extension function for the [KClass] of [Midrolls] to provide serialization functionality. */
@JvmName("MidrollsKodable_kodable")
public fun KClass<Midrolls>.kodable(): IKodable<Midrolls> = MidrollsKodable
