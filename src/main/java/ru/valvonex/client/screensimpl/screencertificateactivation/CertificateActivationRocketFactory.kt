package ru.valvonex.client.screensimpl.screencertificateactivation

/**
 * Declares no members, so this singleton carries no state or behaviour.
 */
object CertificateActivationRocketFactory
