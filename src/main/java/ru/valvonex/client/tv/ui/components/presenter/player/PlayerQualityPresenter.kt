/*
 * Presents one video quality as a control button whose inner variants can be stepped through with
 * D-pad left and right. Binding fills the captions from a LocalPlayerQualityModel and sets up the
 * choice block. On key up, the key listener moves innerPosition and calls changeQuality, which
 * stores the new index in the model and passes it to the model's controller. The companion helpers
 * build the other variants' caption and the arrow state, both at bind time and after each change.
 */
package ru.valvonex.client.tv.ui.components.presenter.player

import ru.valvonex.client.R
import android.content.res.Resources
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import ru.valvonex.client.tv.presentation.model.player.LocalPlayerQualityModel
import ru.valvonex.models.content.Quality
import ru.valvonex.uikit.UiKitPlainControlButton
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ViewUtils

class PlayerQualityPresenter : Presenter() {

    /**
     * This value is shared by every view this presenter binds. Each bind and each key event first
     * reload it from that item's selectedInnerQualityPos, so it holds the index of whichever item
     * was last bound or last got a key.
     */
    @JvmField
    var innerPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val buttonView = UiKitPlainControlButton(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.player_quality),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            with(resources) {
                setPadding(
                    getDimensionPixelSize(R.dimen.player_quality_2),
                    getDimensionPixelSize(R.dimen.player_quality_3),
                    ViewUtils.pxFromDp(this@apply, 8f),
                    getDimensionPixelSize(R.dimen.player_quality_4)
                )
            }

            setCheckedIconMode(true)

