/*
 * Returns a value picked by an integer id that is fixed when an instance is built, so one class
 * can serve as many different no-argument factories. Each call to invoke switches on that id. Some
 * branches return a constant, or only touch a class or companion object to force it to load.
 * Others build a fresh object on each call: a reflection-based InputMethodManager cleaner, a
 * window area controller, or a window layout backend chosen by the vendor API level. The class
 * keeps no state besides the id, so repeated calls do the same work again.
 */
package coil3.disk

import android.os.Build
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.activity.ImmLeaksCleaner
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.compose.LocalFullyDrawnReporterOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.content.internal.ModifierLocalReceiveContent
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.LocalAutofillHighlightBrush
import androidx.compose.foundation.text.contextmenu.provider.LocalTextContextMenuDropdownProvider
import androidx.compose.runtime.tooling.LocalCompositionErrorContext
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner
import androidx.savedstate.internal.SavedStateRegistryImpl
import androidx.window.area.EmptyWindowAreaControllerImpl
import androidx.window.area.SafeWindowAreaComponentProvider
import androidx.window.area.WindowAreaController
import androidx.window.area.WindowAreaControllerImpl
import androidx.window.core.BuildConfig
import androidx.window.core.ConsumerAdapter
import androidx.window.core.ExtensionsUtil
import androidx.window.core.VerificationMode
import androidx.window.extensions.area.WindowAreaComponent
import androidx.window.layout.SafeWindowLayoutComponentProvider
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi1
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi2
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi6
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi9
import coil3.ImageLoader
import coil3.RealImageLoaderKt
import coil3.decode.BlackholeDecoder

/**
 * classId is read on every call, so one instance always takes the same branch; any value outside 0
 * to 28, negative ones included, falls through to the else branch.
 */
