/*
 * Makes AdvertisementKodable the decoder returned by kodable() on Advertisement::class.
 */
@file:JvmName("AdvertisementKodableKt")

package ru.valvoro.models

import kotlin.reflect.KClass
import pro.sollarex.kodable.core.IKodable

@JvmName("AdvertisementKodable_kodable")
fun KClass<Advertisement>.kodable(): IKodable<Advertisement> = AdvertisementKodable
