/*
 * Produces a one-line error message from the current thread's stack, listing up to fifteen frames
 * that start at the first caller outside classes whose names contain SomethingWentWrong. Two folds
 * trim the stack: the first drops every frame above this builder, and the second skips frames of
 * builder-like classes.
 */
package ru.valvonex.utils.errormessagebuilders

object SomethingWentWrongBuilder {
    fun buildErrorMessage(): String {
        return Thread.currentThread().stackTrace
            .fold(false to mutableListOf<StackTraceElement>()) { acc, stackTraceElement: StackTraceElement ->
                val parsingAlreadyStarted = acc.first
                if (parsingAlreadyStarted) {
                    acc.second.add(stackTraceElement)
                } else if (stackTraceElement.className.endsWith("SomethingWentWrongBuilder")) {
                    acc.second.add(stackTraceElement)
                    return@fold true to acc.second
                }
                acc
            }
            .second.fold(false to mutableListOf<StackTraceElement>()) { acc, stackTraceElement ->
                val afterSomethingWentWrong = acc.first
                if (afterSomethingWentWrong) {
                    acc.second.add(stackTraceElement)
                    acc
                } else if (!stackTraceElement.className.contains(
                        "SomethingWentWrong",
                        ignoreCase = true
                    )
                ) {
                    // Matching ignores case, so wrapper classes with SomethingWentWrong in their
                    // names are skipped too; once the first other frame is found, every later
                    // frame is kept even if it matches.
                    acc.second.add(stackTraceElement)
                    return@fold true to acc.second
                } else {
                    acc
                }
            }.second.take(15).joinToString("=> ") { stackTraceElement ->
                "[${stackTraceElement}]"
            }.let {
                "SomethingWentWrong in $it"
            }
    }
}
