package ru.valvonex.models.adv

/**
 * A VAST error as the players report it: its code, its text, and sending it to the error pixels
 * of an ad.
 */
interface IVastError {
    val errorCode: Int

    val description: String

    /** Sends the error to each of the given error pixel addresses. */
    fun sendToServer(errorUrls: Array<String?>?)
}
