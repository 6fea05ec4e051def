/*
 * Binds LocalMenuModel entries onto menu cards sized by the column count. When requested, the
 * avatar is first set from the title. If avatarUrl is present, an image is also loaded through
 * ImageFetcher. Only when the URL is null or blank does the card get an icon and caption. Bulb and
 * checked state are set on every bind.
 */
package ru.valvonex.client.arch.uicomponent.presenter

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import ru.valvonex.auth.UserController
import ru.valvonex.client.arch.model.LocalMenuModel
import ru.valvonex.client.arch.uicomponent.card.MenuCardView
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.imagefetcher.JustLoadCallback

class MenuViewPresenter(
    context: Context,
    private val columnCount: Int,
    private val userController: UserController
) : BaseCardPresenter<MenuCardView, LocalMenuModel>(context) {
    override fun onCreateView(): MenuCardView = MenuCardView(context, columnCount)

    override fun onBindViewHolder(view: ViewGroup, model: Any?) {
        val localMenuModel = model as LocalMenuModel
        val menuCardView = view as MenuCardView

        if (localMenuModel.isNeedShowAvatarText) {
            menuCardView.setAvatar(localMenuModel.title)
        }

        val url = localMenuModel.avatarUrl

        if (url != null) {
            // The load is asynchronous; when the bitmap arrives, it replaces any text avatar set
            // above. A null bitmap is passed on as null.
            ImageFetcher.getInstance().loadImage(url, JustLoadCallback { _, bitmap ->
                menuCardView.setAvatar(bitmap?.let { BitmapDrawable(menuCardView.resources, it) })
            })
        }

        val avatarUrl = localMenuModel.avatarUrl

        // A blank but non-null URL still starts the load above, and it also gets this icon
        // fallback.
        if (avatarUrl == null || avatarUrl.isBlank()) {
            // A missing icon is passed as resource id 0.
            menuCardView.setIcon(localMenuModel.icon ?: 0)
            menuCardView.setCaption(localMenuModel.title)
        }

        menuCardView.setHasBulb(localMenuModel.isBulbVisible)
        menuCardView.setChecked(localMenuModel.isSelected)
    }

    override fun onUnbindViewHolder(viewHolder: ViewGroup) {
        val menuCardView = viewHolder as MenuCardView
        menuCardView.unbind()
    }
}
