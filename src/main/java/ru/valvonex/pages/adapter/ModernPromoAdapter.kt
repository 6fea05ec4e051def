/*
 * Displays promo items in a list that scrolls without end whenever it holds two or more items,
 * mapping each virtual position back to a real item by remainder. The nested Delegate does all
 * binding for a ModernPromoItemState. It sets the state on the binding and, when a title image is
 * present, caps the title view's size and requests a resized copy of that image. It then loads the
 * background image by device type and adds icons to up to three shield text views. On recycle it
 * releases the bitmaps of both image views.
 */
package ru.valvonex.pages.adapter

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.ModernPromoItemState
import ru.valvonex.screen.databinding.PagesModernPromoItemBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.uikit.utils.SoleaLoader
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ScreenUtils
import kotlin.math.sqrt
import androidx.databinding.ViewDataBinding
import ru.valvonex.models.screen.state.SectionItemScreenState

class ModernPromoAdapter : BaseLoadableAdapter<PagesModernPromoItemBinding, ModernPromoItemState>(Delegate()) {

    /**
     * With zero or one item the real count is returned. With two or more, Integer.MAX_VALUE
     * positions are reported so the list never reaches an end, and getRealPosition folds each
     * position back into the real range.
     */
    override fun getItemCount(): Int = if (realItemsCount <= 1) realItemsCount else Integer.MAX_VALUE

    /**
     * Maps a virtual position onto an item index by remainder. With 3 real items, position 7 gives
     * 1 and position 3 gives 0.
     */
    override fun getRealPosition(position: Int) = position % realItemsCount

    /**
     * applyState casts its arguments straight to PagesModernPromoItemBinding and
     * ModernPromoItemState, so a binding or state of any other type fails at runtime.
     */
    internal class Delegate : BindingDelegate<PagesModernPromoItemBinding, ModernPromoItemState>(PagesModernPromoItemBinding::class.java, ModernPromoItemState::class.java) {

