/*
 * Declares a singleton holding a class that wraps a KSP declaration together with an integer tag.
 */
package ru.valvonex.processor.generators

import com.google.devtools.ksp.symbol.KSDeclaration

object DecodeProtoMethodGenerator {
    /**
     * The tag is a plain constructor parameter, so only the element is kept as a property.
     */
    class ProtoElement(tag: Int, val element: KSDeclaration)
}
