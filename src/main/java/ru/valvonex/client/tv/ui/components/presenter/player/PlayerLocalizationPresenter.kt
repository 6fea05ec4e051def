/*
 * Builds a settings row for one localization option: a single checkable control button inside a
 * right-aligned FrameLayout. Each bind fills the button's caption, superscript, footnote, checked
 * state and enabled state from the row's model. It also installs a click handler that reports the
 * option to the row's click listener and stores the row in the container's tag.
 */
package ru.valvonex.client.tv.ui.components.presenter.player

import ru.valvonex.client.R
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.leanback.widget.RowPresenter
import ru.valvonex.client.tv.ui.components.rows.player.PlayerSettingsLocalizationRow
import ru.valvonex.models.content.LocalizationType
import ru.valvonex.uikit.UiKitPlainControlButton
import ru.valvonex.utils.ViewUtils

class PlayerLocalizationPresenter : RowPresenter() {
    init {
        // Without a header presenter, the row framework creates no header view for these rows; the
        // other row presenters in this package set the same.
        headerPresenter = null
    }

    public override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        val container = FrameLayout(parent.context)
        container.apply {
            setPadding(
                parent.width - parent.resources.getDimensionPixelSize(R.dimen.player_settings_row),
                0, 0, 0
            )
        }

        val button = UiKitPlainControlButton(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.player_quality),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val verticalPadding = ViewUtils.pxFromDp(this, 10f)
            setPadding(ViewUtils.pxFromDp(this, 16f), verticalPadding, ViewUtils.pxFromDp(this, 8f), verticalPadding)
            // Key handling is shared with the marathon and options buttons through
            // PlayerSpeedPresenter.controlButtonOnKeyListener.
            setOnKeyListener(PlayerSpeedPresenter.controlButtonOnKeyListener)
            setCheckedIconMode(true)
            clipChildren = false
            clipToPadding = false
        }

        container.addView(button)
        return ViewHolder(container, button)
    }

    public override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder?, item: Any?) {
        if (vh !is ViewHolder || item !is PlayerSettingsLocalizationRow) {
            return
        }

        // createRowViewHolder always supplies a UiKitPlainControlButton, so this cast holds for
        // holders made by this presenter.
        val button = vh.buttonView as UiKitPlainControlButton
        // Both item.model and its inner model must be non-null here, or the !! assertions throw.
        val model = item.model!!
        val localizationType: LocalizationType? = model.model!!.localizationType
        button.apply {
            // A missing localization type leaves the caption empty rather than failing.
            captionText = if (localizationType != null) localizationType.shortTitle else ""
            superscriptText = model.model!!.comment
            footnoteText = model.footnote
            isChecked = model.isChecked
            setEnabled(model.isEnabled)
            // An enabled row hands its model to the row's click listener; a disabled one only
            // records the row in the tag.
            setOnClickListener {
                if (model.isEnabled) {
                    vh.onItemViewClickedListener?.onItemClicked(null, model, vh, item)
                }
                vh.view.tag = item
            }
        }
    }

    class ViewHolder(
        view: View,
        @JvmField val buttonView: View
    ) : RowPresenter.ViewHolder(view)
}
