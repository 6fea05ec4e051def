/*
 * Makes AdfoxParamsKodable the decoder returned by kodable() on AdfoxParams::class.
 */
@file:JvmName("AdfoxParamsKodableKt")

package ru.valvoro.models

import kotlin.reflect.KClass
import pro.sollarex.kodable.core.IKodable

@JvmName("AdfoxParamsKodable_kodable")
fun KClass<AdfoxParams>.kodable(): IKodable<AdfoxParams> = AdfoxParamsKodable
