/*
 * Reads device identifiers from android.os.Build and returns "unknown" wherever a field is null.
 * When sOverrideBuild is set, brand, model and manufacturer come from
 * GeneralConstants.DevelopOptions.Build instead, and an unset override then also gives "unknown"
 * rather than the real value.
 */
package ru.valvonex.utils

import android.os.Build
import ru.valvonex.constants.GeneralConstants

/** Device brand, model and manufacturer, which develop options may override. */
object BrandModelProvider {
    @JvmStatic
    val device: String
        get() = Build.DEVICE ?: "unknown"

    @JvmStatic
    val product: String
        get() = Build.PRODUCT ?: "unknown"

    @JvmStatic
    fun getBrand(): String {
        return if (GeneralConstants.DevelopOptions.Build.sOverrideBuild) GeneralConstants.DevelopOptions.Build.sBrand
            ?: "unknown" else Build.BRAND ?: "unknown"
    }

    @JvmStatic
    fun getModel(): String {
        return if (GeneralConstants.DevelopOptions.Build.sOverrideBuild) GeneralConstants.DevelopOptions.Build.sModel
            ?: "unknown" else Build.MODEL ?: "unknown"
    }

    /** getBrand() read as a property. */
    val brand: String
        @JvmName("brand") get() = getBrand()

    /** getModel() read as a property. */
    val model: String
        @JvmName("model") get() = getModel()

    @JvmStatic
    fun getManufacturer(): String {
        return if (GeneralConstants.DevelopOptions.Build.sOverrideBuild) GeneralConstants.DevelopOptions.Build.sManufacturer
            ?: "unknown" else Build.MANUFACTURER ?: "unknown"
    }
}
