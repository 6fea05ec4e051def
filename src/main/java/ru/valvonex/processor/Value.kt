/*
 * Runtime-retained annotation for fields and classes that carries mapping metadata such as JSON
 * keys, server, unique, enum and parcelable flags, and alternative classes; every parameter has a
 * default, so any subset may be given.
 */
package ru.valvonex.processor

import kotlin.reflect.KClass
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.FIELD, AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Value(
    val jsonKey: String = "",
    // The forms older models are annotated with
    val key: String = "",
    val fieldKey: String = "",
    val isServerField: Boolean = false,
    val serverField: Boolean = false,
    val uniqueField: Boolean = false,
    val fieldIsEnum: Boolean = false,
    val containsValues: Boolean = false,
    val parcelable: Boolean = true,
    val alternatives: Array<KClass<*>> = [],
) {

    class EmptyClass

    companion object
}
