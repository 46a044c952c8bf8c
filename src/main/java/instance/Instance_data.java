package instance;

/**
 * Static values shared by the parts of the program: the state of the current media and the
 * settings that the settings dialog confirmed.
 */
public class Instance_data {

    // skip is true once the current file has arrived whole, so a seek may go anywhere.
    private static boolean skip;
    // Both in milliseconds.
    private static long media_length,
            media_time;
    // playpath is the local copy in the temp folder that is playing now. rsakeyPath is "EMPTY"
    // when no keyfile was given.
    private static String playpath,
            uname,
            rsakeyPath,
            tmpPath;

    /**
     * All state is static, so only one media and one set of settings exist at a time.
     */
    public static boolean isSkip() {
        return skip;
    }

    public static void setSkip(boolean skip) {
        Instance_data.skip = skip;
    }

    public static long getMedia_length() {
        return media_length;
    }

    public static void setMedia_length(long media_length) {
        Instance_data.media_length = media_length;
    }

    public static long getMedia_time() {
        return media_time;
    }

    public static void setMedia_time(long media_time) {
        // Also carries the playing time across the switch out of fullscreen.
        Instance_data.media_time = media_time;
    }

    public static String getPlaypath() {
        return playpath;
    }

    public static void setPlaypath(String playpath) {
        Instance_data.playpath = playpath;
    }

    /**
     * Connect_Listener uses this as the SSH user name.
     */
    public static String getUname() {
        return uname;
    }

    public static void setUname(String uname) {
        Instance_data.uname = uname;
    }

    /**
     * Connect_Listener compares this with equals(), so it must be set before the first connect.
     */
    public static String getRsakeyPath() {
        return rsakeyPath;
    }

    public static void setRsakeyPath(String rsakeyPath) {
        Instance_data.rsakeyPath = rsakeyPath;
    }

    /**
     * The folder that holds the local copies that playpath points into.
     */
    public static String getTmpPath() {
        return tmpPath;
    }

    public static void setTmpPath(String tmpPath) {
        Instance_data.tmpPath = tmpPath;
    }
}
