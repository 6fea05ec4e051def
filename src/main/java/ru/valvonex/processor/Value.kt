package ru.valvonex.processor

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Kept at runtime so reflection can read it on fields and classes.
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Value(val jsonKey: String = "") {

    class EmptyClass

    companion object
}
