/*
 * Holds two lowercase keyword lists that CodecInfoCollector matches as substrings of lowercased
 * codec names, and a software match overrides any hardware match. New entries must stay lowercase,
 * or they can never match.
 */
package ru.valvonex.codecs

public class HardwareCodecChecker {
    public val softwareIndicators = listOf("google", "software", "sw.", "ffmpeg",
            "libstagefright", "android", "mediacodec", "avcdecoder")
    public val hardwareIndicators = listOf("qcom", "qualcomm", "msm", "exynos", "samsung",
            "mediatek", "mtk", "intel", "nvidia", "nvdec", "nvenc", "rockchip", "rk", "aml", "amlogic", "brcm",
            "broadcom", "omap", "ti", "rkvdec", "rkvenc", "vdec", "venc", "hardware", "hw.", "omx")
}
