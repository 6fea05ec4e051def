package ru.valvonex.appcore.utils

import ru.valvonex.appcore.AppKeysInfo
import ru.valvonex.client.utils.PlatformUtils
import ru.valvonex.client.utils.VendorUtils

/**
 * Resolves keys for TV devices.
 */
private val defaultTvKeys: AppKeysInfo.Getter.Tv.() -> AppKeysInfo = {
    PlatformUtils.isTv
    VendorUtils.sDelegate.isKvantManufacture()
    AppKeysInfo.Tv.Instance
}
