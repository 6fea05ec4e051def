/*
 * Runs the profile-editing screen. The profile to edit is read from the fragment arguments and
 * passed to a Dagger module, which supplies the injected presenter. Clicks on the remove, name,
 * age and avatar controls go straight to the presenter, which answers through the view setters.
 * onRemoveButtonClick shows a confirmation dialog, and each of its three outcomes reports back to
 * the presenter. The presenter is bound on attach, started and disposed along with the fragment's
 * start and stop, and marked unbound on detach.
 */
package ru.valvonex.client.tv.ui.fragment.profilewatching

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentProfileEditBinding
import ru.valvonex.client.tv.di.profilewatching.DaggerEditProfileComponent
import ru.valvonex.client.tv.di.profilewatching.EditProfileModule
import ru.valvonex.client.tv.presentation.presenter.profilewatching.EditProfilePresenter
import ru.valvonex.client.tv.presentation.view.profilewatching.EditProfileView
import ru.valvonex.client.tv.ui.components.dialog.base.OnCancelListener
import ru.valvonex.client.tv.ui.components.dialog.profilewatching.RemoveProfileDialog
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.models.profile.Profile
import ru.valvonex.db.PersistCache
import ru.valvonex.uikit.avatar.UiKitAvatar
import ru.valvonex.utils.ViewUtils

class EditProfileFragment : BaseTvFragment<FragmentProfileEditBinding>(),
    EditProfileView {

    lateinit var mPresenter: EditProfilePresenter
    /**
     * The avatar lives in the header rather than the main binding, so inflateHeader assigns it.
     * Calling setAvatar or setAvatarText before that throws UninitializedPropertyAccessException.
     */
    lateinit var mAvatar: UiKitAvatar

    override fun getLayoutID() = R.layout.fragment_profile_edit

    override fun inflateHeader(inflater: LayoutInflater, parent: FrameLayout?): View {
        // With attachToRoot true and a non-null parent, inflate returns the parent rather than the
        // new layout, so the avatar lookup searches the whole parent.
        val header = inflater.inflate(R.layout.partial_header_profile_edit, parent, true)
        mAvatar = header.findViewById<UiKitAvatar>(R.id.avatar)
        return header
    }

    override fun initializeDaggerComponent() {
        // The profile is restored from the arguments under key_profile and becomes the module's
        // input, so the screen edits whatever profile the caller stored there.
        val profile = PersistCache.readFromArgs(arguments, "key_profile", Profile::class.java)
        DaggerEditProfileComponent.builder()
            .mainComponent(AppComponentHolder.getInstance().mMainComponent)
            .editProfileModule(EditProfileModule(profile))
            .build()
            .inject(this)
    }

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun onStartInner() {
        mPresenter.onStart()
    }

    override fun onStopInner() {
        // This runs on every stop, and onStart runs on every start, so the presenter goes through
        // repeated dispose and start cycles while the fragment stays alive.
        mPresenter.dispose()
    }

    override fun onCreateView(binding: FragmentProfileEditBinding) {
        binding.removeButton.setOnClickListener { mPresenter.onRemoveProfileClick() }
        binding.changeProfileName.setOnClickListener { mPresenter.onEditProfileNickClicked() }
        binding.changeAge.setOnClickListener { mPresenter.onChangeAgeClicked() }
        binding.changeAvatar.setOnClickListener { mPresenter.onChangeAvatarClicked() }
        mPresenter.initialize()
    }

    override fun onDetachView() {
        mPresenter.mIsBinded = false
    }

    override fun setProfileName(name: String) {
        // The caption is fixed text; only the aside shows the profile's name.
        mLayoutBinding.changeProfileName.title = resources.getString(R.string.edit_profile_name_caption)
        mLayoutBinding.changeProfileName.aside = name
    }

    override fun setEnabledRemoveButton(isEnabled: Boolean) {
        mLayoutBinding.removeButton.isEnabled = isEnabled
        mLayoutBinding.removeButton.isFocusable = isEnabled

        // The explanation is shown exactly when the button is disabled. For example,
        // isEnabled=false makes removeButtonDesc visible and the button unfocusable.
        ViewUtils.setViewVisible(mLayoutBinding.removeButtonDesc, !isEnabled)
    }

    override fun showSetAgeButton() {
        ViewUtils.setViewVisible(mLayoutBinding.changeAge, true)
    }

    override fun setAvatar(avatar: Bitmap) {
        mAvatar.getProfileImageView().setImageBitmap(avatar)
    }

    override fun setAvatarText(text: String?) {
        mAvatar.setText(text)
    }

    /**
     * Each outcome reaches the presenter separately: the left button calls onBackDialogClick, the
     * right button calls onRemoveDialogClick, and the cancel listener calls onCancelDialogClick.
     */
    override fun onRemoveButtonClick() {
        val builder = RemoveProfileDialog.Builder(requireContext())
            .setTitle(R.string.edit_profile_remove_dialog_title)
            .setSubtitle()
            .setLeftButton(R.string.edit_profile_remove_dialog_cancel) { mPresenter.onBackDialogClick() }
            .setRightButton(R.string.edit_profile_remove_dialog_ok) { mPresenter.onRemoveDialogClick() }
        builder.cancelListener = object : OnCancelListener {
            override fun onCancel() {
                mPresenter.onCancelDialogClick()
            }
        }
        // The cast throws ClassCastException if build() returns any other dialog type.
        val dialog = builder.self().build() as RemoveProfileDialog
        dialog.show()
    }

    companion object
}
