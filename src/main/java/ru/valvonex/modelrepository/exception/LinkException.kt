/*
 * An Exception whose required message overrides Throwable's; the nested Type enum lists its kinds.
 */
package ru.valvonex.modelrepository.exception

class LinkException(type: Type, override val message: String) : Exception() {
    enum class Type {
        UNKNOWN, MAPI, ATTEMPTS_EXCEED
    }
}
