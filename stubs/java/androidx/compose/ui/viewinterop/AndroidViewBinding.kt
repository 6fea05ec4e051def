/*
 * Stand-in for androidx.compose.ui:ui-viewbinding (served by no registry here): AndroidViewBinding,
 * which the pages call, hosts a view binding's root in Compose through AndroidView. The factory
 * inflates the binding into a host frame (not attached by the factory); update runs on each
 * recomposition with the binding the factory made.
 */
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

private class BindingHost<T : ViewBinding>(context: Context) : FrameLayout(context) {
    lateinit var binding: T
}

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) {
    AndroidView(
        factory = { context ->
            BindingHost<T>(context).also { host ->
                host.binding = factory(LayoutInflater.from(context), host, false)
                host.addView(host.binding.root)
            }
        },
        modifier = modifier,
        update = { host -> host.binding.update() },
    )
}
