/*
 * Screen state for one suggestion row, built only through three factories. Default presets get
 * kind -1, an empty subtitle and a preset type. Content rows get a caller-given kind. Person rows
 * get kind 3 and a portrait.
 */
package ru.valvonex.client.screensimpl.search.state;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import ru.valvonex.models.content.PersonImages;
import ru.valvonex.models.screen.SearchPresetType;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.StringUtils;

public final class SuggestItemState extends ScreenState {

    public Drawable icon;
    @Value
    public SpannableStringBuilder title;
    @Value
    public boolean subTitleVisible;
    @Value
    public String subTitle;
    @Value
    public SearchPresetType presetType;
    @Value
    public int kind;
    @Value
    public int id;
    @Value
    public PersonImages portrait;

    public static SuggestItemState createDefault(SpannableStringBuilder title, Drawable icon, int id, SearchPresetType searchPresetType) {
        // The empty subtitle makes subTitleVisible false, so preset rows never show a subtitle.
        return new SuggestItemState(title, icon, -1, id, searchPresetType, null, "");
    }

    public static SuggestItemState createContent(SpannableStringBuilder title, Drawable icon, int kind, int id, String subTitle) {
        return new SuggestItemState(title, icon, kind, id, null, null, subTitle);
    }

    public static SuggestItemState createPerson(SpannableStringBuilder title, Drawable icon, int id, PersonImages portrait, String subTitle) {
        return new SuggestItemState(title, icon, 3, id, null, portrait, subTitle);
    }

    private SuggestItemState(SpannableStringBuilder title,
                             Drawable icon,
                             int kind,
                             int id,
                             SearchPresetType presetType,
                             PersonImages portrait,
                             String subTitle) {
        this.icon = icon;
        this.title = title;
        this.kind = kind;
        this.id = id;
        this.presetType = presetType;
        this.portrait = portrait;
        this.subTitle = subTitle;
        // Derived from the subtitle, so a null, empty or blank subtitle hides it.
        this.subTitleVisible = !StringUtils.isBlank(subTitle);
    }
}
