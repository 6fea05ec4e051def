/*
 * Downloads and parses VAST ad XML into Vast objects, then follows wrapper chains so that each
 * nested ad inherits its parents' tracking URLs. The network getVast opens the connection, buffers
 * the body when its length is unknown, and hands the stream to the stream-based getVast. That
 * method reads only the first VAST element and its first Ad, fills a VastAdv from the extensions
 * and the first linear creative, and fires onVastLoad pixels while parsing. collectVasts walks
 * from a root Vast through one child per level, and collectAudits copies impressions, extension
 * tracks, trackings and click trackings from parent to child along the way.
 */
package ru.valvonex.framework.model;

import static ru.valvonex.framework.model.AdvProblemContext.AdvErrorType.VAST_LOAD_ERROR;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import ru.valvonex.framework.media.adv.AdvStatistics;
import ru.valvonex.framework.model.AdvProblemContext.AdvErrorListener;
import ru.valvonex.framework.model.api.BaseRequester;
import ru.valvonex.framework.model.value.Vast;
import ru.valvonex.framework.model.value.Vast.AdvMediaFile;
import ru.valvonex.framework.model.value.Vast.ExtensionUrl;
import ru.valvonex.framework.model.value.Vast.Tracking;
import ru.valvonex.framework.model.value.Vast.VastAdv;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.IoUtils;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.SingleCookieStore;

public class VastHelper {
    /**
     * Depth limit for collectVasts: a Vast whose innerLevel is this value or more is kept, but no
     * child Vast is requested for it.
     */
    public static final int MAX_VAST_INNER_LEVEL = 4;

    private static final boolean DEBUG_EMULATE_EMPTY_VAST = false;

    /**
     * Returns the parsed Vast, or null on a malformed URL, a non-200 response, a parse failure, an
     * empty body, or XML without VAST, Ad, or InLine/Wrapper. Checked failures are reported to
     * errorListener as VAST_LOAD_ERROR. Runtime exceptions from parsing, such as
     * NumberFormatException, are not caught here: they skip the listener but still run the finally
     * block.
     */
    public static Vast getVast(String vastUrl, int requestTimeout, int orderId, int videoId,
            AdvErrorListener errorListener) {
        InputStream input = null;
        Vast vast = null;
        HttpURLConnection urlConnection = null;
        boolean success = false;
        try {
            L.dTag("ADV", "Requesting VAST from url: ", vastUrl);
            URL url;
            try {
                url = new URL(vastUrl);
            } catch (MalformedURLException ex) {
                // The finally block still runs after this return, so the logger's postConnection
                // is called even though no connection was opened.
                errorListener.onAdvError(VAST_LOAD_ERROR, ex.getMessage(), vastUrl, orderId, videoId, null);
                return null;
            }
            urlConnection = (HttpURLConnection) url.openConnection();
            // Both timeouts use the same requestTimeout, so connecting and each blocking read can
            // each wait up to that long.
            urlConnection.setInstanceFollowRedirects(true);
            urlConnection.setConnectTimeout(requestTimeout);
            urlConnection.setReadTimeout(requestTimeout);
            if (BaseRequester.sStethoLogger != null) BaseRequester.sStethoLogger.preConnection(urlConnection, vastUrl);

            urlConnection.connect();

            // Cookies are handled after connect so the response headers are available; this must
            // happen before the body is read.
            SingleCookieStore.getInstance().processCookies(url);

            int code = urlConnection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException(String.format("Bad server response code %s, %s", code, url));
            } else {
                int contentLength = urlConnection.getContentLength();
                // A positive length streams the body directly. A negative length means the size is
                // unknown, so the whole body is buffered and empty bodies are dropped. A length of
                // zero leaves input null, and the method returns null with success true and no
                // error reported.
                if (contentLength > 0) {
                    input = urlConnection.getInputStream();
                } else if (contentLength < 0) {
                    byte[] bytes = IoUtils.readBytes(urlConnection.getInputStream(), true);

                    if (!ArrayUtils.isEmpty(bytes)) {
                        input = new ByteArrayInputStream(bytes);
                    }
                }

                if (input != null) {
                    vast = getVast(input);

                    if (vast != null && vast.extUrl != null) {
                        L.d("Vast ext url: ", vast.extUrl.urlPart);
                        L.d("isFinal: ", vast.extUrl.isFinal);
                    }
                }
            }

            // This is reached only when nothing was thrown. Together with the check below it
            // guarantees that any caught failure returns null.
            success = true;
        } catch (SAXException
                | ParserConfigurationException
                | IOException
                | ParseException e) {
            L.dTag("ADV", "Getting of vast failed with exception ", e.getMessage());
            errorListener.onAdvError(VAST_LOAD_ERROR, e.getMessage(), vastUrl, orderId, videoId, null);
        } finally {
            // Closing errors are ignored so that the connection is always released afterwards.
            if (input != null) try {
                input.close();
            } catch (IOException ignore) {

            }

            if (BaseRequester.sStethoLogger != null) BaseRequester.sStethoLogger.postConnection(urlConnection);
            if (urlConnection != null) urlConnection.disconnect();
        }

