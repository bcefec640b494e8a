/*
 * Starts VSTabActivity under Robolectric with plain-HTTP traffic proxied to a local ConfigServer
 * that serves the chosen config file. It then prints the URL the WebView loaded, the saved status1
 * preference and the tab bar's visibility after a finished page. The proxy properties are set
 * before the activity is built so that the config read made during start-up goes to the local
 * server.
 */
package kaixin.liyichangshi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appconfig.ConfigServer;
import kaixin.liyichangshi.utils.EKeys;

/**
 * Not a test: starts the app under Robolectric (Android's host here) against the config-server stand-in,
 * serving the file named by -Dconfig, and prints what it loaded. README tells how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 takes a free port, and -Dconfig chooses the served file, with the stubs copy as
        // the default.
        HttpServer server = ConfigServer.start(0, Paths.get(System.getProperty("config", "stubs/appconfig/csdnurltwo.html")));
        System.setProperty("http.proxyHost", "127.0.0.1");
        // The real port comes from the bound address, because port 0 was requested.
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            VSTabActivity activity = Robolectric.buildActivity(VSTabActivity.class).setup().get();
            WebView webView = activity.findViewById(R.id.video_webview);
            String first = "http://" + EKeys.geteighturl();
            System.out.println("VSTabActivity started with its tab bar and ESubFragment; default site " + first);
            // Waits up to 500 rounds of 10 ms, about 5 seconds, running queued main-looper tasks
            // each round. It stops as soon as the WebView's last URL is no longer the default
            // site.
            for (int i = 0; i < 500 && first.equals(shadowOf(webView).getLastLoadedUrl()); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("with the config read, the WebView loaded " + shadowOf(webView).getLastLoadedUrl()
                    + "; preferences yemian hold status1 = "
                    + activity.getSharedPreferences("yemian", 0).getString("status1", null));
            // The shadow WebView calls no client callbacks itself, so the page-finished event is
            // made by hand on the registered client.
            shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
            System.out.println("when that page finishes, the tab bar tabLayout4 is "
                    + (activity.tabLayout4.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        } finally {
            // Stops the server even when starting or waiting throws.
            server.stop(0);
        }
    }
}
