/*
 * Holds one mapped landing block: texts, images, a block type and an array of widgets. Its lookup
 * methods each scan that array by a different key. The single lookups return the first match;
 * getWidgetsByType gathers every match.
 */
package ru.valvonex.models.landing;

import android.text.TextUtils;

import java.util.ArrayList;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.Action;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.StringUtils;

public class LandingBlock extends BaseValue {
    @Value(jsonKey = "id")
    public int id;
    @Value(jsonKey = "hru")
    public String hru;
    @Value(jsonKey = "title")
    public String title;
    @Value(jsonKey = "subtitle")
    public String subtitle;
    @Value(jsonKey = "disclaimer")
    public String disclaimer;
    @Value(jsonKey = "background_image")
    public LandingImage backgroundImage;
    @Value(jsonKey = "background_image_narrow")
    public LandingImage backgroundImageNarrow;
    @Value(jsonKey = "additional_icon_image")
    public LandingImage additionalIconImage;
    /**
     * The field name differs from its key: it is filled from "additional_icon_design_system".
     */
    @Value(jsonKey = "additional_icon_design_system")
    public String iconName;
    @Value(jsonKey = "main_icon_image")
    public LandingImage mainIconImage;
    @Value(jsonKey = "block_type")
    public BlockType blockType;
    @Value(jsonKey = "widgets")
    public LandingWidget[] widgets;
    @Value(jsonKey = "without_subscription")
    public String withoutSubscription;
    @Value(jsonKey = "with_subscription")
    public String withSubscription;
    @Value(jsonKey = "main_text")
    public String mainText;
    @Value(jsonKey = "groot_identifier")
    public String grootIdentifier;

    /**
     * Both the widget's hru and the argument must be non-blank, so a blank argument never matches
     * any widget.
     */
    public final LandingWidget getWidgetByHru(String hru) {
        return ArrayUtils.find(widgets, landingWidget -> StringUtils.nonBlank(landingWidget.hru) && StringUtils.nonBlank(hru) && landingWidget.hru.equals(hru));
    }

    public final LandingWidget getWidgetByType(WidgetType widgetType) {
        return ArrayUtils.find(widgets, landingWidget -> landingWidget.type == widgetType);
    }

    /**
     * Skips null entries and widgets of other types. For example, two BUTTON widgets among three
     * widgets give a list of two.
     */
    public final ArrayList<LandingWidget> getWidgetsByType(WidgetType widgetType) {
        final ArrayList<LandingWidget> widgets = new ArrayList<>();
        if (this.widgets != null) {
            for (LandingWidget widget : this.widgets) {
                if (widget != null && widget.type == widgetType) {
                    widgets.add(widget);
                }
            }
        }
        // Returns null rather than an empty list when nothing matches or widgets is null, so
        // callers must check for null.
        return widgets.isEmpty() ? null : widgets;
    }

    /**
     * Both the type and the action are compared with ==, so only the same instance counts as a
     * match.
     */
    public final LandingWidget getWidgetByTypeAndAction(WidgetType widgetType, Action action) {
        return ArrayUtils.find(widgets, landingWidget -> landingWidget.type == widgetType && landingWidget.action == action);
    }

    /**
     * uiType is compared by string equality with the argument. Widgets whose uiType is null or
     * empty are skipped before equals is called.
     */
    public final LandingWidget getWidgetByTypeAndUiType(WidgetType type, String iconWidgetType) {
        return ArrayUtils.find(widgets, landingWidget ->
                landingWidget.type == type
                        && !TextUtils.isEmpty(landingWidget.uiType)
                        && landingWidget.uiType.equals(iconWidgetType));
    }
}
