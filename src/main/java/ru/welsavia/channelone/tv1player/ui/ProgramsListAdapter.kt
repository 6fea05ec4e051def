/*
 * Shows programs as cards, each bound to its cover, time, duration, age rating and availability
 * styling. setPrograms replaces the whole list and redraws every row; getProgram lets callers read
 * the item at a position. Clicking a card posts to VodStateBus: a program with a VOD balancer asks
 * for that program, a live-stream entry asks to return to live, and anything else does nothing. On
 * Android TV, focus shows a stroke and a play button over the cover.
 */
package ru.welsavia.channelone.tv1player.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import coil3.request.crossfade
import com.google.android.material.imageview.ShapeableImageView
import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.player.VodState
import ru.welsavia.channelone.tv1player.util.TimeUtils
import ru.welsavia.channelone.tv1player.util.VodStateBus
import ru.welsavia.channelone.tv1player.util.hide
import ru.welsavia.channelone.tv1player.util.isAndroidTV
import ru.welsavia.channelone.tv1player.util.show

class ProgramsListAdapter : RecyclerView.Adapter<ProgramsListAdapter.ViewHolder>() {

    private var programs: List<Program> = emptyList()

    /**
     * Notifies a full change because no diff is computed, so every visible row is rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setPrograms(programs: List<Program>) {
        this.programs = programs
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    fun getProgram(position: Int): Program {
        return programs[position]
    }

    override fun getItemCount(): Int {
        return programs.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.program_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(programs[position])
    }

    /**
     * Looks up all child views once per holder, so bind only assigns values.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val coverImage: ShapeableImageView = itemView.findViewById(R.id.coverImage)
        private val programTime: TextView = itemView.findViewById(R.id.programTime)
        private val ageRestrictions: TextView = itemView.findViewById(R.id.ageRestrictions)
        private val programDuration: TextView = itemView.findViewById(R.id.programDuration)
        private val programName: TextView = itemView.findViewById(R.id.programName)
        private val playButton: ImageView = itemView.findViewById(R.id.vodPlayButton)
        private val unavailableOverlay: FrameLayout = itemView.findViewById(R.id.unavailableOverlay)
        private val liveStream: LinearLayout = itemView.findViewById(R.id.liveStream)
        private val imageStroke: ShapeableImageView = itemView.findViewById(R.id.imageStroke)
        private val imageOverlay: View = itemView.findViewById(R.id.imageOverlay)

        fun bind(program: Program) {
            // VOD counts as playable only when a non-empty balancer exists; a null vod makes this
            // false.
            val vodAvailable = !program.vod?.balancer.isNullOrEmpty()
            val coverUrl = program.vod?.cover
            if (!coverUrl.isNullOrEmpty()) {
                coverImage.load(program.vod?.cover) {
                    crossfade(true) // animates the image as it loads
                }
                // The overlay over the cover is shown only when an image is being loaded.
                show(imageOverlay)
            } else {
                // Loading null clears any image left from a recycled row.
                coverImage.load(null)
                hide(imageOverlay)
            }

            programName.text = program.title
            programTime.text = TimeUtils.extractTimeIso8601(program.start_dt_iso8601)
            // e.g. duration 45 gives "45 мин"; a missing duration gives empty text rather than
            // stale text.
            programDuration.text = program.vod?.duration?.let { "$it мин" }.orEmpty()
            // A null rating leaves the view empty.
            ageRestrictions.text = program.vod?.ageRestriction

            // The listener captures this program and is replaced on every bind, so recycled views
            // never post a stale program.
            itemView.setOnClickListener {
                if (vodAvailable) {
                    VodStateBus.postVodState(VodState.SelectedProgramChanged(program))
                } else if (program.vod?.isLiveStream() == true) {
                    VodStateBus.postVodState(VodState.ReturnToLive)
                }
            }

            // Live entries show the live badge instead of time and duration; both branches set
            // every view to undo recycling leftovers.
            if (program.vod?.isLiveStream() == true) {
                show(liveStream)
                hide(programDuration)
                hide(programTime)
            } else {
                hide(liveStream)
                show(programDuration)
                show(programTime)
            }

            // Live entries stay white even without a balancer, matching the click handler, which
            // reacts to both.
            if (vodAvailable || program.vod?.isLiveStream() == true) {
                programName.setTextColor(
                    ContextCompat.getColorStateList(itemView.context, R.color.white)
                )
                hide(unavailableOverlay)
            } else {
                programName.setTextColor(
                    ContextCompat.getColorStateList(itemView.context, R.color.disable_color)
                )
                show(unavailableOverlay)
            }

            // On TV, highlight the focused item
            itemView.setOnFocusChangeListener { _, hasFocus ->
                if (itemView.context.isAndroidTV()) {
                    if (hasFocus) {
                        show(imageStroke)
                        show(playButton)
                    } else {
                        hide(imageStroke)
                        hide(playButton)
                    }
                }
            }
        }
    }
}
