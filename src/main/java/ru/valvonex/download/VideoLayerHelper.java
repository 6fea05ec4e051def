/*
 * Bundles small callbacks for unrelated callers in one class. Each method that switches on classId
 * runs the branch for that id, and ids it does not list take its default branch. Methods without a
 * switch behave the same for every instance. The branches cover media format filtering, entry-key
 * and payment-option filters, result checks, genre and country titles, and navigation sequences.
 */
package ru.valvonex.download;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.functions.Predicate;

import java.io.BufferedInputStream;
import java.util.Map;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.NavigatorTransaction;
import ru.valvonex.client.screensimpl.tvchannels.events.ChangeCategoryTabEvent;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.constants.NavigationContext;
import ru.valvonex.constants.SimpleProvider;
import ru.valvonex.factories.LoginInitDataFactory;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PsKey;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.Country;
import ru.valvonex.models.content.Genre;
import ru.valvonex.models.files.MediaFile;
import ru.valvonex.models.flow.FlowScreenItemQuery;
import ru.valvonex.models.format.ContentFormat;
import ru.valvonex.models.format.MediaFormat;
import ru.valvonex.models.player.downloads.PlayerMediaFormatPriorities;
import ru.valvonex.models.screen.initdata.SharingErrorResultInitData;
import ru.valvonex.models.screen.sharingerror.SharingErrorInfo;
import ru.valvonex.models.tv.TvStreams;
import ru.valvonex.modelutils.CategoriesGenresHolder;
import ru.valvonex.modelutils.CountriesHolder;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Checker;
import ru.valvonex.utils.DeviceUtils;
import ru.valvonex.utils.IntTransform;
import ru.valvonex.utils.NetworkUtils;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.Transform;

public final class VideoLayerHelper implements Transform, Predicate, Checker, BiPredicate, NetworkUtils.InputHandler, IntTransform, SimpleProvider, GeneralConstants.UserAgentProvider, NavigatorTransaction {
    /**
     * Fixed at construction; each switching method reads it to pick its branch.
     */
    public final int classId;

    public VideoLayerHelper(int classId) {
        this.classId = classId;
    }

    @Override
    public Object handleInput(BufferedInputStream bufferedInputStream) {
        // BitmapFactory returns null when the stream cannot be decoded, and that null is passed
        // back unchanged.
        return BitmapFactory.decodeStream(bufferedInputStream);
    }

    @Override
    public boolean accept(Object obj) {
        boolean z = false;
        String str;
        switch (this.classId) {
            case 6:
                str = (String) obj;
                return DeviceUtils.getDeviceModel().equals(str);
            // The same check as the download-exclusion checker: a file whose format name does not
            // parse is rejected.
            case 24:
                ContentFormat fromName = ContentFormat.fromName(((MediaFile) obj).content_format);
                if (fromName != null) {
                    Class[] clsArr = PlayerMediaFormatPriorities.EXCLUDED_TO_DOWNLOAD;
                    Class<?> cls = fromName.getClass();
                    int i2 = 0;
                    while (true) {
                        // Only the first 15 entries of the exclusion list are scanned. A match
                        // means the format is excluded.
                        if (i2 >= 15) {
                            break;
                        } else if (clsArr[i2] == cls) {
                            z = true;
                            break;
                        } else {
                            i2++;
                        }
                    }
                    // The result is inverted, so a format found in the list gives false and any
                    // other parsed format gives true.
                    if (!z) {
                        z = true;
                    } else {
                        z = false;
                    }
                }
                return z;
            case 25:
                // Accepts every payment option whose ps_key is not ANDROID.
                if (((PaymentOption) obj).ps_key != PsKey.ANDROID) {
                    z = true;
                }
                return z;
            case 26:
                Map.Entry<String, String> entry = (Map.Entry) obj;
                // A key passes only if it is non-blank and is exactly "sign" or starts with an
                // underscore. Case 26 and the default share this rule.
                if (StringUtils.nonBlank(entry.getKey())) {
                    if (entry.getKey().equals("sign") || entry.getKey().startsWith("_")) {
                        z = true;
                    }
                }
                return z;
            default:
                Map.Entry<String, ?> entry2 = (Map.Entry) obj;
                if (StringUtils.nonBlank(entry2.getKey())) {
                    if (entry2.getKey().equals("sign") || entry2.getKey().startsWith("_")) {
                        z = true;
                    }
                }
                return z;
        }
    }

