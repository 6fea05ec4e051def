/*
 * An RxJava Consumer whose classId selects one of seven small side effects: logging loaded
 * content, passing redirect or intent pairs to UseCaseInitGrootSources, setting the GrootHelper
 * trigger flag, running the post-init check, logging a failed deeplink authorization, and logging
 * a created test user's session. The emitted value is cast to the type its mode expects.
 */
package ru.valvonex.client.appcore.usecase;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.functions.Consumer;

import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.client.groot.GrootHelper;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.models.user.VerimatrixUser;

public final class OfflineEventConsumer implements Consumer {
        public final int classId;

        public OfflineEventConsumer(int classId) {
            this.classId = classId;
        }

        @Override
        public final void accept(Object e) {
            // There is no default branch: a classId outside 0 to 6 accepts every value and does
            // nothing.
            switch (this.classId) {
                case 0:
                    final Content content = (FilmSerialCardContent) e;
                    BaseUseCase.l("got content " + content.getContentId() + " " + content.unavailable_on_current_subsite);
                    break;
                case 1:
                    UseCaseInitGrootSources.onRedirect((Pair) e);
                    break;
                case 2:
                    UseCaseInitGrootSources.onIntent((Pair) e);
                    break;
                // Cases 3 and 4 ignore the emitted value; only the arrival of an item matters.
                case 3:
                    GrootHelper.sIsInitUseCaseTriggered = true;
                    break;
                case 4:
                    UseCaseInitGrootSources.postInitCheck();
                    break;
                case 5:
                    final RequestResult result = (RequestResult) e;

                    // A RequestResult without a value is only logged at debug level; nothing is
                    // retried or passed on.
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
