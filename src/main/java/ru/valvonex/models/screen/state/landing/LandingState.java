/*
 * Top-level state of a landing screen: displayType selects which one of four embedded sub-states
 * is in use, and the getters forward button and link data from that sub-state so callers need not
 * branch on the type themselves. Each getter reads only the sub-state matching displayType, so
 * that sub-state must be set when the getter runs, while the others may stay null. resetRows,
 * grootId and title sit beside the sub-states and no getter here reads them.
 */
package ru.valvonex.models.screen.state.landing;

import androidx.annotation.Nullable;

import ru.valvonex.models.Action;
import ru.valvonex.models.ActionParams;
import ru.valvonex.models.landing.DisplayType;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class LandingState extends ScreenState {
    /**
     * Defaults to false; nothing in this class reads it.
     */
    @Value
    public boolean resetRows = false;
    @Value
    @Nullable
    public DisplayType displayType;
    @Value
    @Nullable
    public ListLandingState listLandingState;
    @Value
    @Nullable
    public TableLandingState tableLandingState;
    @Value
    @Nullable
    public SegmentedLandingState segmentedLandingState;
    @Value
    @Nullable
    public UpsaleLandingState upsaleLandingState;
    @Value
    @Nullable
    public String grootId;
    @Value
    @Nullable
    public String title;

    /**
     * Получает заголовок ссылки для авторизации
     */
    @Nullable
    public final String getAuthLinkTitle() {
        // displayType must be non-null, since a switch on a null enum throws NullPointerException;
        // UPSALE_LANDING and any type not listed return null, as the upsale state has no auth link
        // field.
        switch (displayType) {
            case TABLE_LANDING:
                return tableLandingState.authLinkTitle;
            case LIST_LANDING:
                return listLandingState.authLinkTitle;
            case SEGMENTED_LANDING:
                return segmentedLandingState.authLinkTitle;
        }
        return null;
    }


    /**
     * Получает заголовок кнопки
     */
    @Nullable
    public final String getButtonTitle() {
        switch (displayType) {
            case TABLE_LANDING:
                return tableLandingState.buttonTitle;
            case LIST_LANDING:
                return listLandingState.buttonTitle;
            case SEGMENTED_LANDING:
                return segmentedLandingState.buttonTitle;
            case UPSALE_LANDING:
                // The upsale state names its button text buttonCaption rather than buttonTitle.
                return upsaleLandingState.buttonCaption;
        }
        return null;
    }

    /**
     * Получение действия на нажатие кнопки
     */
    @Nullable
    public final Action getButtonAction() {
        // Returns the action of the sub-state picked by displayType; getButtonActionParams picks
        // from the same sub-state, so the two always match.
        switch (displayType) {
            case TABLE_LANDING:
                return tableLandingState.buttonAction;
            case LIST_LANDING:
                return listLandingState.buttonAction;
            case SEGMENTED_LANDING:
                return segmentedLandingState.buttonAction;
            case UPSALE_LANDING:
                return upsaleLandingState.buttonAction;
        }
        return null;
    }

    /**
     * Получение параметров действия на нажатие кнопки
     */
    @Nullable
    public final ActionParams getButtonActionParams() {
        switch (displayType) {
            case TABLE_LANDING:
                return tableLandingState.buttonActionParams;
            case LIST_LANDING:
                return listLandingState.buttonActionParams;
            case SEGMENTED_LANDING:
                return segmentedLandingState.buttonActionParams;
            case UPSALE_LANDING:
                return upsaleLandingState.buttonActionParams;
        }
        return null;
    }

    @Nullable
    public final String getCertLinkTitle() {
        // Covers the same three types as getAuthLinkTitle; an upsale landing gets null.
        switch (displayType) {
            case TABLE_LANDING:
                return tableLandingState.certLinkTitle;
            case LIST_LANDING:
                return listLandingState.certLinkTitle;
            case SEGMENTED_LANDING:
                return segmentedLandingState.certLinkTitle;
        }
        return null;
    }
}
