package ru.valvonex.vitrinatv

/**
 * Declares an empty internal singleton with no state or behaviour.
 */
internal object ValvoroMediaDrmChecker
