package ru.valvonex.models.kotlinmodels.flow.request

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * Unlike the other fields, marker_type_as_horizontal_filter starts as ALL_AS_HORIZONTAL rather
 * than null, so it keeps that value unless cleared.
 */
class RequestForContent : BaseValue() {
    //Id of content or compilation (Highlights).
    @Value @JvmField
    var content_or_compilation_id: Long? = null

    //A flag that says whether 'content_or_compilation_id' is compilation id
    @Value @JvmField
    var is_compilation: Boolean? = null

    //player_uid (optional) - UID of the current video player that is in focus.
    @Value @JvmField
    var player_uid: String? = null

    //User id.
    @Value @JvmField
    var uid: Long? = null

    //Filter parameter. Tells what marker types should be sent in response for a single movie.
    @Value @JvmField
    var marker_type_as_horizontal_filter: String? = "ALL_AS_HORIZONTAL"
}
