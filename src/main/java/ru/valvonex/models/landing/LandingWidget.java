/*
 * Holds one landing page widget: its type, texts, images and prices, and its nested feature, list,
 * icon and subscription blocks, as its object map reads and writes them.
 */
package ru.valvonex.models.landing;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.Action;
import ru.valvonex.models.ActionParams;

/**
 * LandingWidget as its object map (ru.valvonex.processor.LandingWidgetObjectMap) reads and writes it.
 */
public class LandingWidget extends BaseValue {
    /**
     * The action and its params sit beside the separate hasAction flag.
     */
    public Action action;
    public ActionParams actionParams;
    /**
     * The album and portrait videos each pair a link with a preview image.
     */
    public String albumVideoLink;
    public LandingImage albumVideoPreviewImage;
    public LandingImage backgroundImage;
    /**
     * Prices are kept as text, with the currency symbol in a field of its own.
     */
    public String bundlePrice;
    public String caption;
    public String caption_image;
    public String color;
    public String currencySymbol;
    public String description;
    public BlockFeature[] features;
    public String grootIdentifier;
    public String group_name;
    public boolean hasAction;
    public String hru;
    public String icon;
    public IconWidget[] icons;
    public int id;
    public BlockList[] lists;
    public String oldPrice;
    public String portraitVideoLink;
    public LandingImage portraitVideoPreviewImage;
    public BlockSubs[] subs;
    public String subtitle;
    public String text;
    public String text1;
    public String text2;
    public String text3;
    public WidgetType type;
    public String uiType;
}
