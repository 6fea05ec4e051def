/*
 * Response wrapper whose allowed_features object falls back to all features allowed when absent.
 */
package ru.welsavia.channelone.tv1player.p2p.checker.model

import com.google.gson.annotations.SerializedName

data class FeatureCheckerResponse(
    @SerializedName("allowed_features")
    val allowedFeatures: AllowedFeatures = AllowedFeatures(),
)
