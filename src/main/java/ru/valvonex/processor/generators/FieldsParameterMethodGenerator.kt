/*
 * Declares a singleton holding a tree node class with a mutable list of child nodes.
 */
package ru.valvonex.processor.generators

object FieldsParameterMethodGenerator {
    /**
     * The key and parent are constructor parameters only, so a node keeps just its children list.
     */
    class Node(key: String?, parent: Node?) {
        val children = ArrayList<Node>()
    }
}
