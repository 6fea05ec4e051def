/*
 * Injectable holder that exposes the injected Context as a Java field.
 */
package ru.valvonex.client.screensimpl.main.interactor

import android.content.Context
import javax.inject.Inject

class MainScreenStateInteractor @Inject constructor(
        @JvmField val mContext: Context,
)
