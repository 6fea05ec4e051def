/*
 * Answers VendorChecker by reading the flag from VendorUtils.sDelegate on every access, so nothing
 * is cached in this singleton.
 */
package ru.valvonex.client.appcore.entity

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.client.utils.VendorUtils

@Singleton
@StabilityInferred(parameters = 0)
class VendorCheckerImpl @Inject constructor() : VendorChecker {

    override val isKartinaTv: Boolean
        get() = VendorUtils.sDelegate.isKartinaVendor
}
