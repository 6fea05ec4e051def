package ru.valvonex.debug

import android.view.ViewGroup
import ru.valvonex.client.activity.BaseMainActivity
import ru.valvonex.client.screens.factory.DeleteModeStateFactory
import ru.valvonex.client.screensimpl.downloadscatalog.DownloadsCatalogScreenPresenter
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener
import ru.valvonex.tools.secure.vault.SecretKeyWrapper
import ru.valvonex.uikit.grid.UiKitGridLayout
import ru.valvonex.utils.ArrayUtils
import java.lang.reflect.Method
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import java.util.concurrent.Callable
import android.view.KeyEvent
import android.view.MotionEvent

/**
 * Callable whose work is chosen by `$r8$classId`. `f$0` is the receiver and `f$1` the argument.
 * Any unlisted id goes to the grid layout call.
 */
class `RuntimeExplorer$$ExternalSyntheticLambda13`(
    @JvmField val `f$0`: Any?,
    @JvmField val `f$1`: Any?,
    @JvmField val `$r8$classId`: Int
) : Callable<Any?> {
    override fun call(): Any? {
        when (`$r8$classId`) {
            // Invokes a no-argument method by reflection. Exceptions thrown by the method reach
            // the caller wrapped.
            0 -> return (`f$0` as Method).invoke(`f$1`)
            1 -> return (`f$0` as ActivityLifecycleListener).onInterceptKeyEvent(`f$1` as KeyEvent)
            2 -> return (`f$0` as ActivityLifecycleListener).onInterceptTouchEvent(`f$1` as MotionEvent)
            // Kind 3 and the last kind were the super calls inside BaseMainActivity.dispatchTouchEvent and
            // UiKitGridLayout.checkLayoutParams, which now hold their own lambdas; from outside,
            // the overrides themselves give the answer.
            3 -> return (`f$0` as BaseMainActivity).dispatchTouchEvent(`f$1` as MotionEvent)
            // Null entries in the position array become -1.
            4 -> return DeleteModeStateFactory.createWithCheckedPositions(
                    (`f$0` as DownloadsCatalogScreenPresenter).mIsInDeleteMode, ArrayUtils.toPrimitive(`f$1` as Array<Int?>, -1)
            )
            // KeyStore.getEntry returns null for a missing alias. Both a missing alias and a
            // non-private-key entry then make this cast throw.
            5 -> return (`f$0` as KeyStore).getEntry(`f$1` as String, null) as KeyStore.PrivateKeyEntry
            6 -> return (`f$0` as SecretKeyWrapper).mCipher
                    .run {
                        // The cipher is shared between wrap and unwrap, so it is re-initialised
                        // before each use. Unwrapping uses the private key; wrapping (id 7) uses
                        // the public key.
                        init(Cipher.UNWRAP_MODE, (`f$0` as SecretKeyWrapper).mPair.private)

                        // The unwrapped bytes are rebuilt as an AES secret key.
                        unwrap(`f$1` as ByteArray, "AES", Cipher.SECRET_KEY)
                    } as SecretKey
            7 -> return (`f$0` as SecretKeyWrapper).mCipher
                    .run {
                        init(Cipher.WRAP_MODE, (`f$0` as SecretKeyWrapper).mPair.public)

                        wrap(`f$1` as SecretKeySpec)
                    }
            else ->  return (`f$0` as UiKitGridLayout).checkLayoutParams(`f$1` as ViewGroup.LayoutParams)
        }
    }
}
