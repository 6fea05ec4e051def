/*
 * Binds profile avatar data onto avatar views. Each overload ends in the string-URL setAvatar,
 * which picks one of three outcomes: an asynchronous fetch of a sized image, a fallback drawable
 * resource, or a cleared, solid avatar. @JvmStatic lets Java code call these as static methods.
 */
package ru.valvonex.client.screens.bindingutils

import android.graphics.Bitmap

import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.uikit.UiKitAccountPlank
import ru.valvonex.uikit.avatar.UiKitAvatar
import ru.valvonex.uikit.avatar.UiKitAvatarUprightBlock

object AvatarViewBindings {

    @JvmStatic
    public fun setAvatar(avatar: UiKitAvatar, profileAvatar: ProfileAvatar?, noAvatarResId: Int?) {
        val avatarImage = profileAvatar?.image
        val imageUrl = avatarImage?.url
        // When profileAvatar is null, the URL and the solid flag are both null, so the call falls
        // through to the resource or clear branch.
        setAvatar(avatar, imageUrl, profileAvatar?.isSolid(), noAvatarResId)
    }

    @JvmStatic
    public fun setAvatar(block: UiKitAvatarUprightBlock, profileAvatar: ProfileAvatar?, noAvatarResId: Int?) {
        AvatarViewBindings.setAvatar(block.avatar, profileAvatar, noAvatarResId)
    }

    @JvmStatic
    public fun setAvatar(uiKitAvatar: UiKitAvatar, avatarImage: String?, isSolid: Boolean?, noAvatarResId: Int?) {
        // The request path is "<url>/124x124/" followed by
        // PosterUtils.getImageCompressionLevel(true). For example, "u" becomes "u/124x124/" plus
        // that level. A null avatarImage leaves finalImage null.
        val finalImage = avatarImage?.let { "$avatarImage/124x124/"+ PosterUtils.getImageCompressionLevel(true) }
        if (finalImage != null) {
            finalImage.let {
                val profileImageView = uiKitAvatar.getProfileImageView()
                val callback: ApplyImageToViewCallback = object : ApplyImageToViewCallback(profileImageView) {
                    override fun onTaskFinished(bitmap: Bitmap?, key: String?, fromCache: Boolean) {
                        super.onTaskFinished(bitmap, key, fromCache)
                        // The solid flag is set only after the fetch task finishes and the base
                        // callback has applied the bitmap. A null isSolid counts as false.
                        uiKitAvatar.setAvatarSolid(isSolid == true)
                    }
                }
                ImageFetcher.getInstance().loadImage(finalImage, callback)
            }
        } else if ((noAvatarResId ?: 0) > 0) {
            uiKitAvatar.setAvatarImageResource(noAvatarResId!!)
        } else {
            // Clears the view's bitmap so that no earlier image stays shown, then marks the avatar
            // solid.
            ApplyImageToViewCallback.clearBitmapAndRecycle(uiKitAvatar.getProfileImageView())
            uiKitAvatar.setAvatarSolid(true)
        }
    }

    @JvmStatic
    public fun setAccountPlankAvatar(uiKitAccountPlank: UiKitAccountPlank, profileAvatar: ProfileAvatar?) {
        // Passing -1 means there is no fallback resource, so a missing avatar clears the view.
        AvatarViewBindings.setAvatar(uiKitAccountPlank.avatarView, profileAvatar, -1)
    }
}
