/*
 * Makes AdvPointKodable the decoder returned by kodable() on AdvPoint::class.
 */
@file:JvmName("AdvPointKodableKt")

package ru.valvoro.models

import kotlin.reflect.KClass
import pro.sollarex.kodable.core.IKodable

@JvmName("AdvPointKodable_kodable")
fun KClass<AdvPoint>.kodable(): IKodable<AdvPoint> = AdvPointKodable
