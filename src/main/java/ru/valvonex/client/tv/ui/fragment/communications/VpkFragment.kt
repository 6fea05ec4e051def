/*
 * Shows a TV screen for one PopupNotification with a background image, title, subtitle,
 * description, cashback block, a list of bullet rows and one action button. The notification
 * arrives through the fragment arguments and reaches VpkPresenter through the same
 * CommunicationsModule that CommunicationsFragment uses. The presenter fills the layout through
 * the view setters. The action button and the back key report back to the presenter. The nested
 * BulletAdapter renders the bullets, one row per array element.
 */
package ru.valvonex.client.tv.ui.fragment.communications

import ru.valvonex.client.appcore.AppComponentHolder
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentVpkBinding
import ru.valvonex.client.tv.di.communications.CommunicationsModule
import ru.valvonex.client.tv.di.communications.DaggerCommunicationsComponent
import ru.valvonex.client.tv.presentation.presenter.communications.VpkPresenter
import ru.valvonex.client.tv.presentation.view.communications.VpkView
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.models.popupnotification.PopupNotification
import ru.valvonex.models.popupnotification.VpkBullet
import ru.valvonex.db.PersistCache
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.uikit.applySoleaItem
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.ViewUtils

class VpkFragment : BaseTvFragment<FragmentVpkBinding>(), VpkView, BackPressHandler {

    @Inject
    lateinit var mPresenter: VpkPresenter

    override fun getLayoutID(): Int = R.layout.fragment_vpk

    /**
     * Passes the back press to the presenter and returns false whatever the presenter does with
     * it.
     */
    override fun handleBackPressed(): Boolean {
        mPresenter.onBackPressed()
        return false
    }

    override fun initializeDaggerComponent() {
        // The key and class must match what newInstance wrote, or the module gets whatever
        // readFromArgs yields for a missing entry.
        val notification = PersistCache.readFromArgs(
            arguments,
            ARG_POPUP,
            PopupNotification::class.java
        )

        // Injection builds VpkPresenter from this notification, so the component must be built
        // before the presenter is used, since mPresenter is lateinit.
        DaggerCommunicationsComponent.builder()
            .mainComponent(AppComponentHolder.getInstance().mMainComponent)
            .communicationsModule(CommunicationsModule(notification))
            .build()
            .inject(this)
    }

    /**
     * Hands the URL to ImageFetcher along with a callback that puts the fetched image into
     * backgroundImage.
     */
    override fun loadBackground(url: String?) {
        ImageFetcher.getInstance().loadImage(
            url,
            ApplyImageToViewCallback(mLayoutBinding.backgroundImage)
        )
    }

    public override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun onCreateView(binding: FragmentVpkBinding) {
        // The listener is attached before the presenter starts filling the view, so the button is
        // wired by the time it becomes usable.
        mLayoutBinding.actionButton.setOnClickListener { mPresenter.onActionClicked() }
        mPresenter.initialize()
    }

    override fun onDetachView() {
        // Only clears the presenter's bound flag directly, unlike onAttachView, which goes through
        // bind.
        mPresenter.mIsBinded = false
    }

    /**
     * Every call creates a new layout manager and adapter, so a later call replaces all earlier
     * rows, and the list is shown only once bullets are set.
     */
    override fun setBullets(bullets: Array<VpkBullet>) {
        with(mLayoutBinding.featuresList) {
            layoutManager = LinearLayoutManager(context)
            adapter = BulletAdapter(bullets)
            isFocusable = false
            ViewUtils.setViewVisible(this, true)
        }
    }

    override fun setButton(buttonTitle: String?) {
        mLayoutBinding.actionButton.setTitle(buttonTitle)
    }

    /**
     * Both texts are set and the container is always shown, so a null value simply shows an empty
     * text.
     */
    override fun setCashback(cashbackValue: String?, cashbackText: String?) {
        with(mLayoutBinding) {
            cashbackPercent.text = cashbackValue
            cashbackDesc.text = cashbackText
            ViewUtils.setViewVisible(cashbackContainer, true)
        }
    }

    override fun setDescription(description: String?) {
        // Null or "" hides the description.
        mLayoutBinding.description.text = description
        ViewUtils.setViewVisible(mLayoutBinding.description, !TextUtils.isEmpty(description))
    }

    override fun setSubtitle(subtitle: String?) {
        mLayoutBinding.subtitle.text = subtitle
        // Null or "" hides the subtitle.
        ViewUtils.setViewVisible(mLayoutBinding.subtitle, !TextUtils.isEmpty(subtitle))
    }

    override fun setTitle(title: String?) {
        mLayoutBinding.title.text = title
    }

    /**
     * Holds a fixed array, so the row count equals its length; for example, three bullets give
     * three rows.
     */
    class BulletAdapter(val mBullets: Array<VpkBullet>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = mBullets.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
            with(holder as ViewHolder) {
                val bullet = mBullets[position]
                mTitle.text = bullet.text
                // If the row has no icon view, mIcon is null and this step is skipped. A bullet
                // without an icon passes null to applySoleaItem. A bullet with an icon becomes a
                // red icon item, with size "20" added if needed.
                mIcon?.applySoleaItem(
                    bullet.icon?.let {
                        SoleaItem.appendSizeIfNeeded("20", SoleaItem.iconOf(it, SoleaColors.red))
                    },
                    true
                )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_vpk_feature, parent, false)
            )

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            // Both lookups run once per holder; only the icon is treated as possibly missing from
            // the row layout.
            val mIcon: ImageView? = ViewUtils.findView(itemView, R.id.icon)
            val mTitle: TextView = ViewUtils.findView(itemView, R.id.title)
        }
    }

    companion object {
        private const val ARG_POPUP = "key_popup"

        @JvmStatic
        fun newInstance(notification: PopupNotification) =
            VpkFragment().apply {
                // The notification is written under ARG_POPUP so that initializeDaggerComponent
                // can read it back, including after the system recreates the fragment.
                arguments = Bundle().apply {
                    PersistCache.writeToArgs(
                        notification,
                        this,
                        PopupNotification::class.java,
                        ARG_POPUP
                    )
                }
            }
    }
}
