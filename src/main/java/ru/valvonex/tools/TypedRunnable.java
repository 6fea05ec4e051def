/*
 * Runnable whose equality is its integer type: instances with the same getType are equal and share
 * a hash code, so a hash set keeps one task per type.
 */
package ru.valvonex.tools;

public abstract class TypedRunnable implements Runnable {

    @Override
    public final boolean equals(Object o) {
        return (o != null && o instanceof TypedRunnable && getType() == ((TypedRunnable) o).getType());
    }

    @Override
    public int hashCode() {
        return getType();
    }

    /**
     * @return тип задачи
     */
    public abstract int getType();
}
