/*
 * Implements a KSP symbol processor that AnnotationProcessorProvider creates. Its process round
 * reads nothing from the resolver and produces no output.
 */
package ru.valvonex.processor

import com.google.devtools.ksp.processing.Resolver
import com.google.devtools.ksp.processing.SymbolProcessor
import com.google.devtools.ksp.processing.SymbolProcessorEnvironment
import com.google.devtools.ksp.symbol.KSAnnotated
import com.google.devtools.ksp.symbol.KSDeclaration
import com.google.devtools.ksp.symbol.KSName

import java.util.Comparator

@Suppress(names = ["UNCHECKED_CAST"])
class AnnotationProcessor(environment: SymbolProcessorEnvironment) : SymbolProcessor {

    companion object {
        // Orders declarations by their simple name
        private val comparator = Comparator<KSDeclaration> { o1, o2 ->
            sequenceOf(o1, o2)
                .map(KSDeclaration::simpleName)
                .map(KSName::asString)
                .let { compareValues(it.first(), it.last()) }
        }
    }

    /**
     * Returns an empty list, which tells KSP that no symbols are deferred to a later round.
     */
    override fun process(resolver: Resolver): List<KSAnnotated> {
        return emptyList()
    }

}
