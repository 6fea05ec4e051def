package ru.valvonex.models.screen

/**
 * Restricts which profile kinds the create-profile flow may offer.
 */
enum class CreateProfileType {
    ANY, // All profiles are available
    ADULT_ONLY, // Only an adult profile is available
    CHILD_ONLY // Only a child profile is available
}