    @Override
    public boolean test(Object obj, Object obj2) {
        ChangeCategoryTabEvent changeCategoryTabEvent = (ChangeCategoryTabEvent) obj;
        ChangeCategoryTabEvent changeCategoryTabEvent2 = (ChangeCategoryTabEvent) obj2;
        // Two events count as equal when their category ids match; every other field is ignored.
        return changeCategoryTabEvent.getCategoryId() == changeCategoryTabEvent2.getCategoryId();
    }

    @Override
    public Object transform(Object obj) {
        switch (this.classId) {
            case 0:
                // The quality of the file's format, used as the dedupe key. A format that is not a
                // MediaFormat throws ClassCastException.
                return ((MediaFormat) ContentFormat.fromName(((MediaFile) obj).content_format)).Quality;
            default:
                Content content = (CardlistContent) obj;
                // Builds a string key by joining id, title and kind with no separator.
                return content.id + content.title + content.kind;
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (this.classId) {
            case 4:
                return obj instanceof SuccessResult;
            case 5:
                // The result's value must be a Pair whose second item is a CardlistContent array;
                // the check passes when that array has elements.
                return !ArrayUtils.isEmpty(((CardlistContent[]) ((Pair) ((RequestResult) obj).get()).second));
            case 8:
                return obj instanceof SuccessResult;
            case 9:
                return obj instanceof SuccessResult;
            case 10:
                // Passes when the channel streams are present and non-empty.
                return ArrayUtils.notEmpty(((TvStreams) obj).streams);
            case 11:
                return obj instanceof SuccessResult;
            case 12:
                return obj instanceof SuccessResult;
            case 13:
                return obj instanceof SuccessResult;
            case 14:
                return obj instanceof SuccessResult;
            case 15:
                return obj instanceof SuccessResult;
            default:
                // Ids 4, 8, 9 and 11 to 15 test the same thing as this default: whether the result
                // is a success.
                return obj instanceof SuccessResult;
        }
    }

    @Override
    public String provide() {
        return "";
    }

    @Override
    public String transform(int i) {
        String str;
        switch (this.classId) {
            case 19:
                // Id 202 always maps to null here, without any genre lookup.
                if (i != 202) {
                    Genre genre = CategoriesGenresHolder.getGenre(i);
                    if (genre != null && !TextUtils.isEmpty(genre.title)) {
                        str = genre.title;
                        return str;
                    }
                }
                str = null;
                return str;
            case 20:
                // Country id 0 maps to null without a lookup.
                if (i != 0) {
                    Country country = CountriesHolder.getCountry(i);
                    if (country != null && !TextUtils.isEmpty(country.title)) {
                        str = country.title;
                        return str;
                    }
                }
                str = null;
                return str;
            default:
                // The default branch looks up meta-genres instead of genres but also skips id 202.
                if (i != 202) {
                    Genre genre2 = CategoriesGenresHolder.getMetaGenre(i);
                    if (genre2 != null && !TextUtils.isEmpty(genre2.title)) {
                        str = genre2.title;
                        return str;
                    }
                }
                str = null;
                return str;
        }
    }

    @Override
    public String provideUserAgent() {
        // The same user agent for every instance, whatever classId is.
        return "MovieAndroid";
    }

    @Override
    public void doAll(Navigator navigator) {
        switch (this.classId) {
            case 1:
                navigator.closeCurrentFragment();
                navigator.showSharingErrorResult(new SharingErrorResultInitData(new SharingErrorInfo(SharingErrorInfo.Type.SOMETHING_WENT_WRONG)));
                return;
            case 2:
                navigator.closeCurrentFragment();
                navigator.showSubscriptionsManagement();
                return;
            case 16:
                // The assertion runs before the profile screen opens with null init data.
                Navigator.notImplementedAssert();
                navigator.showProfileScreen(null);
                return;
            case 17:
                // The main page is shown first, then the flow screen opens with an empty query.
                navigator.showMainPage();
                navigator.showFlowScreen(new FlowScreenItemQuery());
                return;
            default:
                // The default closes the current screen and opens login with the session-died
                // context.
                navigator.closeCurrentFragment();
                navigator.showLogin(LoginInitDataFactory.create(NavigationContext.LOGIN_FROM_POPUP_SESSION_DIED));
                return;
        }
    }
}
