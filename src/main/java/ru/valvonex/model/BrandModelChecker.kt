/*
 * Matches the brand, model and device name from BrandModelProvider against configured lists,
 * ignoring case. checkBrandAndModel first compares the brand and then hands the model list to
 * checkSuitableModels. checkDevice uses exact matches and shouldApplyFromArray uses prefix
 * matches, each against a single list of names.
 */
package ru.valvonex.model

import android.text.TextUtils
import ru.valvonex.utils.BrandModelProvider
import java.util.Locale

object BrandModelChecker {

    @JvmStatic
    fun checkBrandAndModel(brand: String, models: Array<String>?, defaultValue: Boolean): Boolean {
        val currentBrand: String = BrandModelProvider.getBrand()
        // With an empty brand and defaultValue true, the brand comparison below still runs.
        if (TextUtils.isEmpty(currentBrand) && !defaultValue) {
            return false
        }
        // If the brand matches, a null or empty model list counts as suitable. If it does not
        // match but defaultValue is true, a match from a non-empty list is still required.
        return if (currentBrand.equals(brand, ignoreCase = true)) {
            checkSuitableModels(models, true)
        } else if (defaultValue) {
            checkSuitableModels(models, false)
        } else {
            false
        }
    }

    @JvmStatic
    fun checkDevice(deviceNames: Array<String>?): Boolean {
        val deviceName = BrandModelProvider.getBrand().lowercase(Locale.ROOT)
        val modelName = BrandModelProvider.getModel().lowercase(Locale.ROOT)
        // The brand is tried first and then the model, both as exact matches: model "x1" matches
        // the item "X1" but not "X".
        if (deviceName.length > 0 && deviceNames != null) {
            for (item in deviceNames) {
                val device = item.lowercase(Locale.ROOT)
                if (device == deviceName) {
                    return true
                }
            }
        }
        if (modelName.length > 0 && deviceNames != null) {
            for (item in deviceNames) {
                val device = item.lowercase(Locale.ROOT)
                if (device == modelName) {
                    return true
                }
            }
        }
        return false
    }

    @JvmStatic
    fun checkSuitableModels(models: Array<String>?, defaultValue: Boolean): Boolean {
        // A null or empty list returns defaultValue; a non-empty list returns true only on a
        // match.
        if (models != null && models.isNotEmpty()) {
            val currentModel: String = BrandModelProvider.getModel()
            // An unknown model matches only an empty entry in the list.
            if (currentModel.length == 0) {
                for (model in models) {
                    if (model.length == 0) {
                        return true
                    }
                }
            } else {
                val modelName = currentModel.lowercase(Locale.ROOT)
                for (model2 in models) {
                    if (!TextUtils.isEmpty(model2)) {
                        // This is a prefix match: model "pixel 7 pro" matches the entry "Pixel 7".
                        // Empty entries are skipped, so they cannot match every model.
                        if (modelName.startsWith(model2.lowercase(Locale.ROOT), false)) {
                            return true
                        }
                    }
                }
            }
            return false
        }
        return defaultValue
    }

    @JvmStatic
    fun shouldApplyFromArray(deviceNames: Array<String>?): Boolean {
        if (deviceNames != null) {
            val deviceName: String = BrandModelProvider.device.lowercase(Locale.ROOT)
            val brandName: String = BrandModelProvider.getBrand().lowercase(Locale.ROOT)
            val modelName: String = BrandModelProvider.getModel().lowercase(Locale.ROOT)
            for (deviceItem in deviceNames) {
                // Each item is compared as given against the lowercased names: "ac" matches brand
                // "Acme", but "AC" does not. An empty item matches any device.
                if (deviceName.startsWith(deviceItem, false) ||
                    modelName.startsWith(deviceItem, false) ||
                    brandName.startsWith(deviceItem, false)
                ) {
                    return true
                }
            }
        }
        return false
    }
}
