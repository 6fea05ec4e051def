/*
 * The only constructor calls super() without a message and then assigns the overriding message
 * property, which may be null.
 */
package ru.valvonex.modelrepository.exception

class PurchaseException : Exception {
    override val message: String?

    constructor(exceptionType: Type, message: String?) : super() {
        this.message = message
    }

    enum class Type {
        PLAY_SERVICES, PLAY, MAPI, GOOGLE_ACCOUNT, UNKNOWN, USER, ATTEMPTS_EXCEED
    }
}
