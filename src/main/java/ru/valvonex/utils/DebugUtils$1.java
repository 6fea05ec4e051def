/*
 * Comparator that orders reflection Field objects alphabetically by name, case-sensitively; a
 * non-Field argument fails the cast with ClassCastException.
 */
package ru.valvonex.utils;

import java.lang.reflect.Field;
import java.util.Comparator;

class DebugUtils$1 implements Comparator {
    public DebugUtils$1() {}

    @Override
    public final int compare(Object lhs, Object rhs) {
        Field f1 = (Field) lhs;
        Field f2 = (Field) rhs;

        return f1.getName().compareTo(f2.getName());
    }
}
