/*
 * Holds a gender selection chat item and its unique tag. The gender stays NO_SPECIFIED unless the
 * constructor gets another value, and the view type comes from ChatSelectGenderHolder.
 */
package ru.valvonex.client.screensimpl.chat.state

import kotlin.jvm.JvmField

import ru.valvonex.client.screensimpl.chat.holders.ChatSelectGenderHolder
import ru.valvonex.constants.Constants
import ru.valvonex.processor.Value

class ChatSelectGenderState : ChatItemState {

    @Value @JvmField var uniqueTag: String = ""
    @Value @JvmField var gender = Constants.GENDER.NO_SPECIFIED

    constructor() : super(ChatSelectGenderHolder.viewType)

    override fun provideUniqueTag() = uniqueTag

    constructor(uniqueTag: String, gender: Constants.GENDER = Constants.GENDER.NO_SPECIFIED) : this() {
        this.gender = gender
        this.uniqueTag = uniqueTag
    }
}
