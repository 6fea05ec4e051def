/*
 * Reads a DASH manifest stream completely, pull-parses it as XML while keeping a line-split text
 * copy, and returns both the representations it found and that copy with some URLs rewritten.
 * parse walks MPD, then Period, AdaptationSet and Representation, resolving each BaseURL against
 * the one in effect at the enclosing level and merging adaptation-set segment templates into each
 * representation. readBaseUrl swaps the first authority match on the line of each BaseURL or
 * Location tag for the proxy domain before returning the element text. It depends on the lines and
 * baseUrl fields, which every parse call overwrites.
 */
package com.dorsaren.sdk.playlists.dash;

import android.net.Uri;

import com.dorsaren.sdk.playlists.PlaylistContract;
import com.dorsaren.sdk.playlists.exceptions.ParserException;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Parser of MPEG DASH playlist manifests
 */
public final class DashPlaylistParser {

    /**
     * Created once in the constructor; each parse call takes a fresh pull parser from it.
     */
    public XmlPullParserFactory parserFactory;

    /**
     * Proxy domain that replaces the first REGEX_AUTHORITY match on a rewritten line; replaceFirst
     * treats dollar signs and backslashes in it as special.
     */
    public String replacement;

    public String[] lines;

    /**
     * The manifest's own URL, the starting base for relative BaseURL values; replaced on every
     * parse call.
     */
    public URL baseUrl;

    /**
     * A factory that cannot be created surfaces as an unchecked RuntimeException.
     */
    public DashPlaylistParser(String proxyDomain) {
        try {
            parserFactory = XmlPullParserFactory.newInstance();
            replacement = proxyDomain;
        } catch (XmlPullParserException e) {
            throw new RuntimeException("Could`n create XmlPullParserFactory", e);
        }
    }

