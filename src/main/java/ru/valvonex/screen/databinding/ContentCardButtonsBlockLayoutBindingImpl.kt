/*
 * Binds a ButtonsBlockState to an action block with up to two buttons, an optional description and
 * an informer line. The button row is hidden while the state reports loading, and each button is
 * shown only when its state exists. The space between the buttons is shown only when both exist,
 * and the informer only when it exists and its isVisible is TRUE. setState sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings snapshots and clears the flags under the lock before
 * writing every view in one pass.
 */
package ru.valvonex.screen.databinding

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import ru.valvonex.models.screen.state.contentcard.ButtonItemState
import ru.valvonex.models.screen.state.contentcard.ButtonsBlockState
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.ViewUtils

class ContentCardButtonsBlockLayoutBindingImpl : ContentCardButtonsBlockLayoutBinding {
    /**
     * All seven slots are filled from the views the layout tagged, since no id table is passed.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, null))

    private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(component, view, 0,
            bindings[0] as LinearLayout?, bindings[1] as LinearLayout?, bindings[3] as Space?, bindings[5] as UiKitTextView?, bindings[2] as UiKitButton?,
            bindings[6] as UiKitTextView?, bindings[4] as UiKitButton?) {
        this.body!!.setTag(null)
        this.buttonsLayout!!.setTag(null)
        this.buttonsSpace!!.setTag(null)
        this.description!!.setTag(null)
        this.firstButton!!.setTag(null)
        this.informer!!.setTag(null)
        this.secondButton!!.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setState(State: ButtonsBlockState?) {
        this.mState = State
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(62)
        super.requestRebind()
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (variableId == 62) {
            setState(variable as ButtonsBlockState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val state = mState
        var stateFirstButton: ButtonItemState? = null
        val stateDescription = if ((dirtyFlags and 0x3L) != 0L && state != null) state.description else null
        // Unlike the null checks elsewhere, TextUtils.isEmpty also treats an empty string as
        // absent: a description of "" is hidden, while "x" is shown.
        val stateDescriptionJavaLangObjectNull = !TextUtils.isEmpty(stateDescription)
        // With no state, isLoading falls back to false, so the button row becomes visible even
        // though both buttons are then hidden.
        val stateIsLoading = if ((dirtyFlags and 0x3L) != 0L && state != null) state.isLoading else false
        val stateInformer = if ((dirtyFlags and 0x3L) != 0L && state != null) state.informer else null
        val stateSecondButton = if ((dirtyFlags and 0x3L) != 0L && state != null) state.secondButton else null

        var stateFirstButtonIcon = 0
        var stateFirstButtonJavaLangObjectNull = false
        var stateSecondButtonIcon = 0
        var stateSecondButtonJavaLangObjectNull = false
        var stateInformerText: String? = null
        var stateInformerIsVisible = false
        var stateInformerColor = 0
        var stateIsLoadingBoolean = false
        if ((dirtyFlags and 0x3L) != 0L) {

            if (state != null) {
                // read state.firstButton
                stateFirstButton = state.firstButton
            }

            // A missing button yields icon 0, which is still passed to setIcon below.
            stateSecondButtonIcon = if ((stateSecondButton != null)) stateSecondButton.icon else 0
            stateSecondButtonJavaLangObjectNull = stateSecondButton != null
            // the buttons are shown only while nothing is loading
            stateIsLoadingBoolean = !stateIsLoading

            stateFirstButtonJavaLangObjectNull = stateFirstButton != null

            stateFirstButtonIcon = if ((stateFirstButton != null)) stateFirstButton.icon else 0

            stateInformerText = if ((stateInformer != null)) stateInformer.text else null
            // A null isVisible counts as hidden; an informer with isVisible TRUE and null text is
            // still shown, with null passed as its text.
            stateInformerIsVisible = stateInformer != null && java.lang.Boolean.TRUE == stateInformer.isVisible
            // With no informer the color falls back to 0, which as an Android color int is fully
            // transparent, and it is still applied to the informer's text.
            stateInformerColor = if ((stateInformer != null)) stateInformer.color else 0
        }

        // Example: first present and second missing gives true && false, so the space is hidden;
        // when both are present, it is shown.
        val buttonsSpaceStateFirstButtonJavaLangObjectNullStateSecondButtonJavaLangObjectNull = if ((dirtyFlags and 0x3L) != 0L) stateFirstButtonJavaLangObjectNull && stateSecondButtonJavaLangObjectNull else false

        if ((dirtyFlags and 0x3L) != 0L) {
            ViewUtils.setViewVisible(buttonsLayout, stateIsLoadingBoolean)
            ViewUtils.setViewVisible(buttonsSpace, buttonsSpaceStateFirstButtonJavaLangObjectNullStateSecondButtonJavaLangObjectNull)
            TextViewBindingAdapter.setText(description, stateDescription)
            ViewUtils.setViewVisible(description, stateDescriptionJavaLangObjectNull)
            ViewUtils.setViewVisible(firstButton, stateFirstButtonJavaLangObjectNull)
            // Icons are applied whether or not the button is visible.
            firstButton!!.setIcon(stateFirstButtonIcon)
            informer!!.setTextColor(stateInformerColor)
            TextViewBindingAdapter.setText(informer, stateInformerText)
            ViewUtils.setViewVisible(informer, stateInformerIsVisible)
            ViewUtils.setViewVisible(secondButton, stateSecondButtonJavaLangObjectNull)
            secondButton!!.setIcon(stateSecondButtonIcon)
        }
    }

    /**
     * All bits are set at construction, which marks every binding pending until the first
     * executeBindings clears them.
     */
    @JvmField
    var mDirtyFlags = -0x1L
}
