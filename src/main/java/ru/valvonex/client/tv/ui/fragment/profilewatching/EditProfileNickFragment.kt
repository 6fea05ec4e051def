/*
 * Shows a screen for editing a profile's nickname and passes input between its views and an
 * injected presenter. initializeDaggerComponent reads the Profile from the fragment arguments and
 * builds a component that fills mPresenter, so it must run before onAttachView and onCreateView
 * use the presenter. Edits to the text field and presses of the keyboard's action key go to the
 * presenter. The presenter calls back through the EditProfileNickView methods to set the avatar,
 * placeholder, field text and the action key's title and enabled state.
 */
package ru.valvonex.client.tv.ui.fragment.profilewatching

import android.graphics.Bitmap
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentProfileEditNickBinding
import ru.valvonex.client.tv.di.profilewatching.DaggerEditProfileComponent
import ru.valvonex.client.tv.di.profilewatching.EditProfileModule
import ru.valvonex.client.tv.presentation.presenter.profilewatching.EditProfileNickPresenter
import ru.valvonex.client.tv.presentation.view.profilewatching.EditProfileNickView
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.models.profile.Profile
import ru.valvonex.db.PersistCache
import ru.valvonex.tools.SimpleTextWatcher
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.uikit.UiKitKey
import ru.valvonex.uikit.UiKitKeyboard

@StabilityInferred(parameters = 0)
class EditProfileNickFragment : BaseTvFragment<FragmentProfileEditNickBinding>(), EditProfileNickView {
    
    /**
     * Filled by component.inject; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: EditProfileNickPresenter

    override fun initializeDaggerComponent() {
        // The profile stored under "key_profile" goes into EditProfileModule, so the injected
        // presenter works on that profile.
        val profile = PersistCache.readFromArgs(arguments, "key_profile", Profile::class.java)
        val component = DaggerEditProfileComponent.builder()
            .mainComponent(AppComponentHolder.getInstance().mMainComponent)
            .editProfileModule(EditProfileModule(profile))
            .build()
        component.inject(this)
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_profile_edit_nick
    }

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun onCreateView(binding: FragmentProfileEditNickBinding) {
        val layoutBinding = mLayoutBinding
        layoutBinding.field.addTextChangedListener(
            object : SimpleTextWatcher() {
                // Each change sends the whole current text, not just the changed range, so the
                // presenter always sees the full value.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    mPresenter.onFieldChanged(s.toString())
                }
            }
        )

        // The key argument is ignored, so a press of the action key always calls onActionClick.
        val actionKeyListener = UiKitKeyboard.ActionKeyListener { key: UiKitKey? ->
            mPresenter.onActionClick()
        }

        val keyboard = layoutBinding.keyboard
        keyboard.setActionKeyListener(actionKeyListener)
        // Posting delays the focus request until the queued message runs, after this setup pass on
        // the UI thread has finished.
        keyboard.post(Runnable {
            keyboard.requestFocus()
        })

        // Runs after both listeners are attached, so whatever the presenter pushes back lands on a
        // fully wired field and keyboard.
        mPresenter.initialize()
    }

    override fun setActionEnabled(enabled: Boolean) {
        mLayoutBinding.keyboard.setActionKeyEnabled(enabled)
    }

    override fun setActionTitle(title: String) {
        mLayoutBinding.keyboard.setActionKeyTitle(title)
    }

    override fun onDetachView() {
        // Detaching only clears the presenter's bound flag.
        mPresenter.mIsBinded = false
    }

    override fun onDestroyView() {
        val avatar = mLayoutBinding.avatarImage
        // The avatar bitmap is released before the base class tears down the view, while the image
        // view can still be reached through the binding.
        JustLoadCallback.clearBitmap(avatar.getDrawable())
        super.onDestroyView()
    }

    override fun setAvatar(bitmap: Bitmap) {
        mLayoutBinding.avatarImage.setImageBitmap(bitmap)
    }

    override fun setFieldPlaceholder(placeholder: String) {
        mLayoutBinding.field.setPlaceholder(placeholder)
    }

    override fun setFieldText(text: String) {
        mLayoutBinding.field.text = text
    }

    companion object
}
