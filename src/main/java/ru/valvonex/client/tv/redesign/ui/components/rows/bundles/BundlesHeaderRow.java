/*
 * Leanback row that carries a bundle header model, which the presenter reads on bind.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.bundles;

import androidx.leanback.widget.Row;

import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalBundlesHeaderModel;

public class BundlesHeaderRow extends Row {

    public LocalBundlesHeaderModel mBundlesModel;
}
