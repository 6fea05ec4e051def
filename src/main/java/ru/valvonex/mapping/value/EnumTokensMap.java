package ru.valvonex.mapping.value;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the token of every constant of the enum classes that fill() registers, so a token read
 * from JSON finds its constant. A TokenizedEnum constant is known by its token, any other by its
 * name.
 */
public abstract class EnumTokensMap {

    private final Map<Class<?>, Map<String, Enum<?>>> mTokens = new HashMap<>();

    /** Registers the enum classes through addEnumTokens. */
    public abstract void fill();

    protected final void addEnumTokens(Class<? extends Enum<?>> enumClass) {
        if (mTokens.containsKey(enumClass)) {
            return;
        }
        final Map<String, Enum<?>> tokens = new HashMap<>();
        for (final Enum<?> constant : enumClass.getEnumConstants()) {
            final String token = constant instanceof TokenizedEnum
                    ? ((TokenizedEnum<?>) constant).getToken() : constant.name();
            tokens.put(token, constant);
        }
        mTokens.put(enumClass, tokens);
    }

    /** The constant of enumClass whose token is token, or null when none is registered. */
    @SuppressWarnings("unchecked")
    public final <E extends Enum<?>> E getEnum(Class<E> enumClass, String token) {
        final Map<String, Enum<?>> tokens = mTokens.get(enumClass);
        return tokens == null ? null : (E) tokens.get(token);
    }
}
