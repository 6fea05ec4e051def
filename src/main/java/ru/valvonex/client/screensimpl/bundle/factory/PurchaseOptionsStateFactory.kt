/*
 * Builds BundlePurchaseOptionsState objects in three ways: from optional HQ and SQ button texts,
 * from a validity flag, or by overriding a given state with a DRM message. Both create overloads
 * set isLoaded on a new object, while setDisabledForDrm changes the instance passed in and returns
 * it.
 */
package ru.valvonex.client.screensimpl.bundle.factory

import ru.valvonex.appivicore.R
import ru.valvonex.models.screen.state.BundlePurchaseOptionsState
import ru.valvonex.tools.StringResourceWrapper

class PurchaseOptionsStateFactory {
    companion object {
        @JvmStatic
        fun create(
            hqButtonText: String?,
            sqButtonText: String?
        ): BundlePurchaseOptionsState {
            val pos = BundlePurchaseOptionsState()

            // Set when at least one text is present; for example hq=null and sq="x" shows only the
            // SD button with isUnBought=true, and both null leaves it false.
            var showCommonStub = false

            if (hqButtonText != null) {
                pos.hdButtonTitle = hqButtonText
                pos.isHdButtonVisible = true
                showCommonStub = true
            }

            if (sqButtonText != null) {
                pos.sdButtonTitle = sqButtonText
                pos.isSdButtonVisible = true
                showCommonStub = true
            }

            pos.isUnBought = showCommonStub
            pos.isLoaded = true
            pos.isEnabled = true
            // This overload reports valid and enabled options even when neither button is visible.
            pos.isProductOptionsValid = true

            return pos
        }

        @JvmStatic
        fun create(
            isProductOptionsValid: Boolean,
            resources: StringResourceWrapper
        ): BundlePurchaseOptionsState {
            val pos = BundlePurchaseOptionsState()
            pos.isProductOptionsValid = isProductOptionsValid
            // Invalid options use the HD button slot to show the unavailable text and disable it,
            // while the SD button keeps the object's default.
            if (!isProductOptionsValid) {
                pos.isEnabled = false
                pos.hdButtonTitle = resources.getString(ru.valvonex.screenbundle.R.string.bundle_unavailable_button_text)
                pos.isHdButtonVisible = true
            } else {
                pos.isEnabled = true
            }
            pos.isLoaded = true
            return pos
        }

        @JvmStatic
        fun setDisabledForDrm(
            pos: BundlePurchaseOptionsState,
            resources: StringResourceWrapper
        ): BundlePurchaseOptionsState {
            // Callers holding the same reference see these changes; SD is hidden and the HD slot
            // carries the DRM text.
            with(pos) {
                isEnabled = false
                isSdButtonVisible = false
                isHdButtonVisible = true
                hdButtonTitle = resources.getString(R.string.not_available_for_drm)
                return pos
            }
        }
    }
}
