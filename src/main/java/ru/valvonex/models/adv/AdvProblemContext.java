package ru.valvonex.models.adv;

import android.text.TextUtils;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public final class AdvProblemContext extends BaseValue {
    @Value
    public int contentId;
    @Value
    public int advVideoId;
    @Value
    public int orderId;
    @Value
    public String creativeId;
    @Value
    public String watchId;
    @Value
    public int subsiteId;

    @Value
    public int AppVersion;
    @Value
    public String AdvUrl;
    @Value
    public int AdvErrorId;
    @Value
    public String ErrorType;

    public interface AdvErrorListener {
        void onAdvError(AdvProblemContext.AdvErrorType errorType, String advMessage, String advUrl, int contentId, int advVideoId, String watchId);
    }

    public enum AdvErrorType {
        PLAYER_ERROR,   //где-то в процессе плеер выкинул ошибку без дополнительной информации (воспроизведение и т.д.)
        VAST_LOAD_ERROR, //не дозагрузили варст
        MRAID_PLAY_ERROR, //баг, когда не можем воспроизвести рекламу, хотя должны
        VAST_BLOCK_RECEIVE_ERROR,
        VIDEO_NOFILES, //нет ни одного файла в рекламу
        CONNECTED_MRAID_SKIP, //пропустили cast mraid рекламу
        SKIP_WHEN_CAST_AND_REDIRECT_LINK_IVI,
        ADV_COUNT_LIMIT
    }

    public AdvProblemContext() {
    }

    public AdvProblemContext(int appVersion, String advUrl, AdvErrorType advErrorType, String errorDescription) {
        AppVersion = appVersion;
        AdvUrl = advUrl;
        // The id is the enum ordinal, so reordering or inserting constants in AdvErrorType changes
        // the ids reported.
        AdvErrorId = advErrorType.ordinal();
        // For example, this gives "VIDEO_NOFILES : no url", or just "VIDEO_NOFILES" when the
        // description is null or empty.
        ErrorType = advErrorType.name() + (TextUtils.isEmpty(errorDescription) ? "" : " : " + errorDescription);
    }
}
