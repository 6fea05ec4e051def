/*
 * Bundles several interactors' small navigation reactions into one InputHandler type. Each
 * constructor overload stores its interactor together with a fixed id, and handle switches on that
 * id to cast the stored object back and call its navigator or close method. Only ids 0 and 3 read
 * the incoming event; the others ignore it.
 */
package ru.valvonex.client.screensimpl.content.interactor;

import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screensimpl.content.event.EpisodeItemClickEvent;
import ru.valvonex.client.screensimpl.downloadsonboarding.interactor.DownloadsOnboardingNavigationInteractor;
import ru.valvonex.client.screensimpl.profile.interactor.ProfileNavigationInteractor;
import ru.valvonex.client.screensimpl.recommendations.interactor.RecommendationsNavigationInteractor;
import ru.valvonex.client.screensimpl.screendeleteaccountpopup.interactor.DeleteAccountPopupNavigationInteractor;
import ru.valvonex.client.screensimpl.screenmtsonboarding.interactor.MtsOnboardingNavigationInteractor;
import ru.valvonex.client.screensimpl.screenproblemcategories.interactor.ProblemCategoriesNavigationInteractor;
import ru.valvonex.client.screensimpl.screenreferralprogram.interactor.ReferralProgramNavigationInteractor;
import ru.valvonex.client.screensimpl.screensegmentedlanding.interactor.SegmentedLandingNavigationInteractor;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.screen.initdata.ChatInitData;
import ru.valvonex.models.screen.initdata.LogoutInitData;
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData;

// Shared input handler; classId selects which interactor's handler runs.
public final class NavigationInputHandlers
    implements BaseNavigationInteractor.InputHandler {
  /**
   * Fixed by the constructor overload, from 0 to 8. handle reads it to know what mInteractor
   * holds.
   */
  public final int classId;
  /**
   * Stored as Object; each case in handle casts it back to the type its constructor accepted.
   */
  public final Object mInteractor;

  /**
   * Cases 0 and 3 cast the event to EpisodeItemClickEvent and LongClickContentScreenInitData;
   * every other case ignores the event.
   */
  @Override
  public final void handle(Object event) {
    switch (classId) {
      // Same steps as the EpisodeItemClickEvent handler in ContentNavigationInteractor. The season
      // index must be in range; the episode may be null and plays only when watchable.
      case 0: {
        ContentNavigationInteractor interactor = (ContentNavigationInteractor) mInteractor;
        EpisodeItemClickEvent episodeItemClickEvent = (EpisodeItemClickEvent) event;
        IContent content = episodeItemClickEvent.content;
        Season[] seasons = episodeItemClickEvent.seasons;
        int seasonIndex = episodeItemClickEvent.seasonNumber;
        int episodeIndex = episodeItemClickEvent.episodeNumber;
        Season season = seasons[seasonIndex];
        if (season != null) {
          Video episode = season.getEpisode(episodeIndex);
          if (episode != null && interactor.isContentAllowedToWatch(episode)) {
            interactor.openPlayerOrShowFadedPopup(content, season, episode);
          }
        }
        return;
      }
      // Cases 1 and 4 just close their interactor and open no screen.
      case 1:
        ((DownloadsOnboardingNavigationInteractor) mInteractor).close();
        return;
      case 2:
        ((ProfileNavigationInteractor) mInteractor).mNavigator.showPincodeScreen(new LogoutInitData());
        return;
      case 3:
        ((RecommendationsNavigationInteractor) mInteractor).mNavigator
            .showLongClickContent((LongClickContentScreenInitData) event);
        return;
      case 4:
        ((DeleteAccountPopupNavigationInteractor) mInteractor).close();
        return;
      case 5:
        ((MtsOnboardingNavigationInteractor) mInteractor).mNavigator.showMainPage();
        return;
      case 6:
        ((ProblemCategoriesNavigationInteractor) mInteractor).mNavigator.showReportProblemScreen();
        return;
      case 7:
        ((ReferralProgramNavigationInteractor) mInteractor).mNavigator.showAuth(ChatInitData.From.WHATEVER);
        return;
      // Reached only with classId 8, the SegmentedLanding overload. It passes an empty string and
      // the interactor's from value.
      default: {
        SegmentedLandingNavigationInteractor interactor = (SegmentedLandingNavigationInteractor) mInteractor;
        interactor.mNavigator.showChatActivateCertificate("", interactor.from);
        return;
      }
    }
  }

  /**
   * Each overload fixes the classId for its interactor type, so a new overload needs a matching
   * case in handle.
   */
  public NavigationInputHandlers(ContentNavigationInteractor interactor) {
    classId = 0;
    mInteractor = interactor;
  }

  public NavigationInputHandlers(DownloadsOnboardingNavigationInteractor interactor) {
    classId = 1;
    mInteractor = interactor;
  }

  public NavigationInputHandlers(ProfileNavigationInteractor interactor) {
    classId = 2;
    mInteractor = interactor;
  }

  public NavigationInputHandlers(RecommendationsNavigationInteractor interactor) {
    classId = 3;
    mInteractor = interactor;
  }

  public NavigationInputHandlers(DeleteAccountPopupNavigationInteractor interactor) {
    classId = 4;
    mInteractor = interactor;
  }

  public NavigationInputHandlers(MtsOnboardingNavigationInteractor interactor) {
    classId = 5;
    mInteractor = interactor;
  }

  public NavigationInputHandlers(ProblemCategoriesNavigationInteractor interactor) {
    classId = 6;
    mInteractor = interactor;
  }

  public NavigationInputHandlers(ReferralProgramNavigationInteractor interactor) {
    classId = 7;
    mInteractor = interactor;
  }

  public NavigationInputHandlers(SegmentedLandingNavigationInteractor interactor) {
    classId = 8;
    mInteractor = interactor;
  }
}
