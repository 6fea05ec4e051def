/*
 * Runs the profile-creation screen on TV. It builds a Dagger component from two boolean flags in
 * its arguments and injects the presenter. After that it mostly passes events along: input from
 * the text field, keyboard action key, checkbox and avatar button goes to the presenter unchanged.
 * The presenter sets labels, enabled states and images back through the view setters. The
 * presenter is bound on attach, initialized in onCreateView, started in onStartInner and marked
 * unbound on detach.
 */
package ru.valvonex.client.tv.ui.fragment.profilewatching

import android.graphics.Bitmap
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentProfileCreateBinding
import ru.valvonex.client.tv.di.profilewatching.CreateProfileModule
import ru.valvonex.client.tv.di.profilewatching.DaggerCreateProfileComponent
import ru.valvonex.client.tv.presentation.presenter.profilewatching.CreateProfilePresenter
import ru.valvonex.client.tv.presentation.view.profilewatching.CreateProfileView
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.tools.SimpleTextWatcher
import ru.valvonex.utils.ViewUtils

class CreateProfileFragment : BaseTvFragment<FragmentProfileCreateBinding>(),
    CreateProfileView {

    /**
     * Only inject(this) in initializeDaggerComponent assigns this, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mCreateProfilePresenter: CreateProfilePresenter

    override fun getLayoutID() = R.layout.fragment_profile_create

    override fun initializeDaggerComponent() {
        // A missing arguments bundle and a missing key both give false, so a plain launch builds
        // the module with (false, false).
        val isFakeChild = arguments?.getBoolean("key_is_fake_child", false) ?: false
        val isFakeAdult = arguments?.getBoolean("key_is_fake_adult", false) ?: false
        DaggerCreateProfileComponent.builder()
            .mainComponent(AppComponentHolder.getInstance().mMainComponent)
            .createProfileModule(CreateProfileModule(isFakeChild, isFakeAdult))
            .build()
            .inject(this)
    }

    override fun onAttachView() {
        mCreateProfilePresenter.bind(this)
    }

    override fun onCreateView(binding: FragmentProfileCreateBinding) {
        mCreateProfilePresenter.initialize()
        // Each keystroke sends the whole current text rather than the change, so the presenter can
        // check the name from scratch every time.
        binding.field.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mCreateProfilePresenter.onFieldChanged(s.toString())
            }
        })
        binding.keyboard.setActionKeyListener { mCreateProfilePresenter.onActionClick() }
        binding.checkbox.setOnCheckChangeListener { _, isChecked -> mCreateProfilePresenter.onCheckBoxChecked(isChecked) }
        binding.avatar.setOnClickListener { mCreateProfilePresenter.onAvatarButtonClicked() }
        // Posted rather than called directly, so the focus request waits until the view hierarchy
        // has been attached and processed.
        binding.keyboard.post { mLayoutBinding.keyboard.requestFocus() }
        showBackButton()
    }

    override fun onDetachView() {
        // This only clears the presenter's bound flag and disposes nothing here.
        mCreateProfilePresenter.mIsBinded = false
    }

    override fun onStartInner() {
        mCreateProfilePresenter.onStart()
        // This runs on every start, so coming back to the screen asks for focus on the text field,
        // even though onCreateView queued focus for the keyboard.
        mLayoutBinding.field.post { mLayoutBinding.field.requestFocus() }
    }

    override fun setActionTitle(title: String) {
        mLayoutBinding.keyboard.setActionKeyTitle(title)
    }

    override fun setActionEnabled(enable: Boolean) {
        mLayoutBinding.keyboard.setActionKeyEnabled(enable)
    }

    override fun setInitialFocus() {
        mLayoutBinding.keyboard.requestFocus()
    }

    override fun setAvatar(avatar: Bitmap) {
        mLayoutBinding.avatar.avatar.getProfileImageView().setImageBitmap(avatar)
    }

    override fun setAvatarTitle(name: String) {
        mLayoutBinding.avatar.setTitle(name)
        // Once a title is set, any text drawn on the avatar is cleared.
        mLayoutBinding.avatar.avatar.setText(null)
    }

    override fun setFieldPlaceholder(name: String) {
        mLayoutBinding.field.setPlaceholder(name)
    }

    override fun setDescription(value: String) {
        mLayoutBinding.description.text = value
    }

    override fun setCheckBoxTitle(title: String) {
        mLayoutBinding.checkbox.setTitle(title)
    }

    override fun setCheckBoxSubtitle(subtitle: String) {
        mLayoutBinding.checkbox.setSubtitle(subtitle)
    }

    override fun setCheckBoxVisible() {
        ViewUtils.setViewVisible(mLayoutBinding.checkbox, false)
    }

    override fun setCheckBoxEnabled(value: Boolean) {
        // Focusability follows the enabled state, so a disabled checkbox cannot take focus during
        // remote navigation.
        mLayoutBinding.checkbox.isEnabled = value
        mLayoutBinding.checkbox.isFocusable = value
    }

    override fun setCheckBoxChecked(checked: Boolean) {
        mLayoutBinding.checkbox.setChecked(checked, false)
    }

    companion object
}
