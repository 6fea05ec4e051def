/*
 * Gives code in this module a helper that lazyDependency builds over the stored Context.
 */
package ru.valvonex.appcontext.helper

import android.content.Context
import ru.valvonex.client.di.ExtractableComponent
import ru.valvonex.client.di.lazyDependency

class AppContextHelperComponent(val context: Context) : ExtractableComponent {
    internal val appContextHelper by lazyDependency { AppContextHelperImpl(context) }
}
