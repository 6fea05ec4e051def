package tv.valvoro.ads.listeners

/**
 * Open class that handles events of [ru.valvoro.interfaces.AdOverlayView]s
 * which are used to process commercials.
 *
 * Main difference of this class is that it holds callbacks for
 * events of extended range in contrast to a [ru.valvoro.listeners.ToolsOverlayListener].
 */
open class AdOverlayTrackingListener {
    /**
     * Every callback has an empty default body, so subclasses override only the events they need.
     */
    open fun onPlay() {}
    open fun onSkip() {}
    open fun onClose() {}
    open fun onGoTo() {}
    open fun onBuffering(buffering: Boolean) {}
    open fun onTimeUpdate(time: Int) {}
    open fun onSizeChanged(x: Double, y: Double, w: Double, h: Double) {}
}
