/*
 * Acts as a predicate that is true for any KSDeclaration and false for null or other values.
 */
package ru.valvonex.processor

import com.google.devtools.ksp.symbol.KSDeclaration

class AnnotationProcessorFilterIsInstance2 : (Any?) -> Boolean {
    override operator fun invoke(`it`: Any?): Boolean {
        return `it` is KSDeclaration
    }
}
