/*
 * Binds a chat result row in the recycler list. bindState pushes the result state into the
 * binding, wires the primary and secondary buttons to fire action events on the bus, and fills at
 * most one poster block, chosen by the content's poster type. It then sets the showcase extra and
 * the button captions. createClicksCallbacks attaches the content and collection click events.
 * recycleViews clears the showcase icon and releases the bitmaps of every image view before the
 * row is reused. The holder never reports a snapped state and offers no view for focus.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.state.ChatResultState
import ru.valvonex.models.screen.state.ChatContentState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screenchat.databinding.ChatResultLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock

class ChatResultHolder(
    layoutBinding: ChatResultLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator,
) :
    ChatItemHolder<ChatResultLayoutBinding, ChatResultState>(layoutBinding, chatRecyclerItemAnimator) {
    override fun bindState(binding: ChatResultLayoutBinding, state: ChatResultState) {
        val bindingTyped = binding as ChatResultLayoutBinding
        val stateTyped = state as ChatResultState
        bindingTyped.setVm(stateTyped.resultState)

        // The listener reads resultState's primaryButtonType and adapterPosition when tapped, not
        // at bind time, and fires nothing if the type is null then.
        bindingTyped.btnPrimaryAction.setOnClickListener {
            if (stateTyped.resultState?.primaryButtonType != null) {
                bus.fireEvent(
                    ChatEvents.ActionButtonClickEventResult(
                        adapterPosition,
                        stateTyped.resultState?.primaryButtonType!!
                    )
                )
            }
        }
        // Same rule as the primary button, using secondaryButtonType.
        bindingTyped.btnSecondaryAction.setOnClickListener {
            if (stateTyped.resultState?.secondaryButtonType != null) {
                bus.fireEvent(
                    ChatEvents.ActionButtonClickEventResult(
                        adapterPosition,
                        stateTyped.resultState?.secondaryButtonType!!
                    )
                )
            }
        }
        val extra = bindingTyped.showcase
        // Only a true isError changes the extra text colour; false or a missing content state
        // leave it as is.
        if (stateTyped.resultState?.contentState?.isError == true) {
            extra.setExtraTextColor(2131101933)
        }

        val contentParams = stateTyped.resultState
        // Without a result state or content state, no poster block is filled.
        if (contentParams != null && contentParams.contentState != null) {
            // BROAD_POSTER fills contentBlock, COLLECTION fills collectionBlock, and BROADCAST
            // only sets the two broadcast texts; any other poster type leaves all of them
            // untouched.
            if (contentParams.contentState!!.posterType == ChatContentState.PosterType.BROAD_POSTER) {
                val title = contentParams.contentState!!.title
                val contentBlock: UiKitBroadPosterBlock = bindingTyped.contentBlock
                contentBlock.setTitle(title)
                contentBlock.setSubtitle(contentParams.contentState!!.firstSubtitle)
                contentBlock.setDetails(contentParams.contentState!!.secondSubtitle)
                contentBlock.setFooter(contentParams.contentState!!.footerText)

                val footerStyle = contentParams.contentState!!.footerStyle
                // A null footerStyle keeps the block's current footer style.
                if (footerStyle != null) {
                    contentBlock.setFooterStyle(footerStyle)
                }

                // Removes any touch listener; the click listener from createClicksCallbacks stays
                // in place.
                contentBlock.setOnTouchListener(null)
            } else if (contentParams.contentState!!.posterType == ChatContentState.PosterType.COLLECTION) {
                val title = contentParams.contentState!!.title
                val collectionBlock: UiKitSlimPosterBlock = bindingTyped.collectionBlock
                collectionBlock.setTitle(title)
                collectionBlock.setSubtitle(contentParams.contentState!!.firstSubtitle)

                val collectionSize = contentParams.contentState!!.collectionSize
                // The amount badge is set only when a size is given.
                if (collectionSize != null) {
                    collectionBlock.setAmountBadge(collectionSize)
                }
                // TextUtils.isEmpty is true for both null and "", so a missing poster URL switches
                // the image to CENTER_INSIDE with a fixed drawable.
                if (TextUtils.isEmpty(contentParams.contentState!!.posterUrl)) {
                    collectionBlock.imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    collectionBlock.imageView
                        .setImageResource(2131232150)
                }
                collectionBlock.setOnTouchListener(null)
            } else if (contentParams.contentState!!.posterType == ChatContentState.PosterType.BROADCAST) {
                bindingTyped.broadcastTitle.text = contentParams.contentState!!.firstSubtitle
                bindingTyped.broadcastExtra.text = contentParams.contentState!!.secondSubtitle
            }
        }
        // Set after the poster branches for every poster type; the value may be null.
        extra.setExtra(stateTyped.resultState?.extra)

        // A null primaryControl leaves the button's title, loading and enabled state unchanged.
        // Null flags count as false, so a missing isPrimaryButtonEnabled disables the button.
        if (stateTyped.resultState?.primaryControl != null) {
            bindingTyped.btnPrimaryAction.setTitle(
                stateTyped.resultState?.primaryControl?.caption
            )
            bindingTyped.btnPrimaryAction.setLoading(
                stateTyped.resultState?.isPrimaryButtonLoading
                    ?: false
            )
            bindingTyped.btnPrimaryAction.isEnabled = stateTyped.resultState?.isPrimaryButtonEnabled ?: false
        }
        // The secondary button only gets a caption; its loading and enabled state are not changed
        // here.
        if (stateTyped.resultState?.secondaryControl != null) {
            bindingTyped.btnSecondaryAction.setTitle(
                stateTyped.resultState?.secondaryControl?.caption
            )
        }
    }

    /**
     * These events carry no adapter position, unlike the action button events in bindState.
     */
    override fun createClicksCallbacks(binding: ChatResultLayoutBinding) {
        val bindingTyped = binding as ChatResultLayoutBinding
        bindingTyped.contentBlock.setOnClickListener { bus.fireEvent(ChatEvents.ContentClickEvent()) }
        bindingTyped.collectionBlock.setOnClickListener { bus.fireEvent(ChatEvents.CollectionClickEvent()) }
    }

    override fun isSnapped(): Boolean {
        return false
    }

    override fun provideViewForFocus(): View? {
        return null
    }

    /**
     * Frees the bitmaps of all four image views, whatever poster type was bound, so a reused row
     * starts without the previous images.
     */
    override fun recycleViews(binding: ChatResultLayoutBinding) {
        val bindingTyped = binding as ChatResultLayoutBinding
        bindingTyped.showcase.setIcon(null)
        ApplyImageToViewCallback.clearBitmapAndRecycle(bindingTyped.contentBlock.imageView)
        ApplyImageToViewCallback.clearBitmapAndRecycle(bindingTyped.collectionBlock.imageView)
        ApplyImageToViewCallback.clearBitmapAndRecycle(bindingTyped.broadcastPoster)
        ApplyImageToViewCallback.clearBitmapAndRecycle(bindingTyped.backgroundImage)
    }
}
