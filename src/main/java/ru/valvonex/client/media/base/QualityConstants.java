/*
 * Holds the quality table used by QualityCenter: ids that double as array indexes, localized
 * display names, content_format prefixes, and six Quality entries with their format codes. The
 * table is built in a static initializer on first use of QualityList. That build needs Presenter's
 * application context for the name strings and the display size, then marks each quality available
 * or not by screen area.
 */
package ru.valvonex.client.media.base;

import android.content.Context;
import android.graphics.Point;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.framework.BaseBuildConfiguration;
import ru.valvonex.framework.model.value.IviFile;
import ru.valvonex.framework.utils.BaseUtils;

public final class QualityConstants
{
  /**
   * Each id is also the index into QualityList.qualities, ordered from best (0) to worst (5).
   */
  public final static class Id
  {
    public static final int HD1080 = 0;
    public static final int HD720 = 1;
    public static final int SUPER_HQ = 2;
    public static final int HIGH = 3;
    public static final int LOW = 4;
    public static final int MOBILE = 5;
  }
  
  /**
   * Filled from string resources by generateQualityArrays; null until QualityList has been loaded.
   */
  public final static class Name
  {
    public static String HD1080;
    public static String HD720;
    public static String SUPER_HQ;
    public static String HIGH;
    public static String LOW;
    public static String MOBILE;
  }
  
  public static final class Prefix
  {
    public static final String HLS = "HLS";
    public static final String MP4 = "MP4";
    public static final String WVM = "WIDEVINE";
  }
  
  public final static class QualityList
  {
    public final static QualityCenter.Quality[] qualities = new QualityCenter.Quality[6];
    
    /**
     * Stays 0 until generateQualityArrays finishes, then equals the array length.
     */
    static int QUALITY_COUNT;
    
    static
    {
      generateQualityArrays();
    }
    
    /**
     * Runs only when the build enables it; otherwise every quality keeps its default isAvaliable
     * of true.
     */
    private static void calculateAvailabilities()
    {
      if(BaseBuildConfiguration.needQualityAvailabilities)
      {
        Point p = BaseUtils.getDisplaySize();
        long buff = p.x * p.y;
        // with 10%
        long display = buff + buff / 10;
        // HD1080 is never offered
        qualities[Id.HD1080].isAvaliable = false;
        qualities[Id.HD720].isAvaliable = display > QualityCenter.HD_720.square;
        qualities[Id.SUPER_HQ].isAvaliable = display > QualityCenter.SHQ.square;
        qualities[Id.HIGH].isAvaliable = display > QualityCenter.HQ.square;
        qualities[Id.LOW].isAvaliable = display > QualityCenter.LQ.square;
        qualities[Id.MOBILE].isAvaliable = display > QualityCenter.LMQ.square;
      }
    }
    
    private static void generateQualityArrays()
    {
      Context c = Presenter.getInst().getApplicationContext();
      // Names must be set before the Quality objects are built, because each constructor takes the
      // name's value at that moment.
      Name.HD1080 = c.getString(VideoPlayerResources.R.string.hd_1080_quality);
      Name.HD720 = c.getString(VideoPlayerResources.R.string.hd_720_quality);
      Name.SUPER_HQ = c.getString(VideoPlayerResources.R.string.shq_quality);
      Name.HIGH = c.getString(VideoPlayerResources.R.string.hi_quality);
      Name.LOW = c.getString(VideoPlayerResources.R.string.mid_quality);
      Name.MOBILE = c.getString(VideoPlayerResources.R.string.low_quality);
      
      qualities[Id.HD1080] = new QualityCenter.Quality(Id.HD1080, Name.HD1080, "HD1080", IviFile.Mp4.HD1080.Token,
              IviFile.HlsVcas.HD1080.Token);
      
      qualities[Id.HD720] = new QualityCenter.Quality(Id.HD720, Name.HD720, "HD720", IviFile.Mp4.HD720.Token,
              IviFile.HlsVcas.HD720.Token, IviFile.Widevine.HD.Token);
      
      qualities[Id.SUPER_HQ] = new QualityCenter.Quality(Id.SUPER_HQ, Name.SUPER_HQ, "SHQ", IviFile.Mp4.SUPER_HQ.Token,
              IviFile.HlsVcas.SUPER_HQ.Token, IviFile.Widevine.SUPER_HQ.Token);
      
      qualities[Id.HIGH] = new QualityCenter.Quality(Id.HIGH, Name.HIGH, "hi", IviFile.Mp4.HIGH.Token,
              IviFile.HlsVcas.HIGH.Token);
      
      qualities[Id.LOW] = new QualityCenter.Quality(Id.LOW, Name.LOW, "lo", IviFile.Mp4.LOW.Token,
              IviFile.HlsVcas.LOW.Token);
      
      qualities[Id.MOBILE] = new QualityCenter.Quality(Id.MOBILE, Name.MOBILE, "mobile", IviFile.Mp4.MOBILE.Token,
              IviFile.HlsVcas.MOBILE.Token);
      // Availabilities need the filled array, so this call comes after all six entries exist.
      calculateAvailabilities();
      QUALITY_COUNT = 6;
    }
  }
}
