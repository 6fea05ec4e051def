package ru.valvoro.ctc_android_adsdk.mraid.mraidProperties

/**
 * MRAID ad states; the string form is the MRAID name ("default" for default_).
 */
@Suppress("EnumEntryName")
enum class MraidState {
    loading,
    default_,
    expanded,
    resized,
    hidden;

    override fun toString(): String = name.removeSuffix("_")
}
