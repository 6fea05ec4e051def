/*
 * Carries playback statistics as a screen event whose Type tells which group of fields matters.
 * Each constructor fills only its own fields and leaves the rest at Java defaults, zero or null.
 * The groups are source details with ids, an EPG id, timing seconds, or an ExoPlaybackException
 * with its description. A receiver has to check type before reading fields, since an unset int
 * looks the same as a real zero.
 */
package ru.valvonex.client.screensimpl.tvchannels.events;

import androidx.media3.exoplayer.ExoPlaybackException;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class StatisticsEvent extends ScreenEvent {
   @Value public StatisticsEvent.Type type;
   @Value public String url;
   @Value public String contentFormat;
   @Value public int contentId;
   @Value public int epgId;
   @Value public int fromStart;
   @Value public int seconds;
   @Value public int durationSecs;
   @Value public ExoPlaybackException error;
   @Value public String errorType;
   @Value public String errorMessage;
   @Value public int errorSeconds;
   @Value public String playerVersion;

   public enum Type {
      BUF_FROM_START,
      BUFFERING,
      ON_START_PLAY,
      PROBLEMS,
      SET_SOURCE,
      SET_EPG_CHANGE, //изменение программы телепередач
      TIME
   }

   /**
    * The argument order puts epgId before contentId, the reverse of the field declarations;
    * swapped arguments still compile, since both are int.
    */
   public StatisticsEvent(Type type, String url, String contentFormat, int epgId, int contentId) {
      this.type = type;
      this.url = url;
      this.contentFormat = contentFormat;
      this.epgId = epgId;
      this.contentId = contentId;
   }

   public StatisticsEvent(Type type, int epgId) {
      this.type = type;
      this.epgId = epgId;
   }

   public StatisticsEvent(Type type) {
      this.type = type;
   }

   /**
    * Sets timing fields only; the three-argument overload below leaves durationSecs at zero.
    */
   public StatisticsEvent(Type type, int fromStart, int seconds, int durationSecs) {
      this.type = type;
      this.fromStart = fromStart;
      this.seconds = seconds;
      this.durationSecs = durationSecs;
   }

   public StatisticsEvent(Type type, int fromStart, int seconds) {
      this.type = type;
      this.fromStart = fromStart;
      this.seconds = seconds;
   }

   /**
    * errorSeconds comes before errorMessage here, unlike the field order; url, contentFormat and
    * the ids stay unset.
    */
   public StatisticsEvent(Type type, ExoPlaybackException error, String errorType, int errorSeconds,
                          String errorMessage, String playerVersion) {
      this.type = type;
      this.error = error;
      this.errorType = errorType;
      this.errorSeconds = errorSeconds;
      this.errorMessage = errorMessage;
      this.playerVersion = playerVersion;
   }
}
