package ru.valvonex.client.screensimpl.genres

internal object NotHeaderFilter : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        // Rejects only the exact string "header"; null, other strings and other types pass, so
        // "Header" is kept.
        return item !is String || item != "header"
    }
}
