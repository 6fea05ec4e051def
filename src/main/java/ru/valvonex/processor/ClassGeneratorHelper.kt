/*
 * A private-constructor class whose companion initializer builds one discarded instance.
 */
package ru.valvonex.processor

class ClassGeneratorHelper private constructor() {
    companion object {
        init {
            ClassGeneratorHelper()
        }
    }
}
