package ru.valvonex.framework.model;

/**
 * Interface for common data specified by the app and shared by all screens.
 * <br/>
 * Each app should implement own class
 *
 */
public interface IAppInfo {

    /**
     * @return application version code
     */
    public int getAppVersion();

    /**
     * @param _appVersion - version of the current application instance
     */
    public void setAppVersion(final int _appVersion);

    /**
     * @return base application version
     */
    public int getBaseAppVersion();

    /**
     * @return current subsite
     */
    public String getSubsite();

    /**
     * Companion to getSubsite. The subsite is set as an int by setSubsite, which AppVersionHolder
     * calls with the loaded subsite_id.
     */
    public String getSubsiteDigits();

    /**
     * Sets the subsite id.
     *
     * @param siteIdInt
     */
    public void setSubsite(final int siteIdInt);


}
