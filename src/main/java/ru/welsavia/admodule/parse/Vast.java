/*
 * Maps a VAST advertising XML document onto plain Java objects for reading with the Simple XML
 * library. The root holds a list of ads, and each ad carries either a wrapper or an inline body.
 * Both bodies share the ad system, impressions, error, creatives and extensions fields. Creatives
 * nest linear data, media files, tracking events and click URLs. newSerializer builds the
 * serializer, routing every Extension element through a converter that can be swapped out; the
 * default one skips extensions. The toString methods build multi-line text dumps of the parsed
 * tree.
 */
package ru.welsavia.admodule.parse;

import android.util.Log;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.Text;
import org.simpleframework.xml.convert.Convert;
import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.convert.Registry;
import org.simpleframework.xml.convert.RegistryStrategy;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.strategy.Strategy;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

/**
 * With strict set to false, unknown child elements and attributes of the root are ignored rather
 * than failing the read; version stays null when the attribute is missing.
 */
@Root(name = "VAST", strict = false)
public final class Vast {
    @Attribute(required = false)
    private String version;

    /**
     * Inline means the Ad elements sit directly under VAST with no wrapping element; when the
     * document has no Ad at all, the optional list is left null, so readers must check for null
     * before indexing.
     */
    @ElementList(inline = true, required = false)
    public List<Ad> ads;

    /**
     * Builds a Persister on a RegistryStrategy so that the Registry decides which converter
     * handles Ad.Extension; the returned serializer is then used to read Vast.class from XML.
     */
    public static Serializer newSerializer(Class<? extends ExtensionConverter> extensionConverterClass) {
        Registry registry = new Registry();
        Strategy strategy = new RegistryStrategy(registry);
        Serializer serializer = new Persister(strategy);

        // A null argument falls back to the default converter, which discards extensions, so the
        // result always has some binding attempted.
        if (extensionConverterClass == null) {
            extensionConverterClass = ExtensionConverter.class;
        }
        try {
            // The binding happens after the Persister is built; it still applies because the
            // strategy holds this same Registry object and consults it during each read.
            registry.bind(Ad.Extension.class, extensionConverterClass);
        } catch (Exception impossible) {
            // If binding fails, the error is only logged and the serializer is still returned
            // without the custom Extension converter.
            Log.wtf("Vast", impossible);
        }
        return serializer;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "Vast {\n" +
                "version='" + version + '\'' +
                ", \nads=" + ads +
                "\n}";
    }

    /**
     * Default converter for Extension elements; a subclass passed to newSerializer can override
     * read to build real Extension objects from the node.
     */
    public static class ExtensionConverter implements Converter<Ad.Extension> {

        @Override
        public Ad.Extension read(final InputNode node) throws Exception {
            // skip consumes the whole extension subtree, so parsing resumes at the next sibling;
            // each extension element therefore reads as null.
            node.skip();
            return null;
        }

        @Override
        public void write(final OutputNode node, final Ad.Extension value) throws Exception {
            // Serializing any Extension value through this converter throws, so writing a Vast
            // that holds extensions fails.
            throw new UnsupportedOperationException("This class not intended to write. So if you need this functionality, implement it yourself.");
        }
    }

    @Root(name = "Ad", strict = false)
    public static class Ad {

        @Root(strict = false)
        public static class Creative {
            @Attribute(required = false)
            public String id;
            /**
             * An int field: when the sequence attribute is absent it keeps the default 0, which
             * cannot be told apart from an explicit 0.
             */
            @Attribute(required = false)
            public int sequence;
            @Attribute(name = "AdID", required = false)
            public String adId;
            @Element(name = "Linear", required = false)
            public Linear linear;

            @Override
            public String toString() {
                return "Creative {\n" +
                        "id='" + id + '\'' +
                        ", \nsequence=" + sequence +
                        ", \nadId='" + adId + '\'' +
                        ", \nlinear=" + linear +
                        "\n}";
            }

