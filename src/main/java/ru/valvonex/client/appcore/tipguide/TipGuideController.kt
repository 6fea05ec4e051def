/*
 * Keeps the injected content view in one shared, singleton-scoped instance.
 */
package ru.valvonex.client.appcore.tipguide

import android.view.View
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TipGuideController @Inject constructor(
        @JvmField val mContentView: View
)
