package com.zendevia.asyncmvp.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

/**
 * Utility functions class.<br>
 * <br>
 * Reflection helpers for checking interfaces and annotations.
 *
 * @hide
 */
class Utils {



    // Methods
    /**
     * Checks if a class directly implements a given interface.
     *
     * @param cClass the class to be investigated
     * @param cInterface the interface to look for
     *
     * @return true, if the class implements the interface, false otherwise
     */
    static boolean classContainsInterface(Class<?> cClass, Class<?> cInterface) {
        // Only interfaces declared directly on cClass are checked; ones reached through a
        // superclass or a superinterface are not found. The match is by identity, so the same
        // interface loaded by another class loader does not count.
        for (Class<?> cCurInterface : cClass.getInterfaces())
            if (cCurInterface == cInterface)
                return true;

        return false;
    }

    /**
     * Checks if a class has been annotated using a given annotation
     *
     * @param cClass the class to be investigated
     * @param cAnnotation the annotation to look for
     *
     * @return true, if the class has been annotated with the given annotation, false otherwise
     */
    static boolean classContainsAnnotation(Class<?> cClass, Class<? extends Annotation> cAnnotation) {
        // getAnnotations also returns annotations inherited from superclasses when their type is
        // marked @Inherited. The match is by exact annotation type.
        for (Annotation cCurAnnotation : cClass.getAnnotations())
            if (cCurAnnotation.annotationType() == cAnnotation)
                return true;

        return false;
    }

    /**
     * Checks if a field has been annotated using a given annotation
     *
     * @param cField the field to be investigated
     * @param cAnnotation the annotation to look for
     *
     * @return true, if the field has been annotated with the given annotation, false otherwise
     */
    static boolean fieldContainsAnnotation(Field cField, Class<? extends Annotation> cAnnotation) {
        // Fields inherit no annotations, so only those declared on this field are seen.
        for (Annotation cCurAnnotation : cField.getAnnotations())
            if (cCurAnnotation.annotationType() == cAnnotation)
                return true;

        return false;
    }
}
