/*
 * Performs one of nine calls on receiver with argument, chosen by classId, and returns the result,
 * so each call can be passed wherever a Callable is expected. The calls cover reflective
 * invocation, lifecycle key and touch interception, touch dispatch, delete-mode state built from
 * checked positions, a key store entry lookup, unwrapping and wrapping a secret key, and the grid
 * layout's params check.
 */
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
 * Callable whose work is chosen by classId; each case calls receiver with argument.
 * Any unlisted id goes to the grid layout call.
 */
class ReceiverCallable(
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
    @JvmField val classId: Int
) : Callable<Any?> {
    override fun call(): Any? {
        when (classId) {
            // argument is the object the method runs on, and no parameters are passed.
            0 -> return (receiver as Method).invoke(argument)
            1 -> return (receiver as ActivityLifecycleListener).onInterceptKeyEvent(argument as KeyEvent)
            2 -> return (receiver as ActivityLifecycleListener).onInterceptTouchEvent(argument as MotionEvent)
            // Kind 3 and the last kind were the super calls inside BaseMainActivity.dispatchTouchEvent and
            // UiKitGridLayout.checkLayoutParams, which now hold their own lambdas; from outside,
            // the overrides themselves give the answer.
            3 -> return (receiver as BaseMainActivity).dispatchTouchEvent(argument as MotionEvent)
            4 -> return DeleteModeStateFactory.createWithCheckedPositions(
                    (receiver as DownloadsCatalogScreenPresenter).mIsInDeleteMode, ArrayUtils.toPrimitive(argument as Array<Int?>, -1)
            )
            // Passing null protection parameters reads the entry without a password. Any other
            // kind of entry fails the cast.
            5 -> return (receiver as KeyStore).getEntry(argument as String, null) as KeyStore.PrivateKeyEntry
            6 -> return (receiver as SecretKeyWrapper).mCipher
                    .run {
                        // The wrapper's single cipher is reinitialised on every call, with the
                        // private key to unwrap and the public key to wrap. These two cases must
                        // therefore not run at the same time on the same wrapper.
                        init(Cipher.UNWRAP_MODE, (receiver as SecretKeyWrapper).mPair.private)

                        // The wrapped bytes are restored as an AES secret key.
                        unwrap(argument as ByteArray, "AES", Cipher.SECRET_KEY)
                    } as SecretKey
            7 -> return (receiver as SecretKeyWrapper).mCipher
                    .run {
                        init(Cipher.WRAP_MODE, (receiver as SecretKeyWrapper).mPair.public)

                        wrap(argument as SecretKeySpec)
                    }
            else ->  return (receiver as UiKitGridLayout).checkLayoutParams(argument as ViewGroup.LayoutParams)
        }
    }
}
