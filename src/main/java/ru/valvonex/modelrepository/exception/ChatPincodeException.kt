/*
 * A plain Exception with no message that carries two Int ids: errorTitleId and errorSubtitleId.
 */
package ru.valvonex.modelrepository.exception

class ChatPincodeException(
    val errorTitleId: Int,
    val errorSubtitleId: Int
) : Exception()
