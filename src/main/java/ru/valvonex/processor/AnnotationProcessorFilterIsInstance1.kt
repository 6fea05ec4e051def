/*
 * Returns true only for KSDeclaration arguments; null and other values give false.
 */
package ru.valvonex.processor

import com.google.devtools.ksp.symbol.KSDeclaration

class AnnotationProcessorFilterIsInstance1 : (Any?) -> Boolean {
    override operator fun invoke(`it`: Any?): Boolean {
        return `it` is KSDeclaration
    }
}
