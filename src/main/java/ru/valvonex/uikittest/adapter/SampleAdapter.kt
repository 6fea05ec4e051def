/*
 * An adapter that shows a fixed number of identical items, each a bare View with the bt400 color
 * as its background. Nothing is bound by position, so items never differ.
 */
package ru.valvonex.uikittest.adapter

import ru.valvonex.uikit.R
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SampleAdapter(private val mItemsCount: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    internal class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        /**
         * The count given to the constructor is returned as is; a count of zero gives an empty
         * list.
         */
        return mItemsCount
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = View(parent.context)
        view.setBackgroundResource(R.color.bt400)
        return Holder(view)
    }
}
