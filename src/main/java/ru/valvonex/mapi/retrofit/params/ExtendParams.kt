/*
 * Turns a string map into request parameters; a null map adds nothing.
 */
package ru.valvonex.mapi.retrofit.params

class ExtendParams(
    params: Map<String, String>? = emptyMap(),
) : RetrofitParams() {

    init {
        (params?.entries ?: emptySet()).forEach {
            val key = it.key
            val value = it.value
            when {
                value != null && value.startsWith("[") -> { // массив параметров с заголовком
                    // Example: ["a", "b"] loses its brackets and quotes to become a, b and is put
                    // as "a" and " b", since trim only affects the ends.
                    val valueStr = value
                        .substring(1, value.length - 1)
                        .replace("\"", "")
                        .trim { it <= ' ' }

                    valueStr.split(",").forEach { put(key, it) }
                }
                else -> put(key, value.toString())
            }
        }
    }
}
