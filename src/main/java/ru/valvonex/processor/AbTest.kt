package ru.valvonex.processor

/**
 * Marks an AB test class: the test group, the group codes it covers and the name of the check
 * method. BINARY retention keeps it in class files but hides it from reflection.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
public annotation class AbTest(
    val groupName: String = "",
    val groupCodes: IntArray = [],
    val methodName: String = "",
)
