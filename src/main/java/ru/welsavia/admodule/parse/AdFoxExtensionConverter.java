/*
 * Turns one Extension element of a VAST document, read through the Simple XML stream API, into a
 * typed extension object chosen by the element's type attribute. Most types keep the element text
 * as it is. CustomTracking walks its child elements into a list of event and URL pairs. closeAct
 * is mapped to an AdCloseEnum value. An element with no type attribute, or with a type not listed
 * here, yields null, so callers must expect null entries among the extensions.
 */
package ru.welsavia.admodule.parse;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.Node;

import ru.welsavia.admodule.AdCloseEnum;

public class AdFoxExtensionConverter extends Vast.ExtensionConverter {

    /**
     * Values of the type attribute that read switches on; "skipTime2" is the one read as the close
     * time, not the skip time.
     */
    public static final String EXTENSION_TYPE_START_TIME = "startTime";
    public static final String EXTENSION_TYPE_SKIP_TIME = "skipTime";
    public static final String EXTENSION_TYPE_CUSTOM_TRACKING = "CustomTracking";
    public static final String EXTENSION_TYPE_ATTRIBUTE = "type";
    public static final String TRACKING_NODE_NAME = "Tracking";
    public static final String TRACKING_EVENT_ATTRIBUTE = "event";
    public static final String EXTENSION_TYPE_SKIP_ADD_TRACKING = "skipAd";
    public static final String EXTENSION_TYPE_CLICK_ADD_TRACKING = "addClick";
    public static final String EXTENSION_TYPE_LINK_CLICKABLE = "isClickable";
    public static final String EXTENSION_TYPE_LINK_TEXT = "linkTxt";
    public static final String EXTENSION_TYPE_CONTROLS_ENABLING = "controls";
    public static final String EXTENSION_TYPE_CLOSE_TIME = "skipTime2";
    public static final String EXTENSION_TYPE_AD_CLOSE_ACTION = "closeAct";

    @Override
    public Vast.Ad.Extension read(final InputNode node) throws Exception {
        // Without a type attribute the extension cannot be classified, so the method falls through
        // to the null result.
        final Node nodeType = node.getAttribute(EXTENSION_TYPE_ATTRIBUTE);
        if (nodeType != null) {
            // Each listed type maps to exactly one extension class; any other string matches no
            // case and ends at the final return null.
            switch (nodeType.getValue()) {
                case EXTENSION_TYPE_START_TIME:
                    return new AdFoxStartTimeExtension(node.getValue());
                case EXTENSION_TYPE_SKIP_TIME:
                    return new AdFoxSkipTimeExtension(node.getValue());
                case EXTENSION_TYPE_CUSTOM_TRACKING:
                    final List<Vast.Ad.Tracking> trackings = new ArrayList<>();
                    // Each getNext call on the extension node hands back its next child element,
                    // and null once the children are used up; a CustomTracking with no children
                    // gives an empty list.
                    InputNode customTrackingNode = node.getNext();
                    while (customTrackingNode != null) {
                        // Children with another element name are passed over, but the loop still
                        // advances past them.
                        if (customTrackingNode.getName().equals(TRACKING_NODE_NAME)) {
                            final Node eventAttribute = customTrackingNode.getAttribute(TRACKING_EVENT_ATTRIBUTE);
                            final String event = eventAttribute.getValue();
                            final String url = customTrackingNode.getValue();
                            // The event name comes from the child's event attribute and the URL
                            // from its text content.
                            trackings.add(new Vast.Ad.Tracking(event, url));
                        }
                        customTrackingNode = node.getNext();
                    }
                    return new AdFoxCustomTrackingExtension(trackings);
                case EXTENSION_TYPE_SKIP_ADD_TRACKING:
                    return new AdFoxSkipAdEventExtension(node.getValue());
                case EXTENSION_TYPE_CLICK_ADD_TRACKING:
                    return new AdFoxAdClickEventExtension(node.getValue());
                case EXTENSION_TYPE_LINK_CLICKABLE:
                    return new AdFoxLinkClickableExtension(node.getValue());
                case EXTENSION_TYPE_LINK_TEXT:
                    return new AdFoxLinkTextExtension(node.getValue());
                case EXTENSION_TYPE_CONTROLS_ENABLING:
                    return new AdFoxControlsVisibilityExtension(node.getValue());
                case EXTENSION_TYPE_CLOSE_TIME:
                    return new AdFoxCloseTimeExtension(node.getValue());
                case EXTENSION_TYPE_AD_CLOSE_ACTION:
                    // Text matching NO's toString, ignoring case, gives NO, text matching YES
                    // gives YES, and anything else, including null or an empty string, gives
                    // PAUSE.
                    final String closeActValue = node.getValue();
                    AdCloseEnum action = AdCloseEnum.NO;
                    if (!action.toString().equalsIgnoreCase(closeActValue)) {
                        action = AdCloseEnum.YES;
                        if (!action.toString().equalsIgnoreCase(closeActValue)) {
                            action = AdCloseEnum.PAUSE;
                        }
                    }
                    return new AdFoxCloseActExtension(action);
            }
        }
        // An unrecognised or untyped extension yields null.
        return null;
    }

}
