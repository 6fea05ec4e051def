/*
 * Runs a pincode entry screen: taps on the close, forgot-pincode, send-reminder and
 * cancel-reminder views become events for the presenter, and a ready event fires once the input
 * holds four characters. Presenter output comes back as typed states through
 * subscribeToScreenStates, which binds screen data, shows one keyed error or success informer,
 * updates loading, or resets the input. The informer adapter is created in onViewCreated, and the
 * text watcher and state handlers both use it, so the view must be created before any informer
 * state arrives.
 */
package ru.valvonex.client.screensimpl.pincode

import ru.valvonex.client.R

import android.text.Editable

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.pincode.events.CancelSendPincode
import ru.valvonex.client.screensimpl.pincode.events.ForgotPincodeEvent
import ru.valvonex.client.screensimpl.pincode.events.PincodeReadyEvent
import ru.valvonex.client.screensimpl.pincode.events.SendPincode
import ru.valvonex.client.screensimpl.pincode.states.PincodeEnableKeyboardState
import ru.valvonex.client.screensimpl.pincode.states.PincodeScreenState
import ru.valvonex.client.screensimpl.pincode.states.PincodeShowInformerState
import ru.valvonex.models.screen.state.LoadingState
import ru.valvonex.screenpincode.databinding.PincodeScreenLayoutBinding
import ru.valvonex.tools.SimpleTextWatcher
import ru.valvonex.uikit.informer.InformerAdapter
import ru.valvonex.uikit.informer.InformerModel
import ru.valvonex.uikit.informer.SwipeToDismissInformerCallback
import ru.valvonex.uikit.informer.UiKitInformer
import ru.valvonex.utils.ViewUtils

class PincodeScreen : BaseCoroutineScreen<PincodeScreenLayoutBinding>(
    presenterClass = PincodeScreenPresenter::class.java,
    layoutId = R.layout.pincode_screen_layout,
) {

    /**
     * lateinit: reading it before onViewCreated assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mInformerAdapter: InformerAdapter

    override fun onStart() {
    }

    override fun onStop(isFinish: Boolean) {
    }

    override fun onViewCreated(layoutBinding: PincodeScreenLayoutBinding,
                               contentBinding: PincodeScreenLayoutBinding?) {
        with(layoutBinding) {
            closeButton.setOnClickListener { fireEvent(ToolBarBackClickEvent()) }
            codeInput.setOnClickListener { ViewUtils.showSoftKeyboard(codeInput.editText) }
            iForgotPincode.setOnClickListener { fireEvent(ForgotPincodeEvent()) }
            sendReminder.setOnClickListener { fireEvent(SendPincode()) }
            cancelSendReminder.setOnClickListener { fireEvent(CancelSendPincode()) }
            mInformerAdapter = InformerAdapter(root.context, R.dimen.bubble_x_offset, null)
            pincodeInformerContainer.adapter = mInformerAdapter
            // The final true reverses the layout, so informers stack from the bottom of the list.
            pincodeInformerContainer.layoutManager = LinearLayoutManager(root.context, RecyclerView.VERTICAL, true)
            val animator = pincodeInformerContainer.itemAnimator
            // A zero remove duration lets a replaced informer disappear at once rather than
            // animating out under its successor.
            animator?.removeDuration = 0L
            // Lets the user swipe an informer away.
            val customizedInformerHelper = ItemTouchHelper(SwipeToDismissInformerCallback(mInformerAdapter))
            customizedInformerHelper.attachToRecyclerView(pincodeInformerContainer)
            // The watcher goes on the code input's own edit text
            codeInput.editText.addTextChangedListener(object : SimpleTextWatcher() {
                // beforeTextChanged sets this and afterTextChanged consumes it within the same
                // edit.
                private var mClear = false
                override fun afterTextChanged(editable: Editable) {
                    // Any edit, including deletion, dismisses the current informer.
                    mInformerAdapter.removeItem(PINCODE_SCREEN_NAME)
                    // After an error, typing starts a new code: keep only the newly entered character
                    if (mClear) {
                        // Reset before the replace below, because changing the Editable here calls
                        // the watcher again, and that nested call must not trim a second time.
                        mClear = false
                        if (editable.isNotEmpty()) {
                            // Example: the input shows "1234" in error and the user types "5",
                            // giving "12345"; replace(0, 4, "") leaves "5".
                            editable.replace(0, editable.length - 1, "")
                        }
                    }
                    // Only exactly four characters fire the event; the nested call after trimming
                    // sees length 1 and fires nothing.
                    if (editable.length == 4) {
                        fireEvent(PincodeReadyEvent(editable.toString()))
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    // Only insertions (after > 0) while the input is in error start a new code;
                    // deleting characters keeps the rest.
                    mClear = codeInput.mIsError && after > 0
                }
            })
        }
    }

    override fun onViewDestroy(layoutBinding: PincodeScreenLayoutBinding) {
    }

    override fun subscribeToScreenStates(sessionHolder: SharedFlowsHolder.CollectorSession): Array<Flow<*>> =
        arrayOf(
            sessionHolder.ofType<PincodeScreenState>().onEach { state ->
                useLayoutBinding { layoutBinding ->
                    layoutBinding.setState(state)
                    // Each screen state focuses the input again and brings the keyboard back up.
                    layoutBinding.codeInput.run {
                        editText.requestFocus()
                        ViewUtils.showSoftKeyboard(editText)
                    }
                }
            },
            sessionHolder.ofType<PincodeShowInformerState>().onEach { state ->
                mInformerAdapter.removeItem(PINCODE_SCREEN_NAME)
                useLayoutBinding {  layoutBinding ->
                    layoutBinding.run {
                        // This error flag becomes the mIsError that the text watcher reads to
                        // decide whether to clear the input.
                        codeInput.setError(state.isError)
                    }
                }
                // The removal just above leaves at most one informer under this key, whose status
                // follows isError.
                mInformerAdapter.addItem(
                    InformerModel.Builder(PINCODE_SCREEN_NAME)
                        .setTitle(state.title)
                        .setSubtitle(state.subTitle)
                        .setInformerType(if (state.isError) UiKitInformer.Status.ERROR else UiKitInformer.Status.SUCCESS)
                        .setIsOngoing(false)
                        .setIsError(state.isError)
                        .build())
            },
            sessionHolder.ofType<LoadingState>().onEach { state ->
                useLayoutBinding { layoutBinding ->
                    layoutBinding.setLoadingState(state)
                }
            },
            sessionHolder.ofType<PincodeEnableKeyboardState>().onEach {
                // Clears the informer, the error flag and the code, then refocuses the input so
                // entry can begin again.
                mInformerAdapter.removeItem(PINCODE_SCREEN_NAME)
                useLayoutBinding {  layoutBinding ->
                    layoutBinding.run {
                        codeInput.setError(false)
                        codeInput.setCode("")
                        codeInput.requestFocus()
                    }
                }
            },
        )

    companion object {
        // Shared key used to find and remove this screen's informer in the adapter.
        internal const val PINCODE_SCREEN_NAME = "PincodeScreen"
    }
}
