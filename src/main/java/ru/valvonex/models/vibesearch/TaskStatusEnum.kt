/*
 * Status of a search task, mapped from its string token, with FAILED and COMPLETED as end states.
 */
package ru.valvonex.models.vibesearch

import ru.valvonex.mapping.value.TokenizedEnum

enum class TaskStatusEnum(val stringValue: String) : TokenizedEnum<TaskStatusEnum> {
    UNDEFINED("UNDEFINED"),
    CREATED("CREATED"),
    PROCESSING("PROCESSING"),
    FAILED("FAILED"),
    COMPLETED("COMPLETED");

    override val token: String
        get() = stringValue

    override val default: TaskStatusEnum?
        get() = null
}
