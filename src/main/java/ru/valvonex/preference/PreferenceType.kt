package ru.valvonex.preference

/**
 * Which preferences file a value lives in: the app's default one, the base one named after the
 * package, or the signed-in user's.
 */
enum class PreferenceType {
    Default,
    Base,
    User,
}
