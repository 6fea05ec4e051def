/*
 * Holds two process-wide synchronized sets of raw type as public constants; the class has no
 * instances and nothing here uses the sets.
 */
package ru.valvonex.mapping;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class FieldsChecker {
    public static final Set CHECKED_CLASSES_FOR_ANNOTATION = Collections.synchronizedSet(new HashSet());
    public static final Set CHECKED_SCREEN_STATES = Collections.synchronizedSet(new HashSet());

    private FieldsChecker() {
    }
}
