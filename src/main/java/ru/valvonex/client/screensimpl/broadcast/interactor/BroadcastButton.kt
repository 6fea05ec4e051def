/*
 * Chooses which action button a broadcast screen shows, computing it once at construction from the
 * broadcast's info and its stream status. The decision branches first on the stream's status
 * (APPROVED, RUNNING, COMPLETED, anything else gives UNDEFINED). It then checks whether paid_types
 * pass ContentPaidType.hasSvod and whether the broadcast isPurchased. RUNNING, and COMPLETED
 * without a recording entry, also depend on videostream_status, so the same purchase state can
 * yield different buttons as the stream starts or stops.
 */
package ru.valvonex.client.screensimpl.broadcast.interactor

import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.broadcast.BroadcastStatus
import ru.valvonex.models.broadcast.BroadcastStreamStatus
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.screen.BroadcastButtonType

class BroadcastButton(broadcastInfo: BroadcastInfo, streamStatus: BroadcastStreamStatus) {

    /**
     * Worked case: RUNNING with videostream_status false, hasSvod true and isPurchased false ends
     * at BUY_SVOD; the same inputs with the stream up give RUN_SVOD.
     */
    val type: BroadcastButtonType = when (streamStatus.status) {
        // Before the broadcast runs, purchase and stream state are ignored and only the paid type
        // picks between the two unavailable types.
        BroadcastStatus.APPROVED -> {
            if (ContentPaidType.hasSvod(broadcastInfo.paid_types)) {
                BroadcastButtonType.BROADCAST_UNAVAILABLE
            } else {
                BroadcastButtonType.PURCHASE_UNAVAILABLE
            }
        }
        BroadcastStatus.RUNNING -> {
            // With a live video stream, purchase separates the play buttons (RUN_SVOD_PURCHASED,
            // WATCH) from the offer buttons (RUN_SVOD, BUY).
            if (streamStatus.videostream_status) {
                if (ContentPaidType.hasSvod(broadcastInfo.paid_types)) {

                    if (broadcastInfo.isPurchased) {
                        BroadcastButtonType.RUN_SVOD_PURCHASED
                    } else {
                        BroadcastButtonType.RUN_SVOD
                    }
                } else {
                    if (broadcastInfo.isPurchased) {
                        BroadcastButtonType.WATCH
                    } else {
                        BroadcastButtonType.BUY
                    }
                }
            } else {

                // With no video stream yet, a purchased broadcast shows BROADCAST_NOT_STARTED
                // whatever its paid type, and only unpurchased ones differ.
                if (ContentPaidType.hasSvod(broadcastInfo.paid_types)) {
                    if (broadcastInfo.isPurchased) {
                        BroadcastButtonType.BROADCAST_NOT_STARTED
                    } else {
                        BroadcastButtonType.BUY_SVOD
                    }
                } else {
                    if (broadcastInfo.isPurchased) {
                        BroadcastButtonType.BROADCAST_NOT_STARTED
                    } else {
                        BroadcastButtonType.BUY
                    }
                }
            }
        }
        BroadcastStatus.COMPLETED -> {
            // Only the presence of a matching entry matters here; a null additional_data list or
            // no matching entry falls through to the else branch.
            val sportVodAdditionalData = broadcastInfo.additional_data?.firstOrNull { it.data_type == "sport_vod_broadcast" }
            if (sportVodAdditionalData != null) {
                if (ContentPaidType.hasSvod(broadcastInfo.paid_types)) {
                    if (broadcastInfo.isPurchased) {
                        BroadcastButtonType.WATCH_RECORD_SVOD
                    } else {
                        BroadcastButtonType.WATCH_SVOD
                    }
                } else {
                    if (broadcastInfo.isPurchased) {
                        BroadcastButtonType.WATCH_RECORD
                    } else {
                        BroadcastButtonType.RECORDS_LIST
                    }
                }
            } else {
                // Without a recording entry, an active video stream gives RUN_SVOD to purchased
                // and unpurchased viewers alike.
                if (ContentPaidType.hasSvod(broadcastInfo.paid_types)) {
                    if (broadcastInfo.isPurchased) {
                        if (streamStatus.videostream_status) {
                            BroadcastButtonType.RUN_SVOD
                        } else {
                            BroadcastButtonType.RECORDS_LIST
                        }
                    } else {
                        if (streamStatus.videostream_status) {
                            BroadcastButtonType.RUN_SVOD
                        } else {
                            BroadcastButtonType.BUY_SVOD
                        }
                    }
                } else {
                    if (broadcastInfo.isPurchased) {
                        if (streamStatus.videostream_status) {
                            BroadcastButtonType.WATCH
                        } else {
                            BroadcastButtonType.RECORDS_LIST
                        }
                    } else {
                        // Unpurchased broadcasts without hasSvod always get RECORDS_LIST here,
                        // whatever the stream state.
                        BroadcastButtonType.RECORDS_LIST
                    }
                }
            }
        }
        else -> BroadcastButtonType.UNDEFINED
    }

}
