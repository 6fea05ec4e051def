package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

/**
 * One entry of the remote config's src_orders_by_geo: the geo strings it applies to and the source
 * order for them, both as Gson reads them (RemoteConfig turns them into a GeoSrcOrder).
 */
data class GeoSrcOrderResult(
    @SerializedName("geo") val geo: List<String?>?,
    @SerializedName("src_order") val srcOrder: List<String?>?
)
