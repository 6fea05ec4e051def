package ru.valvonex.client.player;

import ru.valvonex.client.media.SeekPreviewLoadListener;

public interface PreviewTrickPlayController {

    /**
     * SimplePreviewTrickPlayController maps these sizes to preview heights 74 and 210.
     */
    enum PreviewSize {
        SIZE_X74,
        SIZE_X210
    }
    boolean isHasPreviews();
    void loadPreview(float progress, SeekPreviewLoadListener callback);
    void loadAll();
    void refreshRequestsIfNeeded(int previewTimePos);
    void destroy();
    float getPreviewProgressPosition(float progress);

    /**
     * Hands the URL of the preview frame at progress (0..1) to the callback; a controller with no
     * single frame per position hands nothing.
     */
    default void getBufferingImage(float progress, BufferingImageCallback callback) {
    }

    interface BufferingImageCallback {
        void onBufferingImage(String url);
    }
}
