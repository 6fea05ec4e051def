/*
 * Marks a function as a design test with a title. Runtime retention lets the mark be read by
 * reflection while the app runs.
 */
package ru.valvonex.uikittest.annotation

import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.FUNCTION

@Target(FUNCTION)
@Retention(RUNTIME)
annotation class DesignTest(
        val title: String,
        val isAutoTest: Boolean = true)
