package ru.valvonex.client.appcore.usecase;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;

import ru.valvonex.appcore.events.redirect.RedirectUriAppsflyerEvent;
import ru.valvonex.appcore.events.redirect.RedirectUriEvent;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.client.groot.GrootHelper;
import ru.valvonex.client.groot.GrootInitializer;
import ru.valvonex.groot.Source;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.models.user.VerimatrixUser;
import ru.valvonex.utils.UtmUtils;

/**
 * Side-effect consumer. classId picks both the behaviour and the expected input type.
 */
public final class OfflineEventConsumer implements Consumer {
        public final int classId;

        public OfflineEventConsumer(int classId) {
            this.classId = classId;
        }

        @Override
        public final void accept(Object e) {
            switch (this.classId) {
                case 0:
                    final Content content = (FilmSerialCardContent) e;
                    BaseUseCase.l("got content " + content.getContentId() + " " + content.unavailable_on_current_subsite);
                    break;
                case 1:
                    final Pair pair = (Pair) e;

                    final RedirectUriEvent event = (RedirectUriEvent) pair.first;

                    // Appsflyer redirects start no analytics here.
                    if (!(event instanceof RedirectUriAppsflyerEvent)) {
                        final Uri uri = (Uri) event.mData;
                        // The version info is the second item of the pair nested in pair.second.
                        final VersionInfo versionInfo = (VersionInfo) ((Pair) pair.second).second;

                        final Map<String, String> utmParams = UtmUtils.getUtmParams(uri);
                        if (!utmParams.isEmpty()) {
                            GrootInitializer.getInstance().initAppStart(versionInfo, Source.URL, utmParams);
                        }
                    }

                    break;
                case 2:
                    final Pair pair2 = (Pair) e;

                    final Intent intent = (Intent) pair2.first;
                    final VersionInfo versionInfo2 = (VersionInfo) ((Pair) pair2.second).second;
                    // getData may be null when the intent carries no URI; it is passed on as is.
                    final Uri uri2 = intent.getData();
                    final Bundle extras = intent.getExtras();

                    // A push flag in the extras takes precedence over UTM parameters, and the
                    // whole extras bundle is passed. A missing flag counts as false.
                    if (extras != null && extras.getBoolean("from_push", false)) {
                        GrootInitializer.getInstance().initAppStart(versionInfo2, Source.PUSH, extras);
                    } else {
                        final Map<String, String> utmParams2 = UtmUtils.getUtmParams(uri2);
                        if (!utmParams2.isEmpty()) {
                            GrootInitializer.getInstance().initAppStart(versionInfo2, Source.URL, utmParams2);
                        }
                    }

                    break;
                case 3:
                    GrootHelper.sIsInitUseCaseTriggered = true;
                    break;
                case 4:
                    UseCaseInitGrootSources.postInitCheck();
                    break;
                case 5:
                    final RequestResult result = (RequestResult) e;

                    // Only a null payload is logged; nothing else happens on that path.
                    if (result.get() == null) {
                        L.d("Can't authorize from deeplink. Something wrong with credentials or MAPI, ", result);
                    }

                    break;
                case 6:
                    final VerimatrixUser verimatrixUser = (VerimatrixUser) e;
                    L.d("uitests create verimatrix user. ", verimatrixUser.session);
                    break;
            }
        }
    }
