package ru.valvonex.storage

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

/**
 * Injection qualifier picking the Cache binding that TwoPhaseCache uses as its second tier.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DiskCacheKey
