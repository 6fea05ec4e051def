/*
 * Shows a device information screen as a list of name and value pairs. After Dagger injects
 * DeviceInfoPresenter, the fragment binds itself to the presenter on attach and calls initialize
 * once its view is created. The list handed to setData is laid out in a horizontal grid through
 * the nested Adapter. Detaching only clears the presenter's mIsBinded flag.
 */
package ru.valvonex.client.tv.ui.fragment.help

import ru.valvonex.client.appcore.AppComponentHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import kotlin.Pair

import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentDeviceInfoBinding
import ru.valvonex.client.tv.di.profile.help.DaggerHelpComponent
import ru.valvonex.client.tv.presentation.presenter.help.DeviceInfoPresenter
import ru.valvonex.client.tv.presentation.view.help.DeviceInfoView
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.utils.ViewUtils

class DeviceInfoFragment : BaseTvFragment<FragmentDeviceInfoBinding>(), DeviceInfoView {

    override fun getLayoutID(): Int = R.layout.fragment_device_info

    @Inject
    lateinit var mPresenter: DeviceInfoPresenter

    override fun initializeDaggerComponent() {
        DaggerHelpComponent
                .builder()
                .mainComponent(AppComponentHolder.getInstance().mMainComponent)
                .build()
                .inject(this)
    }

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun onDetachView() {
        mPresenter.mIsBinded = false
    }

    override fun onCreateView(binding: FragmentDeviceInfoBinding) {
        setTitle(resources.getString(R.string.settings_device_info))
        mPresenter.initialize()
    }

    override fun setData(data: MutableList<Pair<String, String>>) {
        // With HORIZONTAL orientation the span count of 16 is the number of rows, and items fill
        // each column top to bottom: 20 pairs give one full column of 16 and a second column
        // holding 4.
        val layoutManager = GridLayoutManager(context, 16, GridLayoutManager.HORIZONTAL, false)
        mLayoutBinding.recyclerView.layoutManager = layoutManager
        // Each call builds a new layout manager and adapter. The adapter keeps the passed list
        // itself rather than a copy.
        val adapter = Adapter(data)
        mLayoutBinding.recyclerView.adapter = adapter
    }

    class Adapter(private val mData: MutableList<Pair<String, String>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            /**
             * findView returns a nullable view, and onBindViewHolder uses safe calls, so a layout
             * without one of these ids leaves that field blank instead of crashing.
             */
            val name: TextView? = ViewUtils.findView(itemView, R.id.name)
            val value: TextView? = ViewUtils.findView(itemView, R.id.value)
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_device_info, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
            val viewHolder = holder as ViewHolder
            viewHolder.name?.text = mData[position].first
            viewHolder.value?.text = mData[position].second
        }
    }
}