        override fun applyState(binding: ViewDataBinding?, state: SectionItemScreenState?, position: Int) {
            binding as PagesModernPromoItemBinding
            val screenState = state as ModernPromoItemState
            binding.setState(screenState)
            val simpleTitleImageUrl = screenState.simpleTitleImageUrl
            val parentLayoutRoot: View = binding.root
            // Everything in this block runs only when the state has a title image descriptor;
            // without one the title image view is not touched here.
            simpleTitleImageUrl?.let {
                val context = parentLayoutRoot.context
                val widthDp = ResourceUtils.pxToDp(context.resources.displayMetrics.widthPixels,
                        context)
                // Picks the largest allowed title box from the screen width in dp, testing
                // breakpoints from widest down. On the two phone branches the width is not a fixed
                // value: it is the grid margin plus two column widths, each computed with 5 as the
                // argument, converted to dp. The height still comes from the matching
                // TitleMaxParams entry.
                val sizes: Pair<Float, Float> = when {
                    widthDp >= TitleResizeHelper.TitleMaxParams.TABLET_LARGE.screenWidthDp ->
                        Pair(TitleResizeHelper.TitleMaxParams.TABLET_LARGE.maxWidth.toFloat(),
                                TitleResizeHelper.TitleMaxParams.TABLET_LARGE.maxHeight.toFloat())

                    widthDp >= TitleResizeHelper.TitleMaxParams.TABLET_SMALL.screenWidthDp ->
                        Pair(TitleResizeHelper.TitleMaxParams.TABLET_SMALL.maxWidth.toFloat(),
                                TitleResizeHelper.TitleMaxParams.TABLET_SMALL.maxHeight.toFloat())

                    widthDp >= TitleResizeHelper.TitleMaxParams.MOBILE_LARGE.screenWidthDp ->
                        Pair(ResourceUtils.pxToDp(GridHelper.getMarginBetweenColumns(5, context) + 2 *
                                GridHelper.getColumnWidth(5, context),
                                context),
                                TitleResizeHelper.TitleMaxParams.MOBILE_LARGE.maxHeight.toFloat())

                    else ->
                        Pair(ResourceUtils.pxToDp(GridHelper.getMarginBetweenColumns(5, context) + 2 *
                                GridHelper.getColumnWidth(5, context),
                                context),
                                TitleResizeHelper.TitleMaxParams.MOBILE_SMALL.maxHeight.toFloat())
                }
                val image = binding.titleImage
                // The limits are converted back to pixels because maxWidth and maxHeight on an
                // ImageView are pixel values.
                image.maxWidth = ResourceUtils.dipToPx(image.context, sizes.first)
                image.maxHeight = ResourceUtils.dipToPx(image.context, sizes.second)

                val imageH = ResourceUtils.pxToDp(simpleTitleImageUrl.height, image.context)
                val imageW = ResourceUtils.pxToDp(simpleTitleImageUrl.width, image.context)
                // A zero width or height gives null, which avoids dividing by zero in the aspect
                // ratio and sends the load to the fixed-height fallback.
                val newSizes = when {
                    imageW == 0f || imageH == 0f -> null
                    else -> parentLayoutRoot.context.let {
                        // w is the square root of 32 × screen width in dp × aspect ratio, and h is
                        // w × the inverse ratio. So w × h is about 32 × screen width in dp and the
                        // image keeps its proportions. Example: 360 dp screen, 400×100 dp image:
                        // 32 × 360 × 4 = 46080, w = 214, h = 53.
                        val maxApproxSize = 32 * ResourceUtils.pxToDp(it.resources.displayMetrics.widthPixels, it) * imageW / imageH
                        val additionalMultiplier = imageH.toDouble() / imageW
                        val w = sqrt(maxApproxSize.toDouble()).toInt()
                        val h = (w * additionalMultiplier).toInt()
                        Pair(w, h)
                    }
                }
                // When newSizes is null, the elvis branch loads the URL with a fixed "/x200/" or
                // "/x124/" suffix, chosen by whether the window is at least 600dp wide.
                newSizes?.let { (width, height) ->
                    val imageWidthPx = ResourceUtils.dipToPx(image.resources, width.toFloat())
                    val imageHeightPx = ResourceUtils.dipToPx(image.resources, height.toFloat())
                    // Requests the image at the computed pixel size by appending "width x height/"
                    // and the compression level to the URL; a null URL is passed on as null.
                    ImageFetcher.getInstance()
                            .loadImage(simpleTitleImageUrl.url?.let { url ->
                                "$url/${imageWidthPx}x$imageHeightPx/" + PosterUtils.getImageCompressionLevel(true)
                            },
                                    object : ApplyImageToViewCallback(image) {
                                        // initSizes runs before the superclass builds the cache
                                        // key, so the key is produced after the requested pixel
                                        // sizes are set on the callback.
                                        override fun provideCacheKey(): String? {
                                            initSizes(imageWidthPx, imageHeightPx)
                                            return super.provideCacheKey()
                                        }
                                    })
                } ?: ImageFetcher.getInstance().loadImage(
                        simpleTitleImageUrl.url?.let { url ->
                            url + (if (ScreenUtils.isWindowWidth600dp(image.resources)) "/x200/"
                                    else "/x124/") + PosterUtils.getImageCompressionLevel(true)
                        },
                        ApplyImageToViewCallback(image))
            }
            // A boolean resource decides between the landscape URL and the regular one. This
            // background load runs whether or not a title image exists.
            val imageUrl = if (parentLayoutRoot.context.resources.getBoolean(ru.valvonex.pages.R.bool.pages__is_tablet)) {
                screenState.landImageUrl
            } else {
                screenState.imageUrl
            }
            ImageFetcher.getInstance().loadImage(imageUrl, ApplyImageToViewCallback(binding.image))

            // Each shield view is decorated only when its text is non-empty; when the text is
            // empty this method leaves the view as it was.
            val showShieldText = !screenState.shieldText.isNullOrEmpty()
            if (showShieldText) {
                val shieldText = screenState.shieldText?.let { text ->
                    SpannableString(text).apply {
                        // The colour is resolved lazily, so the lookup happens only if the text
                        // contains at least one bullet, and then just once.
                        val color by lazy { binding.root.context.getColor(ru.valvonex.uikit.R.color.base_solea_header_medium) }
                        // Bullet characters get their own colour
                        text.forEachIndexed { i, char ->
                            if (char == '\u2022')
                                setSpan(ForegroundColorSpan(color), i, i + 1, 0)
                        }
                    }
                }
                val shieldTextVc = binding.shieldText
                shieldTextVc.text = shieldText
                val shieldIconDrawable = ContextCompat.getDrawable(shieldTextVc.context, ide.ivi.ui_resources.R.drawable.ic_solea_battle)
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to a
                // square of this pixel size first. Without this the bounds would stay empty and
                // the icon would not appear.
                val iconSideDp = shieldTextVc.resources.getDimensionPixelSize(ide.ivi.ui_resources.R.dimen.ivi_size_small_icon)
                shieldIconDrawable?.setBounds(0, 0, iconSideDp, iconSideDp)
                shieldTextVc.setCompoundDrawables(shieldIconDrawable, null, null, null)
            }

            val showMatchShieldText = !screenState.matchShieldText.isNullOrEmpty()
            if (showMatchShieldText) {
                val matchShieldTextVc = binding.matchShieldText
                // The icon reaches the view only through the listener, so bounds are set there for
                // the same reason. A null drawable leaves the left compound slot empty.
                SoleaLoader.load(matchShieldTextVc.context, SoleaItem(SoleaTypedItem.fireActive_16, SoleaColors.bypass), true,
                    SoleaLoader.UiKitIconLoadListener { drawable ->
                        val iconSideDp = matchShieldTextVc.resources.getDimensionPixelSize(ide.ivi.ui_resources.R.dimen.ivi_size_small_icon)
                        drawable?.setBounds(0, 0, iconSideDp, iconSideDp)
                        matchShieldTextVc.setCompoundDrawables(drawable, null, null, null)
                    })
            }

            val showDateShieldText = !screenState.dateShieldText.isNullOrEmpty()
            if (showDateShieldText) {
                val dateShieldTextVc = binding.dateShieldText
                // Same steps as the match shield, with a different icon and colour.
                SoleaLoader.load(dateShieldTextVc.context, SoleaItem(SoleaTypedItem.date_12, SoleaColors.green), true,
                    SoleaLoader.UiKitIconLoadListener { drawable ->
                        val iconSideDp = dateShieldTextVc.resources.getDimensionPixelSize(ide.ivi.ui_resources.R.dimen.ivi_size_small_icon)
                        drawable?.setBounds(0, 0, iconSideDp, iconSideDp)
                        dateShieldTextVc.setCompoundDrawables(drawable, null, null, null)
                    })
            }
        }

        /**
         * Releases the bitmaps of both the background image and the title image that applyState
         * may have loaded.
         */
        override fun recycleViews(binding: ViewDataBinding) {
            binding as PagesModernPromoItemBinding
            ApplyImageToViewCallback.clearBitmapAndRecycle(binding.image)
            ApplyImageToViewCallback.clearBitmapAndRecycle(binding.titleImage)
        }
    }
}
