package ru.valvonex.tools;

/**
 * A value that may be absent (null), for streams that can't carry null.
 */
public final class Optional<T> {

    @SuppressWarnings("rawtypes")
    public static final Optional NULL_OPTIONAL = new Optional<>(null);

    public final T mValue;

    private Optional(T value) {
        mValue = value;
    }

    public static <T> Optional<T> of(T value) {
        return new Optional<>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        return (Optional<T>) NULL_OPTIONAL;
    }

    public T get() {
        return mValue;
    }

    public boolean isPresent() {
        return mValue != null;
    }

    public boolean isEmpty() {
        return mValue == null;
    }

    /** Runs the action with the value when there is one. */
    public void doIfPresent(Action<T> action) {
        if (mValue != null) {
            action.doAction(mValue);
        }
    }
}
