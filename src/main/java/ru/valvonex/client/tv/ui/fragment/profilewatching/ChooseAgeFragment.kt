/*
 * Shows a TV screen for picking a child's age and month and a continue button, all driven by a
 * presenter. The presenter is built through Dagger from the child data in the arguments and is
 * injected into mChooseAgePresenter. Once the view is created, the presenter calls back into
 * setAgeCaptions, setMonths, setButtonTitle and setButtonEnabled to fill the layout. User clicks
 * go back to the presenter. Attach, detach and start are forwarded so that the presenter knows
 * when the view is bound.
 */
package ru.valvonex.client.tv.ui.fragment.profilewatching

import com.google.android.flexbox.FlexboxLayout

import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentChooseAgeBinding
import ru.valvonex.client.tv.di.profilewatching.ChooseAgeModule
import ru.valvonex.client.tv.di.profilewatching.DaggerChooseAgeComponent
import ru.valvonex.client.tv.presentation.presenter.profilewatching.ChooseAgePresenter
import ru.valvonex.client.tv.presentation.view.profilewatching.ChooseAgeView
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.models.profilewatching.ChildSettingsData
import ru.valvonex.db.PersistCache
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.uikit.UiKitControlButton

class ChooseAgeFragment : BaseTvFragment<FragmentChooseAgeBinding>(), ChooseAgeView, BackPressHandler {

    @JvmField var mChooseAgePresenter: ChooseAgePresenter? = null

    public override fun getLayoutID() = R.layout.fragment_choose_age

    public override fun initializeDaggerComponent() {
        // The child data is read from the arguments; the module provides it to the presenter and
        // needs it present.
        val data: ChildSettingsData? = PersistCache.readFromArgs(arguments, KEY_CHILD_DATA, ChildSettingsData::class.java)
        // inject(this) is what fills mChooseAgePresenter. Every other method dereferences it with
        // !!, so injection has to happen before any of them run.
        DaggerChooseAgeComponent.builder()
            .mainComponent(AppComponentHolder.getInstance().mMainComponent)
            .chooseAgeModule(ChooseAgeModule(data!!))
            .build()
            .inject(this)
    }

    public override fun onCreateView(layoutBinding: FragmentChooseAgeBinding) {
        mChooseAgePresenter!!.initialize()
        mLayoutBinding!!.continueButton.setOnClickListener { mChooseAgePresenter!!.onButtonClicked() }

        showBackButton()
    }

    /**
     * Ages are 1-based and selector indexes are 0-based, so a selectedAge of 3 checks option 2.
     */
    public override fun setAgeCaptions(selectedAge: Int, ages: Array<String>) {
        mLayoutBinding!!.optionSelector.setOptions(-1, ages)
        mLayoutBinding!!.optionSelector.setChecked(selectedAge - 1)

        // After forwarding the click, the clicked item becomes the selector's default. Checking an
        // age moves focus on to the months. Unchecking clears focus and re-requests it so that
        // focus stays on the selector.
        mLayoutBinding!!.optionSelector.setOnOptionClickListener { item, isChecked ->
            mChooseAgePresenter!!.onAgeClicked(item, isChecked)
            mLayoutBinding!!.optionSelector.setDefaultIndex(item)

            if (isChecked) {
                // The focus request is posted, so it runs after the current click handling
                // finishes rather than inside it.
                mLayoutBinding!!.monthsContainer.post {
                    mLayoutBinding!!.monthsContainer.requestFocus()
                }
            } else {
                mLayoutBinding!!.optionSelector.clearFocus()
                mLayoutBinding!!.optionSelector.post {
                    mLayoutBinding!!.optionSelector.requestFocus()
                }
            }
        }
    }

    /**
     * Adds one checkable button per month caption to monthsContainer. Calling it again appends
     * another set of buttons.
     */
    public override fun setMonths(selectedMonth: Int, months: Array<String>) {
        for (month in months) {
            val button = UiKitControlButton(requireContext(), defStyleRes = R.style.UiKit_Button_ChooseOption)
            button.caption = month
            button.tag = month
            // indexOf returns the first match, so captions that appear twice share one index. A
            // selectedMonth of 1 checks the first button.
            button.isChecked = months.indexOf(month) == selectedMonth - 1
            button.setOnClickListener {
                // The index is worked out at click time from the button's position among the
                // container's children. The presenter receives it 0-based.
                val index: Int = mLayoutBinding!!.monthsContainer.indexOfChild(button)
                mChooseAgePresenter!!.onMonthClicked(index)
                button.requestFocus()
            }
            mLayoutBinding!!.monthsContainer.addView(button)
            // The params are read after addView, because only then does the FlexboxLayout give the
            // button FlexboxLayout.LayoutParams that the cast can accept.
            val layoutParams = button.layoutParams as FlexboxLayout.LayoutParams
            layoutParams.setMargins(
                0,
                context!!.resources.getDimensionPixelSize(R.dimen.profile_row_offset_card_small),
                context!!.resources.getDimensionPixelSize(R.dimen.profile_row_offset_card_small),
                0
            )
        }
    }

    public override fun setButtonTitle(text: String) {
        mLayoutBinding!!.continueButton.setTitle(text)
    }

    /**
     * Focusability follows the enabled state, so D-pad navigation skips the button while it is
     * disabled.
     */
    public override fun setButtonEnabled(enabled: Boolean) {
        mLayoutBinding!!.continueButton.isEnabled = enabled
        mLayoutBinding!!.continueButton.setFocusable(enabled)
    }

    public override fun onAttachView() {
        mChooseAgePresenter!!.bind(this)
    }

    public override fun onDetachView() {
        mChooseAgePresenter!!.mIsBinded = false
    }

    public override fun onStartInner() {
        mChooseAgePresenter!!.onStart()
    }

    /**
     * Always returns true, so the back press is consumed here and the presenter decides what
     * happens next.
     */
    override fun handleBackPressed(): Boolean {
        mChooseAgePresenter!!.onBackPressed()
        return true
    }

    companion object {
        private const val KEY_CHILD_DATA = "key_child_data"
    }
}
