/*
 * Routes user actions on the player settings screen back to the owning PlayerSettingsFragment and
 * its PlayerFragment. Tab clicks reset the selected row on all three tab pages. Row clicks are
 * sorted by the model type of the clicked item and forwarded to the matching PlayerFragment
 * handler.
 */
package ru.valvonex.client.player

import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import ru.valvonex.client.tv.presentation.model.player.LocalPlayerLocalizationModel
import ru.valvonex.client.tv.presentation.model.player.LocalPlayerMarathonModeModel
import ru.valvonex.client.tv.presentation.model.player.LocalPlayerOptionsModel
import ru.valvonex.client.tv.presentation.model.player.LocalPlayerQualityModel
import ru.valvonex.client.tv.presentation.model.player.LocalPlayerSpeedModel
import ru.valvonex.client.tv.presentation.model.player.LocalPlayerSubtitlesModel
import ru.valvonex.client.tv.presentation.model.player.Type
import ru.valvonex.uikit.tabs.UiKitTabLayout

/**
 * One instance is shared by the tab layout and by all three pages of the fragment, so it reaches
 * their grids and adapters through the fragment's fields.
 */
class PlayerSettingsClickListener(private val fragment: PlayerSettingsFragment) : UiKitTabLayout.OnTabClickListener,
    OnItemViewClickedListener {

    /**
     * The position argument is not used. Every click moves each page's grid to the first quality
     * or localization row, because the lambda accepts any model. Each page must already exist,
     * since the !! calls throw before onViewCreated has run.
     */
    override fun onTabClicked(position: Int) {
        PlayerSettingsFragment.updateRowsFocus(
            fragment.mQualitiesPage!!.mGridView,
            fragment.mQualitiesRowsAdapter
        ) { true }
        PlayerSettingsFragment.updateRowsFocus(
            fragment.mLocalizationSubtitlesPage!!.mGridView,
            fragment.mLocalizationsSubtitlesRowsAdapter
        ) { true }
        PlayerSettingsFragment.updateRowsFocus(
            fragment.mOptionsPage!!.mGridView,
            fragment.mOptionsRowsAdapter
        ) { true }
    }

    /**
     * A click on a row that is already checked is ignored for localizations, single qualities and
     * subtitles. Speed, marathon mode and problem report rows are forwarded on every click.
     */
    override fun onItemClicked(itemViewHolder: Presenter.ViewHolder?, item: Any?, rowViewHolder: RowPresenter.ViewHolder?, row: Row?) {
        if (item is LocalPlayerLocalizationModel) {
            if (!item.isChecked) fragment.mPlayerFragment.onLocalizationChanged(item.model)
        } else if (item is LocalPlayerQualityModel) {
            val innerQualities = item.innerQualities
            // A grouped quality forwards its currently chosen inner quality on every click, even
            // when the row is checked. For example, with three inner qualities and
            // selectedInnerQualityPos 2, it forwards innerQualities[2].
            if (innerQualities.isNotEmpty()) {
                fragment.mPlayerFragment.onQualityChanged(innerQualities[item.selectedInnerQualityPos])
            } else {
                if (!item.isChecked) fragment.mPlayerFragment.onQualityChanged(item.model)
            }
        } else if (item is LocalPlayerSubtitlesModel) {
            if (!item.isChecked) fragment.mPlayerFragment.onSubtitlesChanged(item.model)
        } else if (item is LocalPlayerSpeedModel) {
            fragment.mPlayerFragment.onSpeedSettingClicked(item.speedValue, item.selectedInnerSpeedPos)
        } else if (item is LocalPlayerMarathonModeModel) {
            // Passes the checked state as it is at the time of the click, so the receiver decides
            // what that state means.
            fragment.mPlayerFragment.onMarathonModeSettingClicked(item.isChecked)
        } else if (item is LocalPlayerOptionsModel) {
            if (item.type === Type.PROBLEMS) {
                fragment.mPlayerFragment.onProblemsSettingClicked()
            }
        }
    }
}
