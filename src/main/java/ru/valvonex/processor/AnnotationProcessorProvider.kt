/*
 * Acts as a KSP factory that builds a new AnnotationProcessor on each create call, passing the
 * environment KSP supplies straight to its constructor.
 */
package ru.valvonex.processor

import com.google.devtools.ksp.processing.SymbolProcessor
import com.google.devtools.ksp.processing.SymbolProcessorEnvironment
import com.google.devtools.ksp.processing.SymbolProcessorProvider

class AnnotationProcessorProvider : SymbolProcessorProvider {

    override fun create(environment: SymbolProcessorEnvironment): SymbolProcessor {
        return AnnotationProcessor(environment)
    }

}
