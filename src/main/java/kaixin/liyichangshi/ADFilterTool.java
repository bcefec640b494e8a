package kaixin.liyichangshi;

import android.content.Context;

/**
 * Tells ad requests apart by the lists in res/values/arrays.xml.
 */
public class ADFilterTool {

    /**
     * The asset that answers an ad image.
     */
    public static final String murl = "ad_placeholder.png";

    /**
     * True when url holds an entry of the ad images to replace.
     */
    public static boolean hasAdtih1(Context context, String url) {
        return holdsAny(url, context.getResources().getStringArray(R.array.ad_image_urls));
    }

    /**
     * True when url holds an entry of the ad URLs to block.
     */
    public static boolean hasAd(Context context, String url) {
        return holdsAny(url, context.getResources().getStringArray(R.array.ad_urls));
    }

    private static boolean holdsAny(String url, String[] entries) {
        for (String entry : entries) {
            if (url.contains(entry)) {
                return true;
            }
        }
        return false;
    }
}
