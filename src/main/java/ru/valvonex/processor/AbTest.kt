package ru.valvonex.processor

/**
 * Class-only marker. BINARY retention keeps it in class files but hides it from reflection.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
public annotation class AbTest(
)
