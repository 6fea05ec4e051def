/*
 * Collects the four nullable strings of a task request (description, email, phone and subject),
 * all starting as null.
 */
package ru.valvonex.models.kotlinmodels.createTask

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class CreateTaskRequest : BaseValue() {
    @Value @JvmField
    var description: String? = null

    @Value @JvmField
    var email: String? = null

    @Value @JvmField
    var phone: String? = null

    @Value @JvmField
    var subject: String? = null
}
