/*
 * Declares an annotation that can be placed only on types and is kept at run time, so reflection
 * can read it and its value.
 */
package ru.valvonex.processor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Помечает класс model-layer'а.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ModelLayer {

    /**
     * This is zero when an annotated class does not set it.
     */
    int nameInt() default 0;

}
