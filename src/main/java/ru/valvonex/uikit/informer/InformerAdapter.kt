/*
 * Keeps a newest-first list of informer models and binds each one to a UiKitInformer wrapped in a
 * full-width FrameLayout. Add, remove, update, clear and the hide/show toggles change the list and
 * then notify the RecyclerView of the exact positions touched. Visibility is switched on the view,
 * not by removing items, so hidden informers keep their positions. Background images load
 * asynchronously, and a map from each holder to the image it last requested lets a late result be
 * dropped. Tapping an informer that has no click event removes it.
 */
package ru.valvonex.uikit.informer

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.uikit.R
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.ViewUtils

/**
 * Адаптер для информеров. Обладает методами добавления и удаления информеров в списке.
 */
class InformerAdapter(
    context: Context,
    @JvmField val mButtonStyle: Int,
    @JvmField val mOnDismissItemListener: OnDismissItemListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index 0 holds the newest informer because addItem inserts at the front, and indexes here are
     * the adapter positions.
     */
    @JvmField
    val mItems: ArrayList<InformerModel> = ArrayList()
    /**
     * Informers with one of these tags stay visible while unnecessary ones are hidden.
     */
    @JvmField
    val mNecessaryInformerTags = arrayOf(
        "back_pressed_tag"
    )
    /**
     * Holds the image string each bound holder last asked for; recycling removes the entry.
     */
    @JvmField
    val mBgImagesByActiveViewHolders: HashMap<InformerViewHolder, String> = HashMap()
    /**
     * While true, addItem inserts new unnecessary informers already hidden.
     */
    @JvmField
    var mIsHiddenUnnecessaryInformers = false

    init {
        // Ids come from the tag hash in getItemId, so two informers with equal tags get the same
        // id.
        setHasStableIds(true)
    }

    /**
     * Returns right after the first match, because removeItem changes mItems and iterating further
     * would run over a modified list.
     */
    fun removeItem(tag: String?) {
        for (informerModel in mItems) {
            if (informerModel.tag.equals(tag)) {
                removeItem(informerModel)
                return
            }
        }
    }

    fun removeItem(itemToRemove: InformerModel) {
        // Uses the model's equals; a model not in the list changes nothing.
        val index = mItems.indexOf(itemToRemove)
        if (index >= 0) {
            mItems.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun addItem(item: InformerModel) {
        // The item is still inserted when hidden, so showAllInformers can reveal it later.
        if (mIsHiddenUnnecessaryInformers
            && !ArrayUtils.contains(mNecessaryInformerTags,
                checker = { necessaryTag: String -> item.tag.equals(necessaryTag) })
        ) {
            item.isVisible = false
        }
        // Inserting at 0 shifts every existing informer down one position.
        mItems.add(0, item)
        notifyItemInserted(0)
    }

    /**
     * Returns the first informer whose tag equals the argument, or null if none does.
     */
    fun getItem(tag: String?): InformerModel? {
        if (mItems != null) {
            for (item in mItems) {
                if (item != null && item.tag.equals(tag)) {
                    return item
                }
            }
        }
        return null
    }

    /** The start state: every informer shown, new ones not hidden. */
    fun initInformersBase() {
        showAllInformers()
    }

    /**
     * Hides the informers whose tag is not necessary; while the flag is set, addItem hides later
     * ones too.
     */
    fun hideAllUnnecessaryInformers() {
        mIsHiddenUnnecessaryInformers = true
        // Only informers that actually change are notified, so unchanged rows are not rebound.
        mItems.forEachIndexed { index, item ->
            if (item.isVisible && item.tag !in mNecessaryInformerTags) {
                item.isVisible = false
                notifyItemChanged(index)
            }
        }
    }

    /** Shows every informer again and stops hiding new ones. */
    fun showAllInformers() {
        mIsHiddenUnnecessaryInformers = false
        mItems.forEachIndexed { index, item ->
            if (!item.isVisible) {
                item.isVisible = true
                notifyItemChanged(index)
            }
        }
    }

    /** Replaces the first informer with an equal tag; nothing when none matches. */
    fun updateItem(tag: String?, newItem: InformerModel) {
        // Replaces the model as a whole, so the new model's flags, including isVisible, take
        // effect as given.
        val index = mItems.indexOfFirst { it.tag == tag }
        if (index >= 0) {
            mItems[index] = newItem
            notifyItemChanged(index)
        }
    }

    /** Removes every informer. */
    fun clear() {
        // The size is read before clearing; with 3 items this notifies removal of range 0 to 3.
        val count = mItems.size
        mItems.clear()
        notifyItemRangeRemoved(0, count)
    }

    /** No informer of the adapter depends on the user; the controller clears the list on logout. */
    fun onUserLoggedIn() {
    }

    fun onUserLoggedOut() {
    }

    override fun getItemCount(): Int = mItems.size

    override fun getItemId(position: Int): Long {
        val informerModel = mItems[position]
        return informerModel.tag
            .hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val informerViewHolder = holder as InformerViewHolder
        val model = mItems[position]

        // Hidden informers stay bound but invisible.
        ViewUtils.setViewVisible(informerViewHolder.view, model.isVisible)
        informerViewHolder.view.run {
            // The swipe callback fades the view, so a reused view could otherwise keep a partial
            // alpha.
            alpha = 1f
            title = model.title
            subtitle = model.subtitle
            progress = model.progress
            // The error flag overrides the model's own type.
            status = if (model.isError) UiKitInformer.Status.ERROR else model.informerType
            if (model.hasIcon) {
                // The solea icon wins over iconId, and icon 0 clears any icon left from an earlier
                // binding.
                model.soleaIcon?.let { soleaItem = it } ?: run { icon = model.iconId }
            } else {
                icon = 0
            }
            isLink = model.isLinkable
            if (model.hasButtonStyle) {
                buttonStyle = model.buttonStyle
            } else {
                // Without its own style, the model uses the adapter-wide style given in the
                // constructor.
                buttonStyle = mButtonStyle
            }
            if (model.hasButton) {
                buttonText = model.buttonTitle
                val buttonEvent = model.buttonClickEvent
                if (buttonEvent != null) {
                    setButtonClickListener { buttonEvent.run() }
                } else {
                    // Listeners are cleared explicitly so a reused view keeps no action from a
                    // previous model.
                    setButtonClickListener(null)
                }
            } else {
                buttonText = null
                setButtonClickListener(null)
            }
            setOnClickListener(
                when (val clickEvent = model.notificationClickEvent) {
                    // Removal goes by model, not position, so it still finds the right item after
                    // other insertions.
                    null -> View.OnClickListener { removeItem(model) }
                    else -> View.OnClickListener { clickEvent.run() }
                }
            )
        }

        if (model.hasBackgroundImage) {
            // A null image becomes an empty string only as the map key; the fetcher still gets the
            // original value.
            val bgImage = model.backgroundImage ?: ""
            mBgImagesByActiveViewHolders[informerViewHolder] = bgImage
            ImageFetcher.getInstance().loadImage(model.backgroundImage,
                JustLoadCallback { _, bitmap ->
                    if (mBgImagesByActiveViewHolders[informerViewHolder] == bgImage) {
                        informerViewHolder.view.setBgPictureBitmap(bitmap)
                    }
                }
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val context = parent.context
        val resources = context.resources

        // The wrapper spans the row, while the informer has a fixed width from resources and sits
        // at the bottom-end with its margins.
        val layout = FrameLayout(context).apply {
            isClickable = false
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT)
        }
        val informer = UiKitInformer(context).apply {
            layoutParams =
                FrameLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.informerWidth),
                    ViewGroup.LayoutParams.WRAP_CONTENT).also {
                    it.gravity = Gravity.END or Gravity.BOTTOM
                    it.topMargin = resources.getDimensionPixelSize(R.dimen.informerBoxMarginTop)
                    it.bottomMargin = resources.getDimensionPixelSize(R.dimen.informerBoxMarginBottom)
                    it.leftMargin = resources.getDimensionPixelSize(R.dimen.informerBoxMarginLeft)
                    it.rightMargin = resources.getDimensionPixelSize(R.dimen.informerBoxMarginRight)
                }
        }
        layout.addView(informer, informer.layoutParams)
        return InformerViewHolder(layout, informer)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val informerViewHolder = holder as InformerViewHolder
        // The old bitmap is released and the map entry removed, so any load still pending for this
        // holder is ignored.
        informerViewHolder.view?.run { JustLoadCallback.clearBitmap(bgPictureDrawable) }
        super.onViewRecycled(informerViewHolder)
        mBgImagesByActiveViewHolders.remove(informerViewHolder)
    }

    /**
     * Called by the swipe callback before the swiped informer is removed.
     */
    interface OnDismissItemListener {
        fun onDismissItem(itemToDismiss: InformerModel?)
    }
}
