/*
 * Holds up to seven captured values and one Int, and runs one of three unrelated actions picked by
 * the constructor that was used. The actions are adding a TV player fragment when a new URL
 * appears, handling a failed certificate activation through the navigator, and emitting indexed
 * items into a lazy list. Each constructor spreads its arguments over the same generic fields in
 * its own order, and invoke casts them back in that order. The field mapping of a branch must
 * therefore match its constructor exactly, and p1 must have the type that branch casts to, or the
 * cast throws ClassCastException.
 */
package ru.valvonex.client.screensimpl.tvchannels

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.unit.Density
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import ru.valvonex.client.SuperVpkResult
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.chat.interactor.certificate.ChatCertificateActivationResultInteractor
import ru.valvonex.client.screensimpl.chat.interactor.certificate.ChatCertificateActivationResultInteractorLambda1
import ru.valvonex.client.screensimpl.infinity.blocks.InfinityBlockSettings
import ru.valvonex.client.screensimpl.infinity.blocks.UnfinishedBlockItemsIndexed2
import ru.valvonex.client.screensimpl.infinity.blocks.UnfinishedBlockItemsIndexed3
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.models.Controls
import ru.valvonex.models.screen.state.TvChannelPlayerAddState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.vitrinatv.ValvoroTvImpl

// Shared lambda class; classId selects which constructor's behaviour invoke runs.
class TvChannelScreenLambda10 : Function1<Any?, Unit> {
    /**
     * The constructors set 0 for the player fragment branch, 1 for the certificate result branch
     * and 2 for the lazy list branch; invoke sends any value other than 0 and 1 to the lazy list
     * branch.
     */
    val classId: Int
    /**
     * The meaning of each generic holder depends on classId. For example, captured5 is the second
     * State in branch 0, the interactor in branch 1 and the block settings in branch 2.
     */
    val captured0: Any?
    val captured1: Any?
    val captured2: Any?
    val captured3: Any?
    val capturedInt: Int
    val captured5: Any?
    val captured6: Any?

    constructor(
        state: State<*>,
        state1: MutableState<*>,
        impl: ValvoroTvImpl,
        manager: FragmentManager,
        containerId: Int,
        state2: State<*>,
        state3: MutableState<*>
    ) {
        this.classId = 0
        this.captured0 = state
        this.captured1 = state1
        this.captured2 = impl
        this.captured3 = manager
        // In this branch the Int slot holds the container id that addFragment later receives as
        // its target.
        this.capturedInt = containerId
        this.captured5 = state2
        this.captured6 = state3
    }

    /**
     * Unlike the first constructor, this one puts the interactor and the string s into captured5
     * and captured6 and the type into captured1, and invoke branch 1 reads them from those slots.
     */
    constructor(
        closeOnly: Boolean?,
        interactor: ChatCertificateActivationResultInteractor,
        type: CertificateActivationType,
        s: String?,
        i: Int,
        s1: String?,
        controls: Controls?
    ) {
        this.classId = 1
        this.captured0 = closeOnly
        this.captured5 = interactor
        this.captured1 = type
        this.captured6 = s
        this.capturedInt = i
        this.captured2 = s1
        this.captured3 = controls
    }

    constructor(
        list: ArrayList<*>,
        settings: InfinityBlockSettings,
        locals: ScreenLocals,
        function: Function1<*, *>,
        state: InfinityBlockState,
        density: Density,
        i: Int
    ) {
        this.classId = 2
        this.captured0 = list
        this.captured5 = settings
        this.captured1 = locals
        this.captured6 = function
        this.captured2 = state
        this.captured3 = density
        // Here the Int slot carries i, which is forwarded unchanged to the item content builder.
        this.capturedInt = i
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (this.classId) {
            0 -> {
                val state = captured0 as State<TvChannelPlayerAddState>
                val state1 = captured1 as MutableState<Any?>
                val impl = captured2 as ValvoroTvImpl
                val manager = captured3 as FragmentManager
                val state2 = captured5 as State<*>
                val state3 = captured6 as MutableState<*>
                // p1 must be the FragmentContainerView that hosts the player; any other value
                // fails this cast.
                val view: View = p1 as FragmentContainerView
                val url = state.value.url
                // A fragment is added only when the view is attached, a URL exists and it differs
                // from the last URL stored in state1, so repeated calls with an unchanged URL add
                // nothing.
                if (view.isAttachedToWindow && url != null && url != state1.value) {
                    val vlight = state.value.vlight
                    impl.addFragment(manager, capturedInt, url, vlight, TvChannelScreenLambda35(state2, state3, 0))
                    // The added URL is stored only after addFragment returns, so the check above
                    // skips it on the next call.
                    state1.value = url
                }
            }

            1 -> {
                val closeOnly = captured0 as Boolean?
                val navigator: Navigator = (captured5 as ChatCertificateActivationResultInteractor).navigator
                val type = captured1 as CertificateActivationType
                val s = captured6 as String?
                val s1 = captured2 as String?
                val controls = captured3 as Controls?
                p1 as SuperVpkResult.Failed
                // Both null and true take this path; only an explicit false closes the current
                // screen instead.
                if (closeOnly != false) {
                    // The captured type, both strings, the Int and the controls are passed with a
                    // trailing 1, and the resulting lambda runs inside one navigator transaction.
                    navigator.doInOneTransaction(
                        ChatCertificateActivationResultInteractorLambda1(type, s, capturedInt, s1, controls, 1)
                    )
                } else {
                    navigator.closeCurrent()
                }
            }

            else -> {
                // This branch serves classId 2 and any other unmatched value; p1 must be a
                // LazyListScope.
                val list: List<*> = captured0 as ArrayList<*>
                val settings = captured5 as InfinityBlockSettings
                val locals = captured1 as ScreenLocals
                val function = captured6 as Function1<*, *>
                val state = captured2 as InfinityBlockState
                val density = captured3 as Density
                val scope = p1 as LazyListScope
                // The item count is read once here, and the contentType and itemContent builders
                // capture the same list and look items up in it by index.
                val size = list.size
                val contentType = UnfinishedBlockItemsIndexed2(list)
                val itemContent = UnfinishedBlockItemsIndexed3(list, settings, locals, function, state, density, capturedInt)
                // Keys are null, so items are identified by position; the content is wrapped in a
                // ComposableLambdaImpl with a fixed key and tracking set to true.
                scope.items(size, null, contentType, ComposableLambdaImpl(2039820996, true, itemContent))
            }
        }
    }
}
