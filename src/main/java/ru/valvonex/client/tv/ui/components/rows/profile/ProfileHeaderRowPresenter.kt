/*
 * Binds a ProfileHeaderRow into one of three blocks: a login prompt for unauthorized users, a
 * gallery of profile avatars with an edit-profile button, or a user block with name, email and
 * phone. The choice of block depends on mIsAuthorized and mIsNeedShowProfiles. Each branch hides
 * the other blocks, because view holders are reused. Avatar bitmaps load asynchronously through
 * ImageFetcher and are recycled on unbind. Clicks are passed on to three nullable listener
 * properties, which are read at click time.
 */
package ru.valvonex.client.tv.ui.components.rows.profile

import androidx.databinding.ViewDataBinding
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat

import javax.inject.Inject

import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.RowProfileHeaderBinding
import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseRowPresenter
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileModel
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileType
import ru.valvonex.client.tv.ui.fragment.profile.ProfileFragment
import ru.valvonex.client.utils.UserUtils
import ru.valvonex.models.profile.Profile
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.uikit.avatar.UiKitAvatarPillar
import ru.valvonex.utils.ViewUtils

class ProfileHeaderRowPresenter @Inject constructor() : BaseRowPresenter<RowProfileHeaderBinding, ProfileHeaderRow>() {

    /**
     * Each bound lambda reads its property only when clicked, so these listeners can be set after
     * binding, and a null one makes the click a no-op.
     */
    var mOnLoginListener: View.OnClickListener? = null
    var mOnChangeProfileListener: View.OnClickListener? = null
    var mProfileClickListener: ProfileFragment.ProfileClickListener? = null

    override fun getLayoutId(): Int = R.layout.row_profile_header