        if (!success) {
            vast = null;
        }

        return vast;
    }

    /**
     * Returns the first child node whose trimmed value is not empty, which skips the whitespace
     * around CDATA. For example, children "\n  " then CDATA " abc " give "abc". A null element or
     * one with no children gives "". If every child is blank, the result is null, not "".
     */
    private static String getNode(Element elmnt) {
        if (elmnt == null) {
            return "";
        }

        NodeList list = elmnt.getChildNodes();
        if (list.getLength() != 0) {
            String res = null;

            for (int i = 0; i < list.getLength(); i++) {
                Node node = list.item(i);

                if (node != null) {
                    res = node.getNodeValue().trim();
                }

                if (!TextUtils.isEmpty(res)) break;
            }

            if (TextUtils.isEmpty(res)) res = null;

            return res;
        }

        return "";
    }

    /**
     * Searches all descendants in document order, not just direct children. For example,
     * "Creative" finds the first Creative anywhere under the element.
     */
    private static Element getFirstItem(Element el, String tag_name) {
        NodeList nl = el.getElementsByTagName(tag_name);
        return (nl != null && nl.getLength() > 0) ? (Element) nl.item(0) : null;
    }

    private static Document getDocument(InputStream inputStream) throws SAXException, IOException, ParserConfigurationException {
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
        // External entities and DTDs are read as empty content
        documentBuilder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));

        return documentBuilder.parse(inputStream);
    }

    /**
     * Returns the root followed by each fetched descendant, in fetch order. A null root gives an
     * empty list. Each Vast produces at most one child through getChildVast, so the queue never
     * holds more than one item and the result is a single chain.
     */
    public static List<Vast> collectVasts(Vast vast, int requestTimeout, int orderId, int videoId,
            AdvErrorListener errorListener) {
        List<Vast> vasts = new ArrayList<Vast>();
        if (vast == null) {
            return vasts;
        }
        Queue<Vast> vastsQueue = new LinkedList<Vast>();
        vastsQueue.add(vast);
        while (!vastsQueue.isEmpty()) {
            Vast currentVast = vastsQueue.remove();
            if (currentVast.innerLevel < MAX_VAST_INNER_LEVEL) {
                Vast nextVast = currentVast.getChildVast(currentVast.innerLevel, requestTimeout, orderId, videoId, errorListener);
                if (nextVast != null) {
                    vastsQueue.add(nextVast);
                    // Run before the child itself is processed, so each level passes on everything
                    // it inherited too. The deepest Vast ends up holding the audits of the whole
                    // chain.
                    collectAudits(currentVast, nextVast);
                }
            }
            // The current Vast is added even when its child fetch failed or was skipped by the
            // depth limit.
            vasts.add(currentVast);
        }

        return vasts;
    }

    /**
     * Merges parent audit data into the child: impressions are concatenated and the extension
     * lists are appended. The child's lists are created first so that addAll always has a target.
     */
    private static void collectAudits(Vast from, Vast to) {
        to.impressions = ArrayUtils.concat(to.impressions, from.impressions);
        if (to.extensionTracks.onVastEmpty == null) {
            to.extensionTracks.onVastEmpty = new ArrayList<String>();
        }
        if (to.extensionTracks.onVastLoad == null) {
            to.extensionTracks.onVastLoad = new ArrayList<String>();
        }
        if (from.extensionTracks.onVastEmpty != null) {
            to.extensionTracks.onVastEmpty.addAll(from.extensionTracks.onVastEmpty);
        }
        if (from.extensionTracks.onVastLoad != null) {
            to.extensionTracks.onVastLoad.addAll(from.extensionTracks.onVastLoad);
        }

        // A wrapper child without ad data gets an empty VastAdv so the parent's trackings are not
        // lost. A non-wrapper child without vastAdv does not receive trackings or click trackings.
        if (to.wrapper && to.vastAdv == null) {
            to.vastAdv = new VastAdv();
        }
        if (from.vastAdv != null && to.vastAdv != null) {
            if (to.vastAdv.trackings == null) {
                to.vastAdv.trackings = new ArrayList<Tracking>();
            }
            if (from.vastAdv.trackings != null) {
                to.vastAdv.trackings.addAll(from.vastAdv.trackings);
            }
            to.vastAdv.clickTracking.addAll(from.vastAdv.clickTracking);
        }
    }

    /**
     * Throws the parser's checked exceptions to the caller and returns null when the VAST, Ad, or
     * InLine/Wrapper element is missing. Only the first VAST and the first Ad are read, and InLine
     * is chosen over Wrapper when both are present.
     */
    public static Vast getVast(InputStream inputStream) throws SAXException, IOException, ParserConfigurationException,
            ParseException {
        Vast vast = new Vast();
        Document dom = getDocument(inputStream);

        if (dom == null) {
            return null;
        }
        Element element;
        element = (Element) dom.getElementsByTagName("VAST").item(0);

        if (element == null) {
            return null;
        }

        NodeList nl;
        Element item;
        String value;

        element = (Element) element.getElementsByTagName("Ad").item(0);
        if (element == null) {
            return null;
        }

        // either <InLine> or <Wrapper>
        Element kind = getFirstItem(element, "InLine");
        if (kind == null) {
            kind = getFirstItem(element, "Wrapper");
            if (kind == null) {
                return null;
            }
            L.dTag("ADV", "Vast is wrapper");
            vast.wrapper = true;
            // For a wrapper, the first VASTAdTagURI gives the link to the next level. With no such
            // tag, innerVastLink is not set here.
            nl = kind.getElementsByTagName("VASTAdTagURI");
            int listLength = nl.getLength();
            if (listLength > 0) {
                item = (Element) nl.item(0);
                value = getNode(item);
                vast.innerVastLink = value;
            }
        }

        // Collects every Impression element at any depth under InLine/Wrapper, in document order.
        // Blank entries may be stored as null, as getNode returns.
        nl = kind.getElementsByTagName("Impression");
        if (nl != null) {
            int listLength = nl.getLength();
            if (listLength > 0) {
                vast.impressions = new String[listLength];
                for (int index = 0; index < listLength; index++) {
                    item = (Element) nl.item(index);
                    value = getNode(item);
                    vast.impressions[index] = value;
                }
            }
        }

        VastAdv vastAdv = new VastAdv();
        // Records whether an isClickable extension was present, so the ClickThrough check below
        // can tell "not specified" apart from "0".
        boolean clickableSet = false;
        element = getFirstItem(kind, "Extensions");

        if (element != null) {

            nl = element.getElementsByTagName("Extension");

            for (int i = 0; i < nl.getLength(); i++) {
                item = (Element) nl.item(i);
                value = item.getAttribute("type");
                // Extensions are matched by exact type attribute, and unknown types are skipped.
                // When a type appears more than once, the last one wins.
                if ("Urlmod".equals(value)) {
                    handleUrlmod(vast, item);
                } else if ("CustomTracking".equals(value)) {
                    handleTrackings(vast, item);
                } else if ("addClick".equals(value)) {
                    vastAdv.addClick = getNode(item);
                } else if ("skipTime".equals(value)) {
                    vastAdv.skipTime = shortTimeStrToSecs(getNode(item));
                } else if ("skipAd".equals(value)) {
                    vastAdv.skipAdv = getNode(item);
                } else if ("isClickable".equals(value)) {
                    vastAdv.isClickable = Integer.parseInt(getNode(item)) == 1;
                    clickableSet = true;
                } else if ("linkTxt".equals(value)) {
                    vastAdv.linkText = getNode(item);
                } else if ("startTime".equals(value)) {
                    vastAdv.startTime = shortTimeStrToSecs(getNode(item));
                } else if ("fiveSecondPoint".equals(value)) {
                    vastAdv.fiveSecondPoint = getNode(item);
                } else if ("adriverPixel".equals(value)) {
                    vastAdv.adriverPixel = getNode(item);
                } else if ("exclusive".equals(value)) {
                    vastAdv.exclusive = Integer.parseInt(getNode(item)) == 1;
                } else if ("closeAct".equals(value)) {
                    vastAdv.closeAct = "yes".equals(getNode(item));
                }
            }
        }

        // onVastLoad pixels are sent while parsing, before creatives are checked. A Vast that
        // later turns out to have no media still reports its load.
        checkOnLoadTracking(vast);

        element = getFirstItem(kind, "Creatives");
        if (element != null) {
            L.d("We have <Creatives> tag");
            element = getFirstItem(element, "Creative");
            if (element != null) {
                // getAttribute returns an empty string for a missing attribute, so the id
                // attribute is used whenever AdID is absent or empty.
                vast.adId = element.getAttribute("AdID");
                if (TextUtils.isEmpty(vast.adId)) {
                    vast.adId = element.getAttribute("id");
                }

                L.d("We have <Creative> tag");
                element = getFirstItem(element, "Linear");
                if (element != null) {
                    L.d("We have <Linear> tag");
                    int duration = 0;
                    item = getFirstItem(element, "Duration");
                    if (item != null) {
                        value = getNode(item);
                        duration = longTimeStrToSecs(value);
                    }

                    item = getFirstItem(element, "TrackingEvents");
                    if (item != null) {
                        nl = item.getElementsByTagName("Tracking");
                        if (nl != null) {
                            int length = nl.getLength();
                            if (length > 0) {
                                // A new list replaces any earlier trackings. Each Tracking keeps
                                // its event name as written, with no check on its value.
                                vastAdv.trackings = new ArrayList<Tracking>(nl.getLength());

                                for (int i = 0; i < length; i++) {
                                    Tracking tracking = new Tracking();
                                    item = (Element) nl.item(i);

                                    tracking.event = item.getAttribute("event");
                                    tracking.url = getNode(item);
                                    vastAdv.trackings.add(tracking);
                                }
                            }
                        }
                    }

                    item = getFirstItem(element, "VideoClicks");
                    if (item != null) {
                        nl = item.getElementsByTagName("ClickTracking");

                        if (nl != null) {
                            int length = nl.getLength();

                            if (length > 0) {
                                vastAdv.clickTracking = new ArrayList<>();

                                for (int j = 0; j < length; j++) {
                                    item = (Element) nl.item(j);
                                    vastAdv.clickTracking.add(getNode(item));
                                }
                            }
                        }
                    }

                    item = getFirstItem(element, "ClickThrough");
                    if (item != null) {
                        vastAdv.link = getNode(item);
                    }
                    // Clickable needs a non-empty ClickThrough link and must not have been
                    // switched off by the extension. With no extension and link "x", it is true.
                    // With extension "0", it is false. With "1" and no link, it is false.
                    vastAdv.isClickable = (!clickableSet || vastAdv.isClickable) && !TextUtils.isEmpty(vastAdv.link);

                    List<AdvMediaFile> mp4FileList = new ArrayList<>();
                    List<AdvMediaFile> mraidFileList = new ArrayList<>();
                    // MediaFile elements are read from MediaFiles when that container exists.
                    // Otherwise they are searched for anywhere under Linear.
                    Element mediaElement = getFirstItem(element, "MediaFiles");
                    if (mediaElement != null) {
                        nl = mediaElement.getElementsByTagName("MediaFile");
                        if (nl != null && nl.getLength() > 0) {
                            fillMediaFiles(nl, mp4FileList, mraidFileList, duration);
                        }
                    } else {
                        nl = element.getElementsByTagName("MediaFile");
                        if (nl != null && nl.getLength() > 0) {
                            fillMediaFiles(nl, mp4FileList, mraidFileList, duration);
                        } else {
                            // An inline ad with no MediaFile returns at once with an empty
                            // VastAdv, so isEmpty reports it as empty. The extension and tracking
                            // data parsed so far is dropped.
                            if (!vast.wrapper) {
                                vast.vastAdv = new VastAdv(); // empty ad
                                return vast;
                            }
                        }
                    }
                    // Ascending bitrate, so mediaFiles[0] is the lowest bitrate. For example,
                    // bitrates 800, 300, 1500 are sorted to 300, 800, 1500.
                    Collections.sort(mp4FileList, new Comparator<AdvMediaFile>() {
                        @Override
                        public int compare(AdvMediaFile lhs, AdvMediaFile rhs) {
                            return lhs.bitrate.compareTo(rhs.bitrate);
                        }
                    });
                    vastAdv.mediaFiles = new AdvMediaFile[mp4FileList.size()];
                    for (int j = 0; j < mp4FileList.size(); j++) {
                        vastAdv.mediaFiles[j] = mp4FileList.get(j);
                    }
                    if (!mraidFileList.isEmpty()) {
                        // Only the first MRAID file in document order is kept.
                        vastAdv.mraidFile = mraidFileList.get(0);
                    }

                    // vastAdv is attached only when there is playable media or the Vast is a
                    // wrapper. Otherwise vast.vastAdv is not assigned here.
                    if (vastAdv.mediaFiles.length > 0 ||
                            vastAdv.mraidFile != null ||
                            vast.wrapper) {
                        vast.vastAdv = vastAdv;
                    }
                }
            }
        }

        return vast;
    }

    /**
     * Each CustomTracking extension replaces both lists, so only the last such extension's URLs
     * survive. Events other than onVastEmpty and onVastLoad are ignored.
     */
    private static void handleTrackings(Vast vast, Element item) {
        NodeList nl = item.getElementsByTagName("Tracking");
        int length = nl.getLength();
        vast.extensionTracks.onVastEmpty = new ArrayList<>();
        vast.extensionTracks.onVastLoad = new ArrayList<>();
        for (int j = 0; j < length; j++) {
            item = (Element) nl.item(j);
            if ("onVastEmpty".equals(item.getAttribute("event"))) {
                vast.extensionTracks.onVastEmpty.add(getNode(item));
            } else if ("onVastLoad".equals(item.getAttribute("event"))) {
                vast.extensionTracks.onVastLoad.add(getNode(item));
            }
        }
    }

    /**
     * Scope maps block to 1 and session to 0. Method maps replace to 0 and append to 1. Other
     * values leave the ExtensionUrl defaults. A missing urlpart gives urlPart "", since getNode
     * accepts null.
     */
    private static void handleUrlmod(Vast vast, Element extensionElem) {
        ExtensionUrl extUrl = new ExtensionUrl();

        extUrl.isFinal = extensionElem.getAttribute("final");

        String attr;

        attr = extensionElem.getAttribute("scope");
        if ("block".equals(attr)) {
            extUrl.scope = 1;
        } else if ("session".equals(attr)) {
            extUrl.scope = 0;
        }

        attr = extensionElem.getAttribute("method");
        if ("replace".equals(attr)) {
            extUrl.method = 0;
        } else if ("append".equals(attr)) {
            extUrl.method = 1;
        }

        extUrl.urlPart = getNode(getFirstItem(extensionElem, "urlpart"));
        vast.extUrl = extUrl;
    }

    /**
     * Drops URLs that AdvStatistics.isAuditEmpty rejects and sends the rest as one String array to
     * the Presenter. Nothing is sent when no URL remains.
     */
    private static void checkOnLoadTracking(Vast vast) {
        if (vast != null && vast.extensionTracks != null
                && vast.extensionTracks.onVastLoad != null
                && !vast.extensionTracks.onVastLoad.isEmpty()) {
            List<String> tmp = new ArrayList<>();

            for (String url : vast.extensionTracks.onVastLoad) {
                if (!AdvStatistics.isAuditEmpty(url))
                    tmp.add(url);
            }

            if (!tmp.isEmpty()) {
                Presenter.getInst().sendModelMessage(6129,
                        tmp.toArray(new String[tmp.size()]));
            }
        }
    }

    /**
     * Skips any file whose apiFramework mentions VPAID. The remaining files are sorted by type:
     * video/mp4 with a non-empty URL goes to mp4FileList, and text/html with a non-empty URL goes
     * to mraidFileList only when apiFramework mentions MRAID. Other types are dropped. Every file
     * gets the creative's duration.
     */
    private static void fillMediaFiles(NodeList nl, List<AdvMediaFile> mp4FileList,
            List<AdvMediaFile> mraidFileList, int duration) {
        for (int index = 0; index < nl.getLength(); index++) {
            Element item = (Element) nl.item(index);
            String apiFramework = item.getAttribute("apiFramework");
            if (apiFramework == null || !apiFramework.contains("VPAID")) {
                AdvMediaFile advMediaFile = new AdvMediaFile();
                String temp = item.getAttribute("bitrate");
                // A missing bitrate attribute leaves the AdvMediaFile default bitrate. A
                // non-numeric value throws NumberFormatException out of getVast.
                if (!TextUtils.isEmpty(temp)) {
                    advMediaFile.bitrate = Integer.parseInt(temp);
                }
                advMediaFile.type = item.getAttribute("type");
                advMediaFile.url = getNode(item);
                advMediaFile.duration = duration;
                if ("video/mp4".equals(advMediaFile.type) && !TextUtils.isEmpty(advMediaFile.url)) {
                    mp4FileList.add(advMediaFile);
                } else if ("text/html".equals(advMediaFile.type) && !TextUtils.isEmpty(advMediaFile.url)) {
                    if (apiFramework != null && apiFramework.contains("MRAID")) {
                        mraidFileList.add(advMediaFile);
                    }
                }
            }
        }
    }

    /**
     * Parses "HH:MM:SS" with optional fractional seconds, which are truncated. For example,
     * "00:01:30.500" gives 0 + 60 + 30 = 90. A string with fewer than three parts, or with bad
     * numbers, is logged and gives 0, as does an empty string.
     */
    public static int longTimeStrToSecs(String timeStr) {
        int timeForShowSecs = 0;
        if (!TextUtils.isEmpty(timeStr)) {
            String[] parts = timeStr.split(":");
            try {
                timeForShowSecs = Integer.parseInt(parts[0]) * 60 * 60 + Integer.parseInt(parts[1]) * 60 + (int) Float.parseFloat(parts[2]);
            } catch (Exception e) {
                L.e(e);
            }
        }
        return timeForShowSecs;
    }

    // for example: "00:00"
    private static int shortTimeStrToSecs(String timeStr) {
        // Parses "MM:SS". For example, "01:15" gives 1 * 60 + 15 = 75. Parse errors or a missing
        // part are logged and give 0.
        int timeForShowSecs = 0;
        if (!TextUtils.isEmpty(timeStr)) {
            String[] parts = timeStr.split(":");
            try {
                timeForShowSecs = Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
            } catch (Exception e) {
                L.e(e);
            }
        }
        return timeForShowSecs;
    }

    /**
     * A Vast counts as non-empty when it has an MRAID file or at least one mp4 media file. A null
     * Vast or a null vastAdv counts as empty.
     */
    public static boolean isEmpty(Vast vast) {
        if (vast == null || vast.vastAdv == null) return true;

        if (vast.vastAdv.mraidFile != null) return false;

        return vast.vastAdv.mediaFiles == null || vast.vastAdv.mediaFiles.length == 0;
    }
}
