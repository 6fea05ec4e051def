/*
 * Binds profile entries to AvatarUprightCardView cards, choosing by profile type among a real or
 * fake child profile, an add-profile card and a non-focusable stub. Avatars load asynchronously.
 * The presenter therefore records in boundModels which model each view last received, and applies
 * a bitmap only if the view still holds the model that requested it.
 */
package ru.valvonex.client.tv.ui.components.presenter.profilewatching

import ru.valvonex.client.R

import android.content.Context
import android.view.ViewGroup
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileModel
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileType
import ru.valvonex.client.tv.ui.components.card.profilewatching.AvatarUprightCardView
import ru.valvonex.client.utils.UserUtils
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.profile.ProfileType
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.uikit.poster.UiKitTextBadge
import ru.valvonex.utils.ResourceUtils
import java.util.WeakHashMap

class AvatarUprightViewPresenter(context: Context) : BaseCardPresenter<AvatarUprightCardView, LocalProfileModel>(context) {

    /**
     * Weak keys let discarded card views be garbage-collected without being removed here; each
     * bind overwrites the view's entry.
     */
    private val boundModels = WeakHashMap<AvatarUprightCardView, LocalProfileModel>()

    override fun onCreateView(): AvatarUprightCardView {
        return AvatarUprightCardView(context)
    }

    override fun onBindViewHolder(cardView: ViewGroup, data: Any?) {
        val model = data as LocalProfileModel
        val view = cardView as AvatarUprightCardView
        // Recorded before any branch, so even a NEW or stub bind invalidates an image load still
        // pending from an earlier profile on this view.
        boundModels[view] = model
        val profileType = model.profileType
        val title = model.title
        when (profileType) {
            LocalProfileType.PROFILE -> {
                view.isFocusable = true
                view.showAvatar()
                view.setTitle(title)
                // A fake child gets the bundled child drawable and no badge, and no network load
                // is started.
                if (model.isFakeChild) {
                    view.setAvatarSolid(false)  // Задаем стандартную картинку
                    ResourceUtils.getDrawable(context, R.drawable.child_avatar_drawable)?.let {
                        view.setAvatar(it)
                    }
                    view.setTextBadgeTitle(null, null)
                } else {
                    val profile = model.model as Profile?
                    profile?.let {
                        val solid = it.avatar_info?.isSolid() == true
                        view.setAvatarSolid(solid)
                        val resources = context.resources
                        // The master badge takes precedence, so a master profile of CHILD kind
                        // still shows it.
                        if (it.isMaster) {
                            view.setTextBadgeTitle(resources.getString(R.string.master_badge_title), UiKitTextBadge.Style.RIGAN)
                        } else if (it
                                .kind === ProfileType.CHILD) {
                            view.setTextBadgeTitle(resources.getString(R.string.child_badge_title), UiKitTextBadge.Style.HITH)
                        } else {
                            view.setTextBadgeTitle(null, null)
                        }
                    }
                    ImageFetcher.getInstance().loadImage(UserUtils.getAvatarUrl(profile, "/248x248/"), JustLoadCallback { _, bitmap ->
                        if (boundModels[view] === model) {
                            view.setAvatar(bitmap)
                        }
                    })
                }
            }
            LocalProfileType.NEW -> {
                view.isFocusable = true
                view.showAddMore()
                view.setTitle(title)
            }
            else -> {
                view.isFocusable = false
                view.showStub()
            }
        }
    }
}
