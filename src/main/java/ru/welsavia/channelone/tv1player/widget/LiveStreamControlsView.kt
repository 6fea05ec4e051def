/*
 * Builds the live-stream control panel on the base class. initialize() looks up the child views,
 * wires the buttons to actionsListener and starts in the empty state. Each state method first
 * calls super, which updates the shown flag and the toolbar, then sets the visibility of the
 * progress bar, the play and pause buttons, the control panel and the title panel.
 * progressBarIsVisible and programTitleIsVisible are read at each state change, so a change to
 * them affects only later calls. All views are lateinit, so calling any state method before
 * initialize() throws UninitializedPropertyAccessException.
 */
package ru.welsavia.channelone.tv1player.widget

import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.entities.Subtitle
import ru.welsavia.channelone.tv1player.util.Loggi

open class LiveStreamControlsView : BaseVideoControlsView {

    private lateinit var progressBar: ProgressBar

    private lateinit var playButton: ImageButton

    private lateinit var pauseButton: ImageButton

    private lateinit var qualityButton: ImageButton

    private lateinit var subtitlesButton: Button

    private lateinit var controlPanel: View

    private lateinit var programTitlePanel: View

    private lateinit var programTitle: TextView

    /**
     * Read by showLoading and showSeekState; false keeps the spinner GONE in both states.
     */
    private var progressBarIsVisible: Boolean = true

    /**
     * When false, hide, showPauseState and showPlayState leave the title panel alone, while
     * showEmptyState and showLoading still set it to GONE.
     */
    private var programTitleIsVisible: Boolean = true

    constructor(context: Context) :
            super(context)

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * setEnabledState covers the progress bar, the play and pause buttons and the control panel;
     * the quality and subtitles buttons keep their own enabled state.
     */
    override fun disable() {
        super.disable()
        Loggi.d("LiveStreamControlsView", "disable")
        setEnabledState(false)
    }

    override fun enable() {
        super.enable()
        Loggi.d("LiveStreamControlsView", "enable")
        setEnabledState(true)
    }

    override fun hasSubtitles(hasSubtitles: Boolean) {
        subtitlesButton.let {
            it.visibility = if (hasSubtitles) View.VISIBLE else View.GONE
        }
    }

    /**
     * INVISIBLE keeps the hidden views' layout space, unlike the GONE used in showEmptyState; the
     * quality and subtitles buttons are not touched.
     */
    override fun hide() {
        super.hide()
        Loggi.d("LiveStreamControlsView", "hide")

        progressBar.visibility = View.INVISIBLE
        playButton.visibility = View.INVISIBLE
        pauseButton.visibility = View.INVISIBLE
        controlPanel.visibility = View.INVISIBLE
        if (programTitleIsVisible) programTitlePanel.visibility = View.INVISIBLE
    }

    override fun hideLoading() {
        super.hideLoading()
        progressBar.visibility = View.GONE
    }

    /**
     * The order matters: the views must be found before the listeners are attached and before
     * showEmptyState, which sets their visibility.
     */
    override fun initialize() {
        super.initialize()

        initializeViews()
        setupClickListeners()

        // This sets isPanelVisible to true and shows the toolbar, even though every control is
        // GONE.
        showEmptyState()
    }

    fun setProgramTitle(label: String) {
        programTitle.text = label
    }

    /**
     * Affects only later state calls; it reaches initializeViews only if set before inflation
     * finishes.
     */
    fun setProgramTitleIsVisible(isVisible: Boolean) {
        this.programTitleIsVisible = isVisible
    }

    fun setProgressBarVisibility(isVisible: Boolean) {
        progressBarIsVisible = isVisible
    }

    /**
     * The text is empty for a null or invalid subtitle; the button's visibility is controlled
     * separately by hasSubtitles.
     */
    override fun setSubtitle(subtitle: Subtitle?) {
        super.setSubtitle(subtitle)

        if (subtitle != null && subtitle.isValid) {
            subtitlesButton.text = subtitle.label
        } else {
            subtitlesButton.text = ""
        }
    }

    /**
     * Also clears the subtitle label, so setSubtitle must be called again after this state.
     */
    override fun showEmptyState() {
        super.showEmptyState()
        progressBar.visibility = View.GONE
        playButton.visibility = View.GONE
        pauseButton.visibility = View.GONE
        controlPanel.visibility = View.GONE
        programTitlePanel.visibility = View.GONE
        subtitlesButton.text = ""
    }

    override fun showLoading() {
        super.showLoading()
        if (progressBarIsVisible) progressBar.visibility = View.VISIBLE else progressBar.visibility = View.GONE
        playButton.visibility = View.GONE
        pauseButton.visibility = View.GONE
        // The control panel keeps its space as INVISIBLE while both buttons are GONE.
        controlPanel.visibility = View.INVISIBLE
        programTitlePanel.visibility = View.GONE
    }

    override fun showPauseState() {
        super.showPauseState()

        progressBar.visibility = View.GONE
        playButton.visibility = View.VISIBLE
        pauseButton.visibility = View.GONE
        controlPanel.visibility = View.VISIBLE
        if (programTitleIsVisible) programTitlePanel.visibility = View.VISIBLE
        // On TV the visible button takes focus, so the next key press acts on it.
        if (isTvPlayer) playButton.requestFocus()
    }

    override fun showPlayState() {
        super.showPlayState()
        progressBar.visibility = View.GONE
        playButton.visibility = View.GONE
        pauseButton.visibility = View.VISIBLE
        controlPanel.visibility = View.VISIBLE
        if (programTitleIsVisible) programTitlePanel.visibility = View.VISIBLE
        if (isTvPlayer) pauseButton.requestFocus()
    }

    /**
     * The control panel and the title panel keep whatever visibility the previous state gave them.
     */
    override fun showSeekState() {
        super.showSeekState()
        if (progressBarIsVisible) progressBar.visibility = View.VISIBLE else progressBar.visibility = View.GONE
        playButton.visibility = View.GONE
        pauseButton.visibility = View.GONE
    }

    private fun initializeViews() {
        progressBar = findViewById(R.id.progress_bar)
        playButton = findViewById(R.id.play_button)
        pauseButton = findViewById(R.id.pause_button)
        controlPanel = findViewById(R.id.seek_bar_panel)
        programTitlePanel = findViewById(R.id.program_title_panel)
        qualityButton = findViewById(R.id.qualityButton)
        subtitlesButton = findViewById(R.id.subtitlesButton)
        programTitle = findViewById(R.id.program_title)
        // Reads the flag as it stood before onFinishInflate; its default of true leaves the panel
        // as inflated.
        if (!programTitleIsVisible) programTitlePanel.visibility = View.GONE
    }

    private fun setEnabledState(isEnabled: Boolean) {
        progressBar.isEnabled = isEnabled
        playButton.isEnabled = isEnabled
        pauseButton.isEnabled = isEnabled
        controlPanel.isEnabled = isEnabled
    }

    /**
     * Each lambda reads actionsListener when the click happens, so replacing the listener later
     * needs no rewiring.
     */
    private fun setupClickListeners() {
        playButton.setOnClickListener {
            actionsListener.onPlayClick()
        }
        pauseButton.setOnClickListener {
            actionsListener.onPauseClick()
        }
        qualityButton.setOnClickListener {
            actionsListener.onQualityClick()
        }
        subtitlesButton.setOnClickListener {
            actionsListener.onSubtitlesClick()
        }
    }

}
