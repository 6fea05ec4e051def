/*
 * Holds a contact and its type. The contact is nullable but defaults to an empty string, while
 * contactType defaults to null.
 */
package ru.valvonex.models.screen.state

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.ContactTypeEnum
import ru.valvonex.processor.Value

class AuthWithContactData(
    @Value var contact: String? = "",
    @Value var contactType: ContactTypeEnum? = null
) : BaseValue()
