package kaixin.liyichangshi.utils;

/**
 * Addresses the app starts from.
 */
public class EKeys {

    /**
     * The default site, a host without scheme: callers add "http://".
     */
    public static String geteighturl() {
        return "m.qingting.fm";
    }
}
