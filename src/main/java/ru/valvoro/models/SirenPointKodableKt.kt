/*
 * Lets callers get the SirenPoint decoder from the class reference, as
 * SirenPoint::class.kodable().
 */
@file:JvmName("SirenPointKodableKt")

package ru.valvoro.models

import kotlin.reflect.KClass

import pro.sollarex.kodable.core.IKodable

@JvmName("SirenPointKodable_kodable")
fun KClass<SirenPoint>.kodable(): IKodable<SirenPoint> = SirenPointKodable
