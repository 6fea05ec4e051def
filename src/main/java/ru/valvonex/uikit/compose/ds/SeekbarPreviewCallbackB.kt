package ru.valvonex.uikit.compose.ds

/**
 * Коллбэк превью, переданные секунды не используются.
 */
internal object SeekbarPreviewCallbackB : Function1<Int, Unit> {
    /**
     * The body is empty, so finishing a seek in the preview does nothing.
     */
    override fun invoke(seconds: Int) {
    }
}
