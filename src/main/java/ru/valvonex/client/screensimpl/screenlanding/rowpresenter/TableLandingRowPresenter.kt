/*
 * Binds a full-screen landing row from TableLandingRow state. The presenter's listener fields and
 * autoSubscriptionProvider are read during holder creation and binding, so they must be set before
 * that happens. On bind, the container is sized to the display and the advantages adapter is
 * attached if missing. The row state then goes to the binding, the two link titles and the accent
 * button's visibility are set, and the button takes focus. Unbinding removes the adapter, so the
 * next bind builds a new one.
 */
package ru.valvonex.client.screensimpl.screenlanding.rowpresenter

import android.view.View
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseRowPresenter
import ru.valvonex.client.screensimpl.screenlanding.adapter.TableLandingAdvantageAdapter
import ru.valvonex.client.screensimpl.screenlanding.row.TableLandingRow
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsLink
import ru.valvonex.screenlanding.R
import ru.valvonex.screenlanding.databinding.TableLandingRowLayoutBinding
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ViewUtils

class TableLandingRowPresenter : BaseRowPresenter<TableLandingRowLayoutBinding, TableLandingRow>() {

    /**
     * These listeners are applied only in onCreateViewHolder, so assigning them afterwards does
     * not reach holders that already exist.
     */
    var mBuySubscriptionOnClickListener: View.OnClickListener? = null
    var mLoginOnClickListener: View.OnClickListener? = null
    var mCertificateOnClickListener: View.OnClickListener? = null
    /**
     * When this is null, no advantages adapter is ever created for the row.
     */
    public var autoSubscriptionProvider: BaseCoroutineScreen.AutoSubscriptionProvider? = null

    override fun getLayoutId(): Int = R.layout.table_landing_row_layout

    override fun onBindViewHolder(binding: TableLandingRowLayoutBinding, row: TableLandingRow) {
        val context = binding!!.getRoot().context
        binding.rowContainer.apply {
            // The container always spans the whole display in pixels; for example, a 1920x1080
            // screen gives a 1920x1080 row.
            layoutParams = layoutParams.apply {
                width = context.resources.displayMetrics.widthPixels
                height = context.resources.displayMetrics.heightPixels
            }
        }

        autoSubscriptionProvider?.let { asp ->
            if (binding.advantages.adapter == null) {
                binding.advantages.adapter = TableLandingAdvantageAdapter(asp)
            }
        }

        binding.setState(row!!.state)

        row.state.let { state ->
            binding.login.setText(state.authLinkTitle)
            binding.certificate.setText(state.certLinkTitle)

            // The button is shown only when StringUtils.nonBlank accepts the title.
            ViewUtils.setViewVisible(
                binding.accentButton,
                StringUtils.nonBlank(state.buttonTitle)
            )
        }

        // Focus moves to the accent button on every bind, after its visibility has been set.
        binding.accentButton.requestFocus()
    }

    override fun onCreateViewHolder(binding: TableLandingRowLayoutBinding) {
        binding!!.apply {
            accentButton.setOnClickListener(mBuySubscriptionOnClickListener)
        }
        binding.login.apply {
            setOnClickListener(mLoginOnClickListener)
            setStyleCriterion(DsLink.Style.Chaf)
            setTextTypo(DsTypo.amete)
            setTextColor("#dbd9e0")
        }
        binding.certificate.apply {
            setOnClickListener(mCertificateOnClickListener)
            setStyleCriterion(DsLink.Style.Chaf)
            setTextTypo(DsTypo.amete)
            setTextColor("#dbd9e0")
        }
    }

    override fun onUnbindRowViewHolder(binding: TableLandingRowLayoutBinding) {
        // Passing a null adapter makes the next onBindViewHolder create a fresh
        // TableLandingAdvantageAdapter.
        ViewUtils.applyAdapter(binding!!.advantages, null)
    }
}
