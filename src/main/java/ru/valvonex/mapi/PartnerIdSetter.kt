package ru.valvonex.mapi

import ru.valvonex.constants.GeneralConstants
import ru.valvonex.model.api.RequestBuilder

// ! If you need to create something specific class keep it in new file instead of current !
class PartnerIdSetter : RequestBuilder.RequestParamSetter {

    override fun setParam(builder: RequestBuilder) {
        // The parameter is added only when PARTNER_ID is neither null nor empty.
        if (!GeneralConstants.PARTNER_ID.isNullOrEmpty()) {
            builder.putParam(GeneralConstants.PARTNER_ID, "partner_id")
        }
    }
}