            @Root(strict = false)
            public static class Linear {
                @Element(name = "Duration", required = false)
                public String duration;
                /**
                 * TrackingEvents is a wrapping element whose children become Tracking entries;
                 * absent means a null list.
                 */
                @ElementList(name = "TrackingEvents", required = false)
                public List<Tracking> trackingEvents;
                @Element(name = "AdParameters", required = false)
                public String adParameters;
                @ElementList(name = "MediaFiles", required = false)
                public List<MediaFile> mediaFiles;
                @Element(name = "VideoClicks", required = false)
                public VideoClicks videoClicks;

                @Override
                public String toString() {
                    return "Linear {\n" +
                            "duration='" + duration + '\'' +
                            ", \ntrackingEvents=" + trackingEvents +
                            ", \nadParameters='" + adParameters + '\'' +
                            ", \nmediaFiles=" + mediaFiles +
                            ", \nvideoClicks=" + videoClicks +
                            "\n}";
                }

                /**
                 * This Root is strict, so an attribute or child element not mapped here makes the
                 * whole read throw, unlike the lenient classes around it.
                 */
                @Root
                public static class MediaFile {
                    @Attribute(required = false)
                    public String id;
                    @Attribute(required = false)
                    public String delivery;
                    /**
                     * type, width and height are required: a media file missing any of them makes
                     * deserialization fail.
                     */
                    @Attribute
                    public String type;
                    @Attribute(required = false)
                    public String bitrate;
                    /**
                     * Parsed as an int, so a non-numeric value such as "100px" makes the read
                     * throw.
                     */
                    @Attribute(name = "width")
                    public int width;
                    @Attribute(name = "height")
                    public int height;
                    /**
                     * Booleans default to false when the attribute is absent.
                     */
                    @Attribute(required = false)
                    public boolean scalable;
                    @Attribute(required = false)
                    public boolean maintainAspectRatio;
                    @Attribute(required = false)
                    public String apiFramework;
                    /**
                     * The element's text content, which holds the media URL.
                     */
                    @Text(required = false)
                    public String url;

                    @Override
                    public String toString() {
                        return "MediaFile {\n" +
                                "id='" + id + '\'' +
                                ", \ndelivery='" + delivery + '\'' +
                                ", \ntype='" + type + '\'' +
                                ", \nbitrate='" + bitrate + '\'' +
                                ", \nwidth=" + width +
                                ", \nheight=" + height +
                                ", \nscalable=" + scalable +
                                ", \nmaintainAspectRatio=" + maintainAspectRatio +
                                ", \napiFramework='" + apiFramework + '\'' +
                                ", \nurl='" + url + '\'' +
                                "\n}";
                    }
                }

                /**
                 * Also strict; the two inline lists pick up ClickTracking and CustomClick children
                 * directly by the Root names of those entry classes.
                 */
                @Root
                public static class VideoClicks {
                    @Element(name = "ClickThrough", required = false)
                    public String clickThrough;
                    @ElementList(inline = true, required = false)
                    public List<ClickTracking> clickTrackings;
                    @ElementList(inline = true, required = false)
                    public List<CustomClick> customClicks;

                    @Override
                    public String toString() {
                        return "VideoClicks {\n" +
                                "clickThrough='" + clickThrough + '\'' +
                                ", \nclickTracking=" + clickTrackings +
                                ", \ncustomClicks=" + customClicks +
                                "\n}";
                    }
                }

                @Root(name = "ClickTracking", strict = false)
                public static class ClickTracking {
                    @Text(required = false)
                    public String url;

                    @Override
                    public String toString() {
                        return "ClickTracking {\n" +
                                "url='" + url + '\'' +
                                "\n}";
                    }
                }

                @Root(name = "CustomClick", strict = false)
                public static class CustomClick {
                    @Text(required = false)
                    public String url;

                    @Override
                    public String toString() {
                        return "CustomClick {\n" +
                                "url='" + url + '\'' +
                                "\n}";
                    }
                }
            }
        }

        @Root(name = "Impression", strict = false)
        public static class Impression {
            @Attribute(required = false)
            public String id;
            @Text(required = false)
            public String url;

            @Override
            public String toString() {
                return "Impression {\n" +
                        "id='" + id + '\'' +
                        ", \nurl='" + url + '\'' +
                        "\n}";
            }
        }