    /**
     * Serves as the exit test of each nesting loop; true only on an END_TAG whose name equals tag
     * exactly, case included.
     */
    public static boolean isEndTag(XmlPullParser parser, String tag) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.END_TAG
                && parser.getName().equals(tag);
    }

    /**
     * Matches only the START_TAG event, so attributes can still be read from the tag at that
     * point.
     */
    public static boolean isStartTag(XmlPullParser parser, String tag) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.START_TAG
                && parser.getName().equals(tag);
    }

    /**
     * The stream is read to its end but not closed, so the caller still owns it.
     */
    public final DashPlaylist parse(InputStream inputStream,
                                    Uri uri) throws XmlPullParserException, IOException {
        baseUrl = new URL(uri.toString());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        InputStream bufferedInputStream = new BufferedInputStream(inputStream);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = bufferedInputStream.read(buffer)) != -1) {
            baos.write(buffer, 0, length);
        }
        byte[] bytes = baos.toByteArray();
        // Decoded with the platform default charset only for the line copy; the XML parser reads
        // the raw bytes instead.
        String content = new String(bytes);
        // A trailing newline produces no empty last entry, and a carriage return before a newline
        // stays at the end of its line.
        lines = content.split("\n");
        XmlPullParser parser = parserFactory.newPullParser();
        InputStream stream = new ByteArrayInputStream(bytes);
        // A null encoding lets the parser work out the encoding from the bytes and the XML
        // declaration.
        parser.setInput(stream, null);
        // Holds representation objects of three different classes, hence the raw element type.
        ArrayList representationsList = new ArrayList<>();
        // Only a first START_TAG named MPD is accepted; anything else ends in ParserException.
        if (parser.next() == XmlPullParser.START_TAG
                && "MPD".equals(parser.getName())) {
            // MPD-level base, starting at the manifest URL; a BaseURL or Location child replaces
            // it and affects only the Periods that come after it.
            URL currentBaseUrl = baseUrl;
            do {
                // One event per pass; elements at this level other than Period, BaseURL and
                // Location are stepped over.
                parser.next();

                if (isStartTag(parser, "Period")) {
                    ArrayList periodRepresentations = new ArrayList<>();
                    // Each Period starts from the MPD-level base in effect when it opens, so a
                    // Period's BaseURL never carries into the next Period.
                    URL periodBaseUrl = currentBaseUrl;
                    do {
                        parser.next();

                        if (isStartTag(parser, "BaseURL")) {
                            // Resolved against the current period base: a relative value such as
                            // video/ replaces the last path segment, while an absolute value
                            // replaces the whole base.
                            periodBaseUrl = new URL(periodBaseUrl, readBaseUrl(parser));

                        } else if (isStartTag(parser, "AdaptationSet")) {
                            ArrayList adaptationRepresentations = new ArrayList<>();
                            String mime = parser.getAttributeValue("", "mimeType");
                            mime = (mime != null) ? mime : "";
                            // A mimeType of video/mp4 gives video; a missing attribute gives the
                            // empty string, because splitting an empty string yields one empty
                            // element.
                            String adaptationSetType = mime.split("/")[0];
                            URL adaptationBaseUrl = periodBaseUrl;
                            // Set by an AdaptationSet-level SegmentTemplate; only Representations
                            // that come after it in the document see it.
                            SegmentTemplate adaptationSegmentTemplate = null;
                            do {
                                parser.next();

                                if (isStartTag(parser, "Representation")) {
                                    // Missing attributes default to id 0, bandwidth 0, and height
                                    // and width -1; a non-numeric or out-of-range value throws
                                    // NumberFormatException out of parse.
                                    String id = parser.getAttributeValue("", "id");
                                    id = (id != null) ? id : "0";
                                    String bandwidthStr = parser.getAttributeValue("", "bandwidth");
                                    bandwidthStr = bandwidthStr != null ? bandwidthStr : "0";
                                    int bandwidth = Integer.parseInt(bandwidthStr);
                                    String heightStr = parser.getAttributeValue("", "height") != null
                                            ? parser.getAttributeValue("", "height")
                                            : "-1";
                                    int height = Integer.parseInt(heightStr);
                                    String widthStr = parser.getAttributeValue("", "width") != null
                                            ? parser.getAttributeValue("", "width")
                                            : "-1";
                                    int width = Integer.parseInt(widthStr);
                                    URL representationBaseUrl = adaptationBaseUrl;
                                    SegmentTemplate representationSegmentTemplate = null;
                                    // Records only that a SegmentList exists; the parser steps
                                    // over its contents.
                                    boolean isSegmentList = false;
                                    do {
                                        parser.next();

                                        if (isStartTag(parser, "BaseURL")) {
                                            representationBaseUrl = new URL(representationBaseUrl, readBaseUrl(parser));
                                        } else if (isStartTag(parser, "SegmentList")) {
                                            isSegmentList = true;
                                        } else if (isStartTag(parser, "SegmentTemplate")) {
                                            // parseSegmentTemplate reads attributes without moving
                                            // the parser, so later passes of this loop step over
                                            // the template's children and end tag.
                                            SegmentTemplate parsedTemplate = parseSegmentTemplate(parser);
                                            // values set on the adaptation set template win over the representation's own
                                            if (adaptationSegmentTemplate == null) {
                                                representationSegmentTemplate = parsedTemplate;
                                                // In a do-while, continue jumps to the end-tag test,
                                                // so the loop carries on as usual.
                                                continue;
                                            }
                                            String mediaTemplate = adaptationSegmentTemplate.media != null ? adaptationSegmentTemplate.media : parsedTemplate.media;
                                            String initializationTemplate = adaptationSegmentTemplate.initialization != null ? adaptationSegmentTemplate.initialization : parsedTemplate.initialization;
                                            // Zero counts as unset: an adaptation timescale of 0
                                            // with a representation timescale of 90000 gives
                                            // 90000, but an adaptation duration of 2 with a
                                            // representation duration of 4 gives 2.
                                            int timescale = adaptationSegmentTemplate.timescale != 0 ? adaptationSegmentTemplate.timescale : parsedTemplate.timescale;
                                            int duration = (adaptationSegmentTemplate.duration != 0) ? adaptationSegmentTemplate.duration : parsedTemplate.duration;
                                            representationSegmentTemplate = new SegmentTemplate(mediaTemplate, initializationTemplate, timescale, duration);
                                        }
                                    } while (!isEndTag(parser, "Representation"));
                                    // A Representation with no SegmentTemplate of its own inherits
                                    // the adaptation set's template, which may be null.
                                    if (representationSegmentTemplate == null) {
                                        representationSegmentTemplate = adaptationSegmentTemplate;
                                    }
                                    RepresentationInfo info = new RepresentationInfo(id, bandwidth, representationBaseUrl, isSegmentList,
                                            representationSegmentTemplate, adaptationSetType, height, width);
                                    Object representation;
                                    // The class depends on what was found: any template gives
                                    // RepresentationTemplate; neither a template nor a SegmentList
                                    // gives RepresentationUri with a null template.
                                    if (representationSegmentTemplate != null) {
                                        representation = new RepresentationInfo.RepresentationTemplate(info, info.segmentTemplate);
                                    } else if (!isSegmentList && representationSegmentTemplate == null) {
                                        representation = new RepresentationInfo.RepresentationUri(info, representationSegmentTemplate);
                                    } else {
                                        if (!isSegmentList) {
                                            throw new NoSuchElementException("Not such representation");
                                        }
                                        // Reached for a SegmentList with no template at either
                                        // level; built as an inner instance bound to info.
                                        representation = info.new RepresentationMultiSegment();
                                    }
                                    adaptationRepresentations.add(representation);

                                } else if (isStartTag(parser, "BaseURL")) {
                                    // This level reads the element text through readBaseUrl, so
                                    // its line is rewritten. An empty value resolves to the
                                    // enclosing URL.
                                    String urlStr = readBaseUrl(parser);
                                    adaptationBaseUrl = new URL(adaptationBaseUrl, (urlStr != null) ? urlStr : "");

                                } else if (isStartTag(parser, "SegmentTemplate")) {
                                    // A later SegmentTemplate at this level replaces an earlier
                                    // one, but only for the Representations that follow it.
                                    adaptationSegmentTemplate = parseSegmentTemplate(parser);
                                }
                            } while (!isEndTag(parser, "AdaptationSet"));
                            // Representations are flattened into one list in document order across
                            // adaptation sets and periods.
                            periodRepresentations.addAll(adaptationRepresentations);
                        }
                    } while (!isEndTag(parser, "Period"));
                    representationsList.addAll(periodRepresentations);

                } else if (isStartTag(parser, "BaseURL")) {
                    // With no context URL the value must be absolute; a relative value throws
                    // MalformedURLException.
                    currentBaseUrl = new URL(readBaseUrl(parser));

                } else if (isStartTag(parser, "Location")) {
                    // Location is handled like an MPD-level BaseURL, and its line is rewritten
                    // too.
                    currentBaseUrl = new URL(readBaseUrl(parser));
                }
            } while (!isEndTag(parser, "MPD"));
        } else {
            throw new ParserException("inputStream does not contains a valid media presentation " +
                    "description");
        }
        // A newline is appended to each line, so the result always ends in one even when the input
        // did not.
        StringBuilder sb = new StringBuilder();
        for (String line : lines) {
            sb.append(line).append("\n");
        }
        return new DashPlaylist(representationsList, sb.toString());
    }

    /**
     * Must be called with the parser on a BaseURL or Location start tag, after parse has filled
     * lines. It rewrites only the first authority match on the line the parser reports for that
     * tag, so URL text on a later line is left as is. The returned text comes from the parser, so
     * it is the original URL rather than the rewritten one, and the parser is left on the end tag.
     */
    public final String readBaseUrl(XmlPullParser parser) throws IOException, XmlPullParserException {
        int lineNumber = parser.getLineNumber() - 1;
        Pattern pattern = PlaylistContract.REGEX_AUTHORITY;
        Matcher matcher = pattern.matcher(lines[lineNumber]);
        if (matcher.find()) {
            lines[lineNumber] = matcher.replaceFirst(replacement);
        }
        return parser.nextText();
    }

    /**
     * Reads the current tag's attributes without advancing the parser. A missing timescale or
     * duration becomes 0, which parse treats as unset when merging; values beyond the int range
     * throw NumberFormatException.
     */
    public final SegmentTemplate parseSegmentTemplate(XmlPullParser parser) {
        String initialization = parser.getAttributeValue(null, "initialization");
        String media = parser.getAttributeValue(null, "media");
        String timescale = parser.getAttributeValue("", "timescale");
        int time = Integer.parseInt(timescale != null ? timescale : "0");
        String duration = parser.getAttributeValue("", "duration");
        int sec = Integer.parseInt(duration != null ? duration : "0");
        return new SegmentTemplate(
                media,
                initialization,
                time,
                sec
        );
    }
}
