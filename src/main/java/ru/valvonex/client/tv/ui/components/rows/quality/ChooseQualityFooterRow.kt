/*
 * Marker row with no data of its own, drawn by ChooseQualityFooterRowPresenter.
 */
package ru.valvonex.client.tv.ui.components.rows.quality

import androidx.leanback.widget.Row

class ChooseQualityFooterRow : Row()
