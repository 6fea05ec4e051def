package ru.valvonex.client.di

class ProvideMe<T>(val parent: ComponentHolder<*>, val qualifier: String) {
    var _provision: Any? = null

    val value: T
        get() {
            // Reading before _provision is assigned throws, naming the qualifier and holder.
            return _provision as T? ?: throw IllegalStateException("provideMe $this was not provided")
        }
    override fun toString(): String {
        return "{ $qualifier in ${parent.name} }"
    }
}
