package ru.valvonex.client.player

import okhttp3.Response
import ru.valvonex.utils.NetworkUtils

/**
 * Connection handler of an ad URL check. NetworkUtils hands it the response only when the URL
 * answered with a success code, and it then gives the value it was made with (the MRAID init
 * passes true: the URL is valid). A failed check gives null.
 */
internal class IviUrlHandler(private val answerOnSuccess: Boolean) : NetworkUtils.ConnectionHandler<Boolean> {
    override fun handleConnection(response: Response): Boolean = answerOnSuccess
}
