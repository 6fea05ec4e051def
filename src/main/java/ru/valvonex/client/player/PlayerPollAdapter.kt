/*
 * Shows poll answers as a list of checkboxes, one per LocalPlayerPollModel, and passes each toggle
 * to the optional AnswerSelectedListener together with its answer. Every bind reads mAnswers
 * again, so whoever replaces the list must also call a notify method. The adapter never writes
 * mSelected itself.
 */
package ru.valvonex.client.player

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.client.appivi.R
import ru.valvonex.client.tv.presentation.model.player.LocalPlayerPollModel
import ru.valvonex.uikit.UiKitCheckBox
import ru.valvonex.utils.ViewUtils

open class PlayerPollAdapter(var mAnswers: List<LocalPlayerPollModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mAnswerSelectedListener: AnswerSelectedListener? = null

    override fun getItemCount() = mAnswers.size

    /**
     * There is only one view type, so the type argument is ignored.
     */
    override fun onCreateViewHolder(group: ViewGroup, vielType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(group.context).inflate(R.layout.item_poll, group, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val answer = mAnswers[position]
        val checkBox = holder.mCheckBox
        checkBox.setCheckedState(answer.mSelected)
        // Each bind replaces the listener, so a recycled holder reports toggles for the answer now
        // at its position, not an earlier one.
        checkBox.setOnCheckChangeListener { _, isChecked ->
            mAnswerSelectedListener?.onAnswerSelected(answer, isChecked)
        }
        checkBox.setTitle(answer.mTitle)
    }

    open class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mCheckBox = ViewUtils.findView(view, R.id.check_box) as UiKitCheckBox
    }

    fun interface AnswerSelectedListener {
        fun onAnswerSelected(answer: LocalPlayerPollModel, isSelected: Boolean)
    }
}
