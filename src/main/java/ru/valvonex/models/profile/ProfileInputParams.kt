package ru.valvonex.models.profile

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * What the chat's profile creation step allows: only an adult or only a child profile, whether
 * the child checkbox starts checked, and whether this is the children's app (where the checkbox
 * is locked).
 */
class ProfileInputParams @JvmOverloads constructor(
    @Value @JvmField var isAdultOnly: Boolean = false,
    @Value @JvmField var isChildOnly: Boolean = false,
    @Value @JvmField var isChildChecked: Boolean = false,
    @Value @JvmField var isChildrenApp: Boolean = false,
) : BaseValue()
