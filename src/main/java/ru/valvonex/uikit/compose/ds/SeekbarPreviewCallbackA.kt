package ru.valvonex.uikit.compose.ds

/**
 * Коллбэк превью, переданные секунды не используются.
 */
internal object SeekbarPreviewCallbackA : Function1<Int, Unit> {
    /**
     * The body is empty, so a preview change in the preview does nothing.
     */
    override fun invoke(seconds: Int) {
    }
}
