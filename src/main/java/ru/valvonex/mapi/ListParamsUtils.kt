package ru.valvonex.mapi

/**
 * Reads list values that come in a page's request parameters as one string.
 */
object ListParamsUtils {

    /**
     * The items of a list written as text, e.g. ["news", "kids"] or news,kids: surrounding
     * brackets and quotes are stripped and each item trimmed. Null for a null value.
     */
    @JvmStatic
    fun getList(value: String?): ArrayList<String>? {
        if (value == null) return null
        val preprocessed = if (value.startsWith('[')) value.substring(1, value.length - 1) else value
        return preprocessed.replace("\"", "").split(",").mapTo(ArrayList()) { item ->
            item.trim { char -> char <= ' ' }
        }
    }
}
