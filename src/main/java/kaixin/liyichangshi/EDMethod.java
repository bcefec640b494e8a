package kaixin.liyichangshi;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the remote config page.
 */
public class EDMethod {

    /**
     * Reads the page at url over HTTP as UTF-8 and returns the first group of regex in it,
     * or null where the page doesn't hold it. A failed read throws to the caller.
     */
    public static String getBlogNetData(String url, String regex) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        StringBuilder page = new StringBuilder();
        try {
            Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
            char[] buffer = new char[4096];
            for (int n; (n = reader.read(buffer)) != -1; ) {
                page.append(buffer, 0, n);
            }
            reader.close();
        } finally {
            connection.disconnect();
        }
        Matcher matcher = Pattern.compile(regex).matcher(page);
        return matcher.find() ? matcher.group(1) : null;
    }
}
