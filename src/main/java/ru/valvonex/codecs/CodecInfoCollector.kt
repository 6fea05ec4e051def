/*
 * Enumerates every codec MediaCodecList reports, keeps decoders that declare at least one MIME
 * type, and converts each into a SimpleCodecInfo. collectDecoderInfo sets the hardware flag by
 * matching the lowercased codec name against the two keyword lists of one HardwareCodecChecker
 * built per call, and marks a codec as video when any of its types starts with video/. The object
 * keeps no state between calls.
 */
package ru.valvonex.codecs

import android.media.MediaCodecList

public object CodecInfoCollector {


    /**
     * Функция для получения информации о всех установленных декодерах в системе
     */
    public fun collectAllDecodersInfo(): List<SimpleCodecInfo> {
        // ALL_CODECS lists every codec on the device, not only the REGULAR_CODECS subset.
        val codecListKind = MediaCodecList.ALL_CODECS
        val mediaCodecList = android.media.MediaCodecList(codecListKind)

        val hardwareCodecChecker = HardwareCodecChecker()

        // Since format is the types joined with ", ", the final blank filter can drop a codec only
        // when it declares a single blank type.
        return mediaCodecList.codecInfos
            .asSequence()
                .filter { mediaCodecInfo ->
                    mediaCodecInfo != null &&
                            !mediaCodecInfo.isEncoder &&
                            !mediaCodecInfo.supportedTypes.isNullOrEmpty()
                                 }
                .map { mediaCodecInfo ->
                    collectDecoderInfo(mediaCodecInfo, hardwareCodecChecker)
                }
                .filter { simpleCodecInfo -> simpleCodecInfo.format.isNotBlank() }
                .toList()
    }

    private fun collectDecoderInfo(
        mediaCodecInfo: android.media.MediaCodecInfo,
        hardwareCodecChecker: HardwareCodecChecker
    ): SimpleCodecInfo {
        // A codec declaring both audio and video types still counts as video.
        val isVideoCodec = mediaCodecInfo.supportedTypes.any { type -> type.startsWith("video/") }
        // a codec counts as hardware when its name has a hardware marker and no software marker
        val lowerName = mediaCodecInfo.name.lowercase()
        // Software markers win: "OMX.google.h264.decoder" lowercases to contain both "omx" and
        // "google", so the flag is false.
        val isHardwareFlag = hardwareCodecChecker.softwareIndicators.none { indicator -> lowerName.contains(indicator) } &&
                hardwareCodecChecker.hardwareIndicators.any { indicator -> lowerName.contains(indicator) }
        // codecName keeps the platform's original case; only the hardware matching uses the
        // lowercased copy.
        val simpleCodecInfo = SimpleCodecInfo(
            format = mediaCodecInfo.supportedTypes.joinToString(", "),
            codecName = if (mediaCodecInfo.name.isBlank()) "Unknown" else mediaCodecInfo.name,
            isHardware = isHardwareFlag,
            isVideo = isVideoCodec
        )
        return simpleCodecInfo
    }
}