        /**
         * Empty marker type; its instances come only from the converter bound in newSerializer, so
         * with the default converter no Extension object is ever created.
         */
        @Root(strict = false)
        @Convert(ExtensionConverter.class)
        @SuppressWarnings("EmptyClass")
        public static interface Extension {

        }

        @Root(strict = false)
        public static class AdSystem {
            @Attribute(required = false)
            public String version;
            @Text(required = false)
            public String name;

            @Override
            public String toString() {
                return "AdSystem {\n" +
                        "version='" + version + '\'' +
                        ", \nname='" + name + '\'' +
                        "\n}";
            }
        }

        /**
         * Holds the fields shared by Wrapper and InLine, which inherit these mappings. AdSystem
         * and Creatives are required, so a body missing either one fails the read.
         */
        public static class BaseAdElement {
            @Element(name = "AdSystem")
            public AdSystem adSystem;
            /**
             * Inline list: Impression elements appear directly inside the body, with no wrapping
             * element.
             */
            @ElementList(inline = true, required = false)
            public List<Impression> impressions;
            @Element(name = "Error", required = false)
            public String error;
            @ElementList(name = "Creatives")
            public List<Creative> creatives;
            /**
             * Optional wrapped list whose entries are produced by the converter registered for
             * Extension.
             */
            @ElementList(name = "Extensions" , required = false)
            public List<Extension> extensions;
        }

        @Root(strict = false)
        public static class InLine extends BaseAdElement {
            /**
             * AdTitle is required for an inline body, on top of the required base fields.
             */
            @Element(name = "AdTitle")
            public String adTitle;
            @Element(name = "Description", required = false)
            public String description;
            @Element(name = "Survey", required = false)
            public String survey;

            @Override
            public String toString() {
                return "InLine {\n" +
                        "adSystem=" + adSystem +
                        ", \nadTitle='" + adTitle + '\'' +
                        ", \ndescription='" + description + '\'' +
                        ", \nsurvey='" + survey + '\'' +
                        ", \nerror='" + error + '\'' +
                        ", \nimpressions=" + impressions +
                        ", \ncreatives=" + creatives +
                        ", \nextensions=" + extensions +
                        "\n}";
            }
        }

        @Root(strict = false)
        public static class Wrapper extends BaseAdElement {
            /**
             * Required: the URL of the next VAST document that this wrapper points to.
             */
            @Element(name = "VASTAdTagURI")
            public String VASTAdTagUri;

            @Override
            public String toString() {
                return "Wrapper {\n" +
                        "adSystem=" + adSystem +
                        ", \nVASTAdTagUri='" + VASTAdTagUri + '\'' +
                        ", \nimpressions=" + impressions +
                        ", \nerror='" + error + '\'' +
                        ", \ncreatives=" + creatives +
                        ", \nextensions=" + extensions +
                        "\n}";
            }
        }

        @Root(strict = false)
        public static class Tracking {
            /**
             * The event attribute is required; the URL comes from the element text and may be
             * null.
             */
            @Attribute
            public String event;
            @Text(required = false)
            public String url;

            /**
             * The constructor without arguments is what the parser uses to instantiate entries;
             * the two-argument one is for building tracking entries in code.
             */
            public Tracking() {
            }

            public Tracking(String event, String url) {
                this.event = event;
                this.url = url;
            }

            @Override
            public String toString() {
                return "Tracking {\n" +
                        "event='" + event + '\'' +
                        ", \nurl='" + url + '\'' +
                        "\n}";
            }
        }

        /**
         * Required: an Ad element without an id attribute makes the read fail.
         */
        @Attribute
        public String id;

        /**
         * Wrapper and InLine are both optional, so the mapping accepts an Ad with either one, both
         * or neither; callers decide which one applies.
         */
        @Element(name = "Wrapper", required = false)
        public Wrapper wrapper;

        @Element(name = "InLine", required = false)
        public InLine inLine;

        @Override
        public String toString() {
            return "\nAd {\n" +
                    "id='" + id + '\'' +
                    ", \ninLine=" + inLine +
                    ", \nwrapper=" + wrapper +
                    "\n}";
        }
    }
}