    override fun onBindViewHolder(binding: RowProfileHeaderBinding, row: ProfileHeaderRow) {
        val headerModel = row.profileHeaderModel
        // A missing model hides all three blocks, leaving only the container.
        if (headerModel == null) {
            ViewUtils.setViewVisible(binding.userBlock, false)
            ViewUtils.setViewVisible(binding.profilesBlock, false)
            ViewUtils.setViewVisible(binding.loginBlock, false)
        } else {
            if (headerModel.mIsAuthorized) {
                val context = binding.root.context

                // Authorized users get a colored background. The unauthorized branch resets it to
                // transparent, so every bind sets it explicitly.
                binding.contentContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.profile_header_bg_authorized))

                val needShowProfiles: Boolean = headerModel.mIsNeedShowProfiles
                val userName: String = headerModel.mUserName
                val profilesBlock = binding.profilesBlock
                val userBlock = binding.userBlock

                // In profile mode, the avatars are listed and the user's name appears only as the
                // edit button's subtitle. Otherwise the user block shows name, email and phone.
                if (needShowProfiles) {
                    val gallery = binding.profilesGallery
                    var i = 0
                    val childCount = gallery.childCount
                    // Walks gallery child indexes from 0 up to childCount and stops once the index
                    // equals childCount. Children that are not UiKitAvatarPillar are skipped. The
                    // child at index i is paired with mProfiles[i], so the gallery's child order
                    // and the profile list order must line up.
                    while (i >= 0) {
                        val childAt = gallery.getChildAt(i)
                        if (childAt is UiKitAvatarPillar) {
                            val avatarPillar: UiKitAvatarPillar = childAt
                            // The cast requires each paired entry in mProfiles to be a
                            // LocalProfileModel; any other type throws ClassCastException.
                            val profile: LocalProfileModel = headerModel.mProfiles[i] as LocalProfileModel

                            avatarPillar.isChecked = profile.isActive
                            val stubType = LocalProfileType.STUB
                            val profileType = profile.profileType
                            // Stub entries are shown but are neither enabled nor focusable, so
                            // focus skips them.
                            val isNotStub = profileType != stubType
                            avatarPillar.isEnabled = isNotStub
                            avatarPillar.isFocusable = isNotStub
                            avatarPillar.setTitle(profile.title)
                            val avatar = avatarPillar.avatar
                            val profileModel = profile.model as Profile?
                            var avatarSolid = false
                            // A null anywhere along the model, avatar_info or isSolid chain leaves
                            // avatarSolid at false.
                            val solid = profileModel?.avatar_info?.isSolid
                            if (solid != null) {
                                avatarSolid = solid
                            }
                            avatar.setAvatarSolid(avatarSolid)
                            // The when covers every LocalProfileType case, mapping each one to a
                            // pillar type.
                            val type = when (profileType) {
                                LocalProfileType.PROFILE -> UiKitAvatarPillar.Type.AVATAR
                                LocalProfileType.NEW -> UiKitAvatarPillar.Type.ADD_MORE
                                LocalProfileType.STUB -> UiKitAvatarPillar.Type.STUB
                            }
                            avatarPillar.setAvatarPillarType(type)

                            // Подготавливаем URL аватарки и скачиваем его.
                            val url = UserUtils.getAvatarUrl(profileModel, "/96x96/")
                            // Clearing the image view when there is no URL keeps a reused pillar
                            // from showing a previous profile's avatar.
                            if (url == null || url.isEmpty()) {
                                ApplyImageToViewCallback.clearBitmapAndRecycle(avatarPillar.avatar.getProfileImageView())
                            } else {
                                // The bitmap is applied in the callback, after bind has returned.
                                // A null bitmap leaves the current image unchanged.
                                ImageFetcher.getInstance()
                                    .loadImage(
                                        url,
                                        JustLoadCallback { _, bitmap ->
                                            // Результат загрузки
                                            if (bitmap != null)
                                                avatarPillar.avatar.getProfileImageView().setImageBitmap(bitmap)
                                        }
                                    )
                            }

                            // The whole LocalProfileModel is handed to the ProfileFragment
                            // listener, which decides what the click means.
                            avatarPillar.setOnClickListener { v ->
                                // The new-profile entry is told apart by its type.
                                mProfileClickListener?.profileClicked(v, profile)
                            }
                        }
                        if (i == childCount) {
                            break
                        }
                        i++
                    }

                    // Names of 17 characters or more are cut to 17 and get "..." appended. For
                    // example, a 20-character name becomes its first 17 characters plus "...", and
                    // a name of exactly 17 still gains the ellipsis.
                    val maxUserName = 17
                    val userNameStringBuilder = if (userName.length >= maxUserName) {
                        userName.substring(0, maxUserName) + "..."
                    } else userName

                    binding.editProfileButton.also {
                        it.setSubtitle(userNameStringBuilder)
                        it.setOnClickListener { view ->
                            mOnChangeProfileListener?.onClick(view)
                        }
                    }
                    ViewUtils.setViewVisible(userBlock, false)
                    ViewUtils.setViewVisible(profilesBlock, true)
                } else {
                    binding.userName.text = userName
                    val userEmail = headerModel.mUserEmail
                    // The confirmation hint appears only for a non-empty email with
                    // mIsEmailConfirmed false. An empty or null email hides it whatever the flag
                    // says.
                    val confirmed =
                        !TextUtils.isEmpty(userEmail) && !headerModel.mIsEmailConfirmed
                    ViewUtils.setViewVisible(binding.confirmationText, confirmed)
                    val userEmailVisibility = binding.userEmail
                    userEmailVisibility.text = userEmail
                    // Email and phone are each hidden when null or empty, the same check the
                    // footer uses.
                    ViewUtils.setViewVisible(userEmailVisibility, !TextUtils.isEmpty(userEmail))
                    val userPhoneVisibility = binding.userPhone
                    val userPhone = headerModel.mUserPhone
                    userPhoneVisibility.text = userPhone
                    ViewUtils.setViewVisible(userPhoneVisibility, !TextUtils.isEmpty(userPhone))
                    ViewUtils.setViewVisible(userBlock, true)
                    ViewUtils.setViewVisible(profilesBlock, false)
                }
                // The login block is hidden in both authorized layouts.
                ViewUtils.setViewVisible(binding.loginBlock, false)
            } else {
                binding.contentContainer.setBackgroundColor(Color.TRANSPARENT)
                ViewUtils.setViewVisible(binding.userBlock, false)
                ViewUtils.setViewVisible(binding.profilesBlock, false)
                ViewUtils.setViewVisible(binding.loginBlock, true)
                ViewUtils.setViewVisible(binding.loginButtonSubtitle, true)
                // The login button is wired only in the unauthorized branch, and
                // onUnbindRowViewHolder clears it again.
                binding.loginButton.setOnClickListener { v -> mOnLoginListener?.onClick(v) }
            }
        }
    }

    /**
     * Replaces the root's layout params with full width and the height from
     * R.dimen.profile_header_height, so header rows share one fixed height.
     */
    override fun onCreateViewHolder(binding: RowProfileHeaderBinding) {
        binding as RowProfileHeaderBinding
        val headerHeight =
            binding.root.context.resources.getDimensionPixelSize(R.dimen.profile_header_height)

        binding.root.apply {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight)
        }
    }

    /**
     * Detaches the edit and login listeners and clears the name. It then recycles each avatar
     * pillar's bitmap using the same index walk as binding, so a reused row does not keep loaded
     * avatars.
     */
    override fun onUnbindRowViewHolder(binding: RowProfileHeaderBinding) {
        binding.editProfileButton.setOnClickListener(null)
        binding.loginButton.setOnClickListener(null)
        binding.userName.text = null
        val gallery = binding.profilesGallery
        var i = 0
        val childCount = gallery.childCount
        while (i >= 0) {
            val childAt = gallery.getChildAt(i)
            if (childAt is UiKitAvatarPillar) {
                ApplyImageToViewCallback.clearBitmapAndRecycle(childAt.avatar.getProfileImageView())
            }
            if (i == childCount) {
                break
            }
            i++
        }
    }
}
