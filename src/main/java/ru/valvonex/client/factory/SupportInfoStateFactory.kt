/*
 * Builds the support screen state from SupportInfo, filling the phone, email and site only when
 * they are non-blank and counting each filled one in contactsSize.
 */
package ru.valvonex.client.factory

import ru.valvonex.models.screen.state.SupportInfoState
import ru.valvonex.models.support.SupportInfo

object SupportInfoStateFactory {
    fun create(info: SupportInfo): SupportInfoState {
        return SupportInfoState().apply {
            contactsSize = 0
            // Only the first phone is considered; a blank value, for example "  ", sets no phone
            // fields and adds nothing to contactsSize.
            info.phones?.getOrNull(0)
                ?.takeIf { !it.value.isNullOrBlank() }
                ?.let {
                    isPhoneVisible = true
                    phoneTitle = it.value
                    phoneComment = it.comment
                    contactsSize++
                }
            info.email?.takeIf { it.isNotBlank() }?.let {
                emailTitle = it
                contactsSize++
            }
            info.site?.takeIf { it.isNotBlank() }?.let {
                siteTitle = it
                contactsSize++
            }
            isLoading = false
        }
    }

}
