package ru.valvonex.mapping.value

/**
 * Энум-класс, в котором задана константа - токен.
 * Токен имеет тип обозначения [String].
 *
 * @param E тип энума
 */
interface TokenizedEnum<E : Enum<E>> {

    /**
     * Возвращает токен.
     *
     * @return токен
     */
    val token: String

    /**
     * Null unless an implementing enum overrides it, so callers must handle null.
     */
    val default: Enum<*>?
        get() = null

}
