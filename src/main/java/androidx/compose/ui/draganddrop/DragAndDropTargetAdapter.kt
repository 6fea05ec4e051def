/*
 * Adapts separate lambdas to the DragAndDropTarget interface by forwarding each event to its
 * matching function.
 */
package androidx.compose.ui.draganddrop

internal class DragAndDropTargetAdapter(
    private val onDropCallback: (event: DragAndDropEvent) -> Boolean,
    private val onStartedCallback: ((event: DragAndDropEvent) -> Unit)?,
    private val onEnteredCallback: ((event: DragAndDropEvent) -> Unit)?,
    private val onMovedCallback: ((event: DragAndDropEvent) -> Unit)?,
    private val onExitedCallback: ((event: DragAndDropEvent) -> Unit)?,
    private val onChangedCallback: ((event: DragAndDropEvent) -> Unit)?,
    private val onEndedCallback: ((event: DragAndDropEvent) -> Unit)?,
) : DragAndDropTarget {
    /**
     * Only the drop callback is required, and its Boolean is returned unchanged as the drop
     * result.
     */
    override fun onDrop(event: DragAndDropEvent): Boolean = onDropCallback(event)
    /**
     * The other callbacks are all optional. When one is null, its event is ignored.
     */
    override fun onEnded(event: DragAndDropEvent) { onEndedCallback?.invoke(event) }
    override fun onChanged(event: DragAndDropEvent) { onChangedCallback?.invoke(event) }
    override fun onEntered(event: DragAndDropEvent) { onEnteredCallback?.invoke(event) }
    override fun onExited(event: DragAndDropEvent) { onExitedCallback?.invoke(event) }
    override fun onMoved(event: DragAndDropEvent) { onMovedCallback?.invoke(event) }
    override fun onStarted(event: DragAndDropEvent) { onStartedCallback?.invoke(event) }
}
