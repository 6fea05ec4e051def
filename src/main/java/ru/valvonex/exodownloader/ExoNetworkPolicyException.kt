package ru.valvonex.exodownloader

import java.io.IOException

/**
 * A download was stopped because the network in use is not allowed for downloads (Wi-Fi only).
 */
class ExoNetworkPolicyException(message: String? = null) : IOException(message)
