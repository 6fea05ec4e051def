/*
 * Makes HssAdModelKodable the decoder returned by kodable() on HssAdModel::class.
 */
@file:JvmName("HssAdModelKodableKt")

package ru.valvoro.models

import kotlin.reflect.KClass
import pro.sollarex.kodable.core.IKodable

@JvmName("HssAdModelKodable_kodable")
fun KClass<HssAdModel>.kodable(): IKodable<HssAdModel> = HssAdModelKodable