class LibraryLazyDefaults(@JvmField val classId: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (classId) {
            // Delegates to the UtilsKt function of this name and returns its result unchanged.
            0 -> return UtilsKt.`$r8$lambda$4QhXLtszi88U5QXCXk_a4I0syjQ`()
            1 -> {
                // The companion is referenced only so its class is loaded and initialized; the
                // expression's value is discarded.
                ImmLeaksCleaner.Companion
                // Resolve the hidden InputMethodManager fields; fall back when any is missing.
                val cleaner: ImmLeaksCleaner.Cleaner = try {
                    // getDeclaredField throws NoSuchFieldException for a field that doesn't exist;
                    // other exceptions, such as a SecurityException, are not caught here and reach
                    // the caller. isAccessible is set so reads through these private fields pass
                    // access checks.
                    val servedViewField = InputMethodManager::class.java.getDeclaredField("mServedView")
                    servedViewField.isAccessible = true
                    val nextServedViewField = InputMethodManager::class.java.getDeclaredField("mNextServedView")
                    nextServedViewField.isAccessible = true
                    val handlerField = InputMethodManager::class.java.getDeclaredField("mH")
                    handlerField.isAccessible = true
                    // Arguments go in the order handler, served view, next served view, which
                    // differs from the lookup order; keep that order when editing.
                    ImmLeaksCleaner.ValidCleaner(handlerField, servedViewField, nextServedViewField)
                } catch (e: NoSuchFieldException) {
                    ImmLeaksCleaner.FailedInitialization
                }
                return cleaner
            }
            // Several ids (2, 7, 9, 18 to 21) do nothing and return Unit.
            2 -> return Unit
            3 -> {
                // Touch the class so its static state is initialized.
                LocalActivityResultRegistryOwner.`$r8$clinit`
                return null
            }
            4 -> {
                // Same pattern as id 3: force class initialization and return null rather than
                // Unit.
                LocalFullyDrawnReporterOwner.`$r8$clinit`
                return null
            }
            5 -> {
                LocalOnBackPressedDispatcherOwner
                return null
            }
            6 -> {
                ModifierLocalReceiveContent
                return null
            }
            7 -> return Unit
            // Returns a boxed true, since invoke's result type is Any?.
            8 -> return true
            9 -> return Unit
            10 -> {
                LazyLayoutItemAnimation.Companion
                return Unit
            }
            // Builds a new state on every call, starting at the first item with zero offset.
            11 -> return LazyStaggeredGridState(0, 0)
            12 -> {
                LocalAutofillHighlightBrush
                // A new SolidColor is created per call from the fixed packed color int.
                return SolidColor(Color(1308617531))
            }
            // Ids 13 and 14 both return IntOffset.Zero.
            13 -> return IntOffset.Zero
            14 -> return IntOffset.Zero
            15 -> {
                LocalTextContextMenuDropdownProvider
                return null
            }
            16 -> {
                LocalCompositionErrorContext
                return null
            }
            // Returns the shared empty extras object, not a new instance.
            17 -> return CreationExtras.Empty
            18 -> return Unit
            19 -> return Unit
            20 -> return Unit
            21 -> return Unit
            22 -> {
                LocalNavigationEventDispatcherOwner
                return null
            }
            23 -> {
                SavedStateRegistryImpl.`$r8$clinit`
                return Unit
            }
            24 -> {
                // component stays null when the class loader is null or when the provider throws.
                var component: WindowAreaComponent? = null
                try {
                    val classLoader = WindowAreaController.Companion.javaClass.classLoader
                    if (classLoader != null) {
                        component = SafeWindowAreaComponentProvider(classLoader).windowAreaComponent
                    }
                } catch (e: Throwable) {
                    // Any Throwable is caught, including linkage errors raised while loading
                    // extension classes; the failure is logged only in LOG verification mode and
                    // is silent otherwise.
                    if (BuildConfig.verificationMode == VerificationMode.LOG) {
                        Log.d(WindowAreaController.TAG, "Failed to load WindowExtensions")
                    }
                }
                // Window area support needs vendor API level 3 or higher.
                if (Build.VERSION.SDK_INT > 29 && component != null) {
                    if (ExtensionsUtil.safeVendorApiLevel >= 3) {
                        return WindowAreaControllerImpl(component)
                    }
                }
                return EmptyWindowAreaControllerImpl()
            }
            25 -> {
                WindowInfoTracker.Companion
                // backend stays null unless a layout component is found.
                var backend: Any? = null
                try {
                    val classLoader = WindowInfoTracker::class.java.classLoader
                    // The provider is built only from a non-null loader, which is why the later
                    // classLoader!! cannot fail.
                    val provider = if (classLoader != null) {
                        SafeWindowLayoutComponentProvider(classLoader, ConsumerAdapter(classLoader))
                    } else {
                        null
                    }
                    if (provider != null) {
                        val windowLayoutComponent = provider.windowLayoutComponent
                        if (windowLayoutComponent != null) {
                            // A second ConsumerAdapter is created here for the backend, separate
                            // from the one given to the provider.
                            val adapter = ConsumerAdapter(classLoader!!)
                            val safeVendorApiLevel = ExtensionsUtil.safeVendorApiLevel
                            // Levels are checked from highest to lowest. For example, level 7
                            // gives Api6, level 3 gives Api2, level 1 gives Api1, and 0 or a
                            // negative level gives Api0.
                            if (safeVendorApiLevel >= 9) {
                                backend = ExtensionWindowBackendApi9(windowLayoutComponent, adapter)
                            } else if (safeVendorApiLevel >= 6) {
                                backend = ExtensionWindowBackendApi6(windowLayoutComponent, adapter)
                            } else if (safeVendorApiLevel >= 2) {
                                backend = ExtensionWindowBackendApi2(windowLayoutComponent, adapter)
                            } else if (safeVendorApiLevel == 1) {
                                backend = ExtensionWindowBackendApi1(windowLayoutComponent, adapter)
                            } else {
                                backend = ExtensionWindowBackendApi0()
                            }
                        }
                    }
                } catch (e: Throwable) {
                }
                // Returns null when there is no loader or no layout component, or when anything
                // above threw, because the catch swallows every Throwable.
                return backend
            }
            // Ids 26 to 28 and the else branch each return the result of the named function
            // unchanged.
            26 -> return ImageLoader.Builder.`$r8$lambda$lN5KOOsms2iyXALDIsHofd_bFmA`()
            27 -> return RealImageLoaderKt.`$r8$lambda$xGjjeCDAIKaBkbERqXqEUjIxN7A`()
            28 -> return RealImageLoaderKt.`$r8$lambda$TAnmP35_UjoHVTK3atGckt6lfN4`()
            else -> return BlackholeDecoder.Factory.`$r8$lambda$ytEzJ2RGVMPaQsK8I1EVyBmHznI`()
        }
    }
}
