package ru.valvoro.models

/**
 * Placeholders the ads SDK fills in ad URLs; each key is the literal text searched for.
 */
enum class Mustache(val mustacheKey: String) {
    AD_SLOT_REMAIN_SEC("{{AD_SLOT_REMAIN_SEC}}"),
}
