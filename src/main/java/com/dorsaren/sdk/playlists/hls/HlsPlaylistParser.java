/*
 * Reads an HLS playlist stream line by line and builds either a master or a media playlist from
 * it. parse skips to the #EXTM3U line, then buffers tag lines until one identifies the type. It
 * hands the buffered lines and the still-open reader to the matching builder, which drains the
 * buffer first and then the reader. Both builders resolve relative URI attributes against the
 * playlist URL and key entries by Id. For an absolute link, they replace the text matched by
 * PlaylistContract.REGEX_AUTHORITY with playlistUrl through the reader's lastLine. The manifest,
 * rebuilt from the reader's cache, therefore carries the rewritten lines.
 */
package com.dorsaren.sdk.playlists.hls;

import android.net.Uri;

import com.dorsaren.sdk.model.SegmentType;
import com.dorsaren.sdk.playlists.Id;
import com.dorsaren.sdk.playlists.PlaylistContract;
import com.dorsaren.sdk.playlists.dash.UriUtil;
import com.dorsaren.sdk.playlists.exceptions.ParserException;
import com.dorsaren.sdk.playlists.exceptions.UnrecognizedInputFormatException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class HlsPlaylistParser {

    public static final Pattern TYPE_PATTERN = Pattern.compile("TYPE=[A-Z]*");
    /**
     * Example: BANDWIDTH=1280000, yields group 1280000; the \b needs a non-digit or the end of the
     * line after the number.
     */
    public static final Pattern BANDWIDTH_PATTERN = Pattern.compile("BANDWIDTH=(\\d+)\\b");
    /**
     * Example: RESOLUTION=1280x720 yields group 1280x720.
     */
    public static final Pattern RESOLUTION_PATTERN = Pattern.compile("RESOLUTION=(\\d+x\\d+)");
    /**
     * The lazy group stops at the first closing quote, so URI="a.m3u8",X gives a.m3u8.
     */
    public static final Pattern URI_PATTERN = Pattern.compile("URI=\"(.+?)\"");
    private static final Pattern EXTINF_PATTERN = Pattern.compile("#EXTINF:([\\d\\.]+)\\b");
    private static final Pattern TARGET_PATTERN = Pattern.compile("#EXT-X-TARGETDURATION:(\\d+)\\b");

    public final String playlistUrl;
    public final Uri baseUri;
    public final URL baseUrl;

    public HlsPlaylistParser(String playlistUrl, Uri baseUri) {
        this.playlistUrl = playlistUrl;
        this.baseUri = baseUri;
        URL baseUrlTmp = null; // for lint safety
        try {
            baseUrlTmp = new URL(baseUri.toString());
        } catch (MalformedURLException e) {
            // baseUrl stays null, only absolute links can be resolved then
        }
        baseUrl = baseUrlTmp;
    }

    /**
     * Returns group 1 of the first match anywhere in input, or an empty string when nothing
     * matches; callers test isEmpty instead of catching.
     */
    public static String extractGroup(String input, Pattern pattern) {
        Matcher matcher = pattern.matcher(input);
        return matcher.find() ? matcher.group(1) : "";
    }

    /**
     * Like extractGroup, but throws ParserException when nothing matches or when the pattern does
     * not define exactly one capturing group.
     */
    public static String requireGroup(String input, Pattern pattern)
            throws ParserException {
        Matcher matcher = pattern.matcher(input);
        boolean matchFound = matcher.find();
        if (!matchFound || matcher.groupCount() != 1) {
            throw new ParserException("Couldn't match " + pattern.pattern() + " in " + input);
        } else {
            return matcher.group(1);
        }
    }

    /**
     * Skipped lines before the header also pass through the caching reader, so they end up in the
     * returned manifest too.
     */
    public final HlsPlaylist parse(Uri playlistUri, InputStream inputStream) throws IOException {
        CacheLastLineBufferedReader reader = new CacheLastLineBufferedReader(new InputStreamReader(inputStream));

        // lines before the #EXTM3U header are skipped
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            // Uses contains, not startsWith, so a header line with leading characters still
            // counts.
            if (line.contains("#EXTM3U")) {
                LinkedList<String> tagLines = new LinkedList<>();
                String playlistUrl = this.playlistUrl;
                Uri baseUri = this.baseUri;
                URL baseUrl = this.baseUrl;

                // read ahead until a tag tells whether this is a master or a media playlist
                for (String line_ = reader.readLine(); line_ != null; line_ = reader
                        .readLine()) {
                    // Trimming affects only the buffered copy used for tag checks; the reader's
                    // cache keeps the line as read. Lines read later by the builders are not
                    // trimmed.
                    line_ = line_.trim();
                    tagLines.add(line_);
                    // Whichever deciding tag comes first fixes the type, and the buffered lines,
                    // including that tag, go to the builder.
                    if (line_.startsWith("#EXT-X-TARGETDURATION") || line_.startsWith("#EXTINF")) {
                        return mediaHlsPlaylist(playlistUri, playlistUrl, baseUri, baseUrl, tagLines, reader);
                    }

                    if (line_.startsWith("#EXT-X-STREAM-INF")) {
                        return masterHlsPlaylist(playlistUri, playlistUrl, baseUri, baseUrl, tagLines,
                                reader);
                    }
                }
                // Reached when the stream ends after the header without any deciding tag.
                throw new ParserException("Failed to handle the playlist, could not identify any tags.");
            }
        }
        // No line contained the header, which includes an empty stream.
        throw new UnrecognizedInputFormatException("В заголовке нет тега #EXTM3U ", playlistUri);
    }

    private HlsPlaylist masterHlsPlaylist(
            Uri playlistUri,
            String playlistUrl,
            Uri baseUri,
            URL baseUrl,
            LinkedList<String> tagLines,
            CacheLastLineBufferedReader reader
    ) throws IOException {

        // The playlist URI resolved against baseUrl; every relative URI attribute and variant line
        // is resolved against this URL.
        URL url = new URL(baseUrl, playlistUri.toString());

        // Both maps are keyed by Id.fromUri of a resolved absolute URI, the same form the tracker
        // uses when looking entries up.
        ConcurrentHashMap<Id, HlsVariant> variants = new ConcurrentHashMap<>();
        ConcurrentHashMap<Id, Uri> uriMap = new ConcurrentHashMap<>();

        Id key;
        HlsVariant value;
        // These carry over from one tag to every later variant line until another tag overwrites
        // them. A variant without RESOLUTION keeps the previous size, or -1 before any.
        String typeValue = "UNKNOWN";
        int bandwidthValue = 0;
        int mediaHeight = -1;
        int mediaWidth = -1;

        String basePlaylistUrl = baseUri.toString();
        String authority;
        {
            Matcher authorityMatcher = PlaylistContract.REGEX_AUTHORITY.matcher(basePlaylistUrl);
            if (authorityMatcher.find()) {
                authority = authorityMatcher.group();
            } else {
                String scheme = baseUri.getScheme();
                String host = baseUri.getHost();
                int port = baseUri.getPort();
                authority = scheme + "://" + host + ":" + port;
            }
        }
        int variantIndex = 0;
        while (true) {
            String tagLine;
            // Lines buffered by parse are consumed first, in order, before reading on from the
            // stream; this loop ends only at end of stream.
            if (tagLines.isEmpty()) {
                tagLine = reader.readLine();
            } else {
                tagLine = tagLines.poll();
            }

            if (tagLine == null) {
                break;
            }

            if (tagLine.startsWith("#")) {

                // Any tag with a URI attribute has its relative URI recorded in uriMap; absolute
                // ones are not recorded, and the tag line itself is left unchanged.
                if (URI_PATTERN.matcher(tagLine).find()) {
                    String href = extractGroup(tagLine, URI_PATTERN);

                    if (!UriUtil.isAbsolute(href)) {
                        String resolvedHref = UriUtil.resolve(url.toString(), href);
                        Uri uri = Uri.parse(resolvedHref);
                        Id id = Id.fromUri(uri);
                        uriMap.put(id, uri);
                    }
                }
                if (tagLine.startsWith("#EXT-X-STREAM-INF")) {
                    // BANDWIDTH is required: a stream-inf line without it aborts the whole parse
                    // with ParserException, and a value above Integer.MAX_VALUE throws
                    // NumberFormatException.
                    bandwidthValue = Integer
                            .parseInt(requireGroup(tagLine, BANDWIDTH_PATTERN));

                    String resolutionValue = extractGroup(tagLine, RESOLUTION_PATTERN);
                    if (!resolutionValue.isEmpty()) {
                        // Example: 1920x1080 sets width 1920 and height 1080.
                        String[] values = resolutionValue.split("x");
                        if (values.length > 0) {
                            mediaWidth = Integer.parseInt(values[0]);
                            mediaHeight = Integer.parseInt(values[1]);
                        }
                    }
                } else if (tagLine.startsWith("#EXT-X-MEDIA")) {
                    // typeValue must name a SegmentType constant, because SegmentType.valueOf at
                    // each variant line throws IllegalArgumentException otherwise.
                    typeValue = "VIDEO";

                    try {
                        typeValue = requireGroup(tagLine, TYPE_PATTERN);
                    } catch (ParserException unused) {
                    }
                }
            } else if (!tagLine.isEmpty()) {
                // Any non-blank, non-tag line is treated as a variant URI.
                URL variantUrl;
                Matcher absoluteUrlMatcher = PlaylistContract.REGEX_AUTHORITY.matcher(tagLine);
                // An absolute line keeps its original URL for the variant, while the manifest gets
                // the line with its authority replaced. playlistUrl is used as a Matcher
                // replacement, so a $ or backslash in it is interpreted rather than copied.
                if (absoluteUrlMatcher.find()) {
                    authority = absoluteUrlMatcher.group();
                    String domainReplacedUrl = absoluteUrlMatcher.replaceFirst(playlistUrl);
                    variantUrl = new URL(tagLine);
                    // Replacing lastLine changes the line most recently read from the reader,
                    // which the next readLine or the final manifest assembly stores in its place.
                    reader.lastLine = domainReplacedUrl;
                } else {
                    variantUrl = new URL(url, tagLine);
                }

                // A repeated variant URL replaces the earlier entry but still advances
                // variantIndex, so indices follow line order, not map size.
                key = Id.fromUri( Uri.parse(variantUrl.toString()) );
                value = new HlsVariant(
                        Integer.toString(variantIndex),
                        variantUrl.toString(),
                        bandwidthValue,
                        SegmentType.valueOf(typeValue),
                        mediaHeight,
                        mediaWidth
                );
                variants.put(key, value);
                variantIndex++;
            }
        }


        // At this point the stream is exhausted, so lastLine is normally null and the cache
        // already holds every line. BufferedReader strips line terminators, so lines are rejoined
        // with \n whatever the input used.
        return new MasterHlsPlaylist(
                playlistUri.toString(),
                0,
                variants,
                authority,
                reader.lastLine != null
                        ? reader.lineCache.append(reader.lastLine).toString()
                        : reader.lineCache.toString(),
                uriMap
        );
    }

    private HlsPlaylist mediaHlsPlaylist(
            Uri playlistUri,
            String playlistUrl,
            Uri baseUri,
            URL baseUrl,
            LinkedList<String> tagLines,
            CacheLastLineBufferedReader reader
    ) throws IOException {

        // segments maps the Id of each absolute segment URL to its entry; uris collects relative
        // URI attributes from tags.
        ConcurrentHashMap<Id, HlsSegment> segments = new ConcurrentHashMap<>();
        ConcurrentHashMap<Id, Uri> uris = new ConcurrentHashMap<>();

        URL url = new URL(baseUrl, playlistUri.toString());
        String host;
        String basePlaylistUrl = baseUri.toString();
        // Same authority rule as the master builder, including the :-1 suffix when the base URI
        // has no explicit port.
        Matcher authorityMatcher = PlaylistContract.REGEX_AUTHORITY.matcher(basePlaylistUrl);
        if (authorityMatcher.find()) {
            host = authorityMatcher.group();
        } else {
            String scheme = baseUri.getScheme();
            String authority = baseUri.getHost();
            int port = baseUri.getPort();
            host = scheme + "://" + authority + ":" + port;
        }

        // Buffered lines first, then the stream; blank lines are skipped and every other non-tag
        // line is taken as a segment URI.
        for (String tagLine = tagLines.isEmpty() ? reader.readLine() : tagLines.poll();
             tagLine != null; tagLine = tagLines.isEmpty() ? reader.readLine() : tagLines.poll()) {
            if (!tagLine.isEmpty()) {
                if (tagLine.startsWith("#")) {
                    if (URI_PATTERN.matcher(tagLine).find()) {
                        String href = extractGroup(tagLine, URI_PATTERN);
                        if (!UriUtil.isAbsolute(href)) {
                            String resolvedHref = UriUtil.resolve(url.toString(), href);
                            Uri uri = Uri.parse(resolvedHref);
                            Id id = Id.fromUri(uri);
                            uris.put(id, uri);
                        }
                    }
                } else {

                    URL absoluteHref;
                    {
                        Matcher hrefMatcher = PlaylistContract.REGEX_AUTHORITY.matcher(tagLine);
                        // The manifest receives the rewritten line, while the HlsSegment keeps the
                        // original absolute URL.
                        if (hrefMatcher.find()) {
                            absoluteHref = new URL(tagLine);
                            reader.lastLine = hrefMatcher.replaceFirst(playlistUrl);
                        } else {
                            absoluteHref = new URL(url, tagLine);
                        }
                    }

                    Id id = Id.fromUri( Uri.parse(absoluteHref.toString()) );
                    String urlString = absoluteHref.toString();

                    HlsSegment hlsSegment = new HlsSegment(
                            urlString
                    );
                    // A repeated segment URL overwrites the earlier entry.
                    segments.put(id, hlsSegment);
                }
            }
        }

        return new MediaHlsPlaylist(
                playlistUri.toString(),
                1,
                host,
                segments,
                reader.lastLine != null
                        ? reader.lineCache.append(reader.lastLine).toString()
                        : reader.lineCache.toString(),
                uris
        );
    }
}
