package ru.valvonex.mapping.value;

/**
 * Энум-класс, в котором задана константа - токен.
 * Токен имеет тип обозначения {@link String}.
 *
 * @param <E> тип энума
 */
public interface TokenizedEnum<E extends Enum<E>> {

    /**
     * Возвращает токен.
     *
     * @return токен
     */
    String getToken();

    /**
     * Null unless an implementing enum overrides it, so callers must handle null.
     */
    default Enum getDefault() {
        return null;
    }

}