            clipChildren = false
            clipToPadding = false
        }
        return ViewHolder(buttonView)
    }

    override fun onBindViewHolder(vh: ViewHolder?, item: Any?) {
        // The view must be a UiKitPlainControlButton, which onCreateViewHolder always supplies,
        // and the item must be a LocalPlayerQualityModel; otherwise binding is skipped.
        if (vh?.view !is UiKitPlainControlButton || item !is LocalPlayerQualityModel) return

        innerPosition = item.selectedInnerQualityPos

        val buttonView = vh.view as UiKitPlainControlButton
        buttonView.apply {
            footnoteText = item.footNote
            val isModification = item.isModification
            // For a modification, the superscript names the selected variant while enabled and
            // shows the other variants' caption while disabled; for other items it shows sideNote.
            // With variants A, B, C, index 1 and enabled, it shows B.
            superscriptText = when {
                isModification -> if (item.isEnabled) {
                    item.innerQualities[innerPosition].modification_title
                } else {
                    getMoreCaption(
                        buttonView.resources,
                        item.innerQualities,
                        innerPosition
                    )
                }

                else -> item.sideNote
            }
            captionText = item.model!!.title
            // Only an enabled modification fills this caption; a disabled one already carries it
            // in the superscript.
            moreCaptionText =
                if (isModification && item.isEnabled) {
                    getMoreCaption(resources, item.innerQualities, innerPosition)
                } else {
                    ""
                }

            setChoiceBlock(item, this, innerPosition)

            isChecked = item.isChecked
            setEnabled(item.isEnabled)

            // Left and right arrive as a key down and a key up. On down, the listener animates and
            // consumes the key if a step is possible. On up, it moves innerPosition and returns
            // changeQuality's result. Returning false at an end, with no variants, or when
            // disabled, lets the key take its default path. For example, with three variants at 0,
            // RIGHT goes to 1 and LEFT returns false.
            setOnKeyListener { view, keyCode, keyEvent ->
                innerPosition = item.selectedInnerQualityPos
                val innerQualities = item.innerQualities
                val actionUp = keyEvent.action == KeyEvent.ACTION_UP

                if (innerQualities.isNotEmpty() && item.isEnabled) {
                    when {
                        keyCode == KeyEvent.KEYCODE_DPAD_LEFT && actionUp -> {
                            if (innerPosition - 1 >= 0) {
                                --innerPosition
                                changeQuality(view, innerPosition, item, innerQualities, false)
                            } else {
                                false
                            }
                        }

                        keyCode == KeyEvent.KEYCODE_DPAD_LEFT -> {
                            if (innerPosition - 1 >= 0) {
                                (view as UiKitPlainControlButton).setChoiceLeftAnimation()
                                true
                            } else {
                                false
                            }
                        }

                        keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && actionUp -> {
                            if (innerPosition + 1 < innerQualities.size) {
                                innerPosition++
                                changeQuality(view, innerPosition, item, innerQualities, false)
                            } else {
                                false
                            }
                        }

                        keyCode == KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            if (innerPosition + 1 < innerQualities.size) {
                                (view as UiKitPlainControlButton).setChoiceRightAnimation()
                                true
                            } else {
                                false
                            }
                        }

                        else -> false
                    }
                } else {
                    false
                }
            }
        }
    }

    override fun onUnbindViewHolder(vh: ViewHolder) {
        //do nothing
    }

    /**
     * Updates the arrows and the other-variants caption first. It then applies the selection only
     * for an in-range position of an enabled item with isSelected false. It returns true whenever
     * the index is stored, with or without a controller, and that result becomes the key
     * listener's return value.
     */
    private fun changeQuality(
        view: View,
        position: Int,
        item: LocalPlayerQualityModel,
        innerQualities: Array<Quality>,
        isSelected: Boolean
    ): Boolean {
        val buttonView = view as UiKitPlainControlButton
        buttonView.setChoiceRightIconEnabled(position < innerQualities.size - 1)
        buttonView.setChoiceLeftIconEnabled(position > 0)

        val isModification = item.isModification
        val sidenote =
            if (isModification) getMoreCaption(view.getResources(), innerQualities, position) else ""
        buttonView.moreCaptionText = sidenote

        if (isModification && position !in innerQualities.indices) {
            return false
        }

        if (!item.isEnabled || isSelected) {
            return false
        }

        item.selectedInnerQualityPos = position
        if (isModification) buttonView.superscriptText = innerQualities[position]
            .modification_title
        setChoiceBlock(item, buttonView, position)
        item.context?.controller?.let { controller ->
            controller.setQuality(
                item.model,
                item.selectedInnerQualityPos,
                innerQualities,
                view.getResources()
            )
            if (isModification) {
                controller.pauseForUnlockQuality()
            }
        }
        return true
    }

    companion object {
        @JvmStatic
        fun getMoreCaption(
            resources: Resources,
            qualities: Array<Quality>,
            exceptIndex: Int
        ): String {
            // Walks every variant except exceptIndex in order and folds each title into caption,
            // together with the player_quality string, through StringUtils.concat. An empty title
            // becomes the player_quality_2 string; a null title passes through unchanged. An empty
            // array gives an empty string, and an out-of-range exceptIndex includes every variant.
            var caption = ""
            for (i in qualities.indices) {
                if (i != exceptIndex) {
                    caption = StringUtils.concat(
                        resources.getString(R.string.player_quality),
                        caption,
                        qualities[i].modification_title
                            .let {
                                if (it != null && it.isEmpty()) resources.getString(R.string.player_quality_2) else it
                            }
                    )
                }
            }
            return caption
        }

        @JvmStatic
        fun setChoiceBlock(item: LocalPlayerQualityModel, buttonView: UiKitPlainControlButton, position: Int) {
            with(buttonView) {
                val innerQualities = item.innerQualities
                // A null or blank title falls back to the player_quality_2 string here, unlike
                // getMoreCaption, which replaces only empty titles. For a modification, position
                // must be a valid index or the lookup throws.
                choiceCaptionText =
                    if (item.isModification) {
                        val quality = innerQualities[position]
                        val title = quality.modification_title
                        if (title.isNullOrBlank()) {
                            getResources().getString(R.string.player_quality_2)
                        } else {
                            quality.modification_title
                        }
                    } else {
                        ""
                    }

                // Each arrow is enabled only where a step exists. With three variants, position 0
                // enables only the right arrow and position 2 only the left.
                setChoiceRightIconEnabled(position < innerQualities.size - 1)
                setChoiceLeftIconEnabled(position > 0)
            }
        }
    }
}
