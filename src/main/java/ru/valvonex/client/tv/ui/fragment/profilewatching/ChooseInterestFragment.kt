/*
 * Screen that shows interests as a flexbox of toggle buttons, each carrying its interest model as
 * the view tag. The presenter, built with child settings from the arguments, fills the screen
 * through setList. Each button toggles its model's checked flag, reports the click, and fetches
 * its picture, which ButtonBitmapRunnable applies on the UI thread. Saving collects the tagged
 * models from the container and passes them to the presenter. When the view is destroyed, the
 * buttons' background bitmaps are cleared.
 */
package ru.valvonex.client.tv.ui.fragment.profilewatching

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.google.android.flexbox.FlexboxLayout

import javax.inject.Inject

import ru.valvonex.client.R
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.databinding.FragmentChooseInterestBinding
import ru.valvonex.client.tv.di.profilewatching.ChooseInterestModule
import ru.valvonex.client.tv.di.profilewatching.DaggerChooseInterestComponent
import ru.valvonex.client.tv.presentation.model.profilewatching.LocalInterestModel
import androidx.core.view.children
import ru.valvonex.client.tv.presentation.presenter.profilewatching.ChooseInterestPresenter
import ru.valvonex.client.tv.presentation.view.profilewatching.ChooseInterestView
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.models.profilewatching.ChildSettingsData
import ru.valvonex.db.PersistCache
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.uikit.UiKitControlButton

class ChooseInterestFragment : BaseTvFragment<ViewDataBinding>(), ChooseInterestView, BackPressHandler {

    @Inject
    lateinit var mChooseInterestPresenter: ChooseInterestPresenter

    override fun initializeDaggerComponent() {
        val data = PersistCache.readFromArgs(arguments, "key_child_data",
                ChildSettingsData::class.java)
        DaggerChooseInterestComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .chooseInterestModule(ChooseInterestModule(data)).build().inject(this)
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_choose_interest
    }

    override fun onCreateView(binding: ViewDataBinding) {
        val layoutBinding = binding as FragmentChooseInterestBinding
        layoutBinding.saveButton.setOnClickListener {
            // Models are gathered from the button tags at click time, so the saved list carries
            // every checked flag the buttons have toggled; views without a model tag are skipped.
            mChooseInterestPresenter.onSaveButtonClicked(layoutBinding.chooseInterestsContainer.children.mapNotNull { it.tag as? LocalInterestModel }.toList())
        }

        // Initialized with no saved state once the save listener is set.
        mChooseInterestPresenter.initialize(null)
    }

    override fun handleBackPressed(): Boolean {
        mChooseInterestPresenter.onBackPressed()
        return true
    }

    override fun onAttachView() {
        mChooseInterestPresenter.bind(this)
    }

    override fun onDetachView() {
        mChooseInterestPresenter.mIsBinded = false
    }

    override fun onStartInner() {
        mChooseInterestPresenter.onStart()
    }

    override fun onDestroyView() {
        // Bitmaps are released before the view is torn down, while the container still holds the
        // buttons.
        val childCount = (mLayoutBinding as FragmentChooseInterestBinding).chooseInterestsContainer.childCount
        for (i in 0..childCount - 1) {
            val childAt = (mLayoutBinding as FragmentChooseInterestBinding).chooseInterestsContainer.getChildAt(i)
            if (childAt is UiKitControlButton) JustLoadCallback.clearBitmap(childAt.bgPictureDrawable)
        }
        super.onDestroyView()
    }

    /**
     * Rebuilds the container from scratch, so repeated calls do not stack entries; a null list
     * throws, and items that are not LocalInterestModel are skipped.
     */
    override fun setList(list: List<Any?>?) {
        (mLayoutBinding as FragmentChooseInterestBinding).chooseInterestsContainer.removeAllViews()
        for (o in list!!) {
            if (o is LocalInterestModel) {
                val button = UiKitControlButton(requireContext(), null, R.style.ChooseMonthControlButton, 6)
                button.caption = o.title
                button.tag = o
                button.setOnClickListener {
                    // The button flips its own state first and the model copies it, keeping the
                    // tag in step with what is shown.
                    button.setChecked(!button.mIsChecked)
                    o.isChecked = button.mIsChecked
                    mChooseInterestPresenter.onItemClicked(o)
                }
                // the picture is applied to the button on the UI thread once it is loaded
                ImageFetcher.getInstance().loadImage(o.imageUrl, JustLoadCallback { _, bitmap ->
                    button.post(ButtonBitmapRunnable(button, this, bitmap)) })
                (mLayoutBinding as FragmentChooseInterestBinding).chooseInterestsContainer.addView(button)
                // The params are read back after addView because the container supplies flexbox
                // params; setMargins takes left, top, right, bottom, so (0, spacing, spacing, 0)
                // puts spacing on the top and right only.
                val layoutParams = button.layoutParams as FlexboxLayout.LayoutParams
                layoutParams.setMargins(0, context!!.resources.getDimensionPixelSize(R.dimen.element_spacing_16), context!!.resources.getDimensionPixelSize(R.dimen.element_spacing_16), 0)
                // Stub entries get a fixed width from resources, while real interests wrap their
                // content.
                layoutParams.width = if (o.isStub) context!!.resources.getDimensionPixelSize(R.dimen.profiles_interest_stub_width) else ViewGroup.LayoutParams.WRAP_CONTENT
                button.layoutParams = layoutParams
                // Stubs cannot take focus, so focus movement passes over them.
                button.isFocusable = !o.isStub
            }
        }
        // Focus is requested only after all the new buttons are in place.
        setInitialFocus()
    }

    /**
     * The request is posted so it runs on a later UI-thread turn, after the views added in setList
     * are attached.
     */
    override fun setInitialFocus() {
        (mLayoutBinding as FragmentChooseInterestBinding).chooseInterestsContainer.let { container -> container.post(Runnable { container.requestFocus() }) }
    }
}
