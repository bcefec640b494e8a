/*
 * Drives VSTabActivity under Robolectric and plays the web engine by calling the WebViewClient and
 * WebChromeClient held by the shadow WebView. It then checks the views, preferences, dialogs and
 * toasts those calls change. Before each test, HTTP goes by proxy to a loopback socket that never
 * replies. Tests that need a config answer point the proxy at a ConfigServer instead, which
 * closeServers stops. start() must run before client(), chromeClient() or pressBack(), since they
 * all read webView or activity.
 */
package kaixin.liyichangshi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appconfig.ConfigServer;
import kaixin.liyichangshi.utils.EKeys;

/**
 * Each job from VSTabActivity as Android builds it. The web engine's part is done here: its calls to the
 * fragment's clients are made on the clients taken from the shadow WebView.
 */
@RunWith(RobolectricTestRunner.class)
public class VSTabActivityTest {
    private ServerSocket silentConfigServer;
    /**
     * Null unless startWithConfig ran, which is why closeServers checks it before stopping.
     */
    private HttpServer configServer;
    private VSTabActivity activity;
    private WebView webView;

    @Before
    public void pointConfigReadAtSilentServer() throws Exception {
        // Takes the connection and never answers: the config read waits, and the start stays as it is.
        silentConfigServer = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        // Set before any activity starts, so the start-up read opens its connection to this
        // socket.
        proxyTo(silentConfigServer.getLocalPort());
    }

    @After
    public void closeServers() throws Exception {
        silentConfigServer.close();
        if (configServer != null) {
            configServer.stop(0);
        }
    }

    /**
     * These are JVM-wide system properties, so the latest call decides where every later
     * plain-HTTP connection in the process goes.
     */
    private static void proxyTo(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    private void start() {
        // setup() takes the activity through create, start, resume and visible, so the fragment is
        // attached and its first URL is loaded when this returns.
        activity = Robolectric.buildActivity(VSTabActivity.class).setup().get();
        webView = activity.findViewById(R.id.video_webview);
    }

    private void startWithConfig(String page) throws Exception {
        // ConfigServer rereads this file on every request.
        Path file = Files.createTempFile("csdnurltwo", ".html");
        Files.write(file, page.getBytes(StandardCharsets.UTF_8));
        configServer = ConfigServer.start(0, file);
        // Repoints the proxy from the silent socket to the real server before the activity starts.
        proxyTo(configServer.getAddress().getPort());
        start();
    }

    private void idleUntilLoaded(String url) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about 10 seconds. Each round sleeps, then runs any
        // main-looper tasks posted meanwhile, and the loop stops once url is the last loaded one.
        for (int i = 0; i < 1000 && !url.equals(shadowOf(webView).getLastLoadedUrl()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails with both URLs shown when the time runs out first.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * Read anew on each call, so it returns whichever client the fragment registered last.
     */
    private WebViewClient client() {
        return shadowOf(webView).getWebViewClient();
    }

    private WebChromeClient chromeClient() {
        return shadowOf(webView).getWebChromeClient();
    }

    /**
     * Uses dispatchKeyEvent so the press reaches the activity's onKeyDown, and through it the
     * fragment. Only a down event is sent, and the result tells whether the key was consumed.
     */
    private boolean pressBack() {
        return activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void startShowsFragmentAndLoadsDefaultSite() {
        start();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ESubFragment);
        assertEquals("http://" + EKeys.geteighturl(), shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void remoteConfigLoadsItsSiteSavesStatusAndSetsTabBar() throws Exception {
        startWithConfig("<p>电台3软件开始2,0,1,0,0,0,0,m.lizhi.fm电台3软件结束</p>");
        idleUntilLoaded("http://m.lizhi.fm");
        assertEquals("2", activity.getSharedPreferences("yemian", 0).getString("status1", null));

        client().onPageFinished(webView, "http://m.lizhi.fm");
        // With this config a finished page hides the tab bar, while the default start shows it.
        assertEquals(View.GONE, activity.tabLayout4.getVisibility());
    }

    @Test
    public void unreadableConfigLoadsFallbackSite() throws Exception {
        startWithConfig("<p>电台3软件开始1,0,1电台3软件结束</p>");
        idleUntilLoaded("m.qingting.fm");
    }

    @Test
    public void finishedPageShowsTabBarWhenTopSwitchIsOn() {
        start();
        // Hidden first, so the check shows that onPageFinished itself made it visible.
        activity.tabLayout4.setVisibility(View.GONE);
        client().onPageFinished(webView, "http://m.qingting.fm");
        assertEquals(View.VISIBLE, activity.tabLayout4.getVisibility());
    }

    @Test
    public void adFilterAnswersAdImagesAndAdsAndLetsOthersThrough() throws Exception {
        start();
        // Answered with image/png and the bytes of the ADFilterTool.murl asset, compared byte for
        // byte below.
        WebResourceResponse image = client().shouldInterceptRequest(webView, "http://pic.example.com/ADS/Banner1.png");
        assertEquals("image/png", image.getMimeType());
        try (InputStream asset = activity.getAssets().open(ADFilterTool.murl)) {
            assertArrayEquals(asset.readAllBytes(), image.getData().readAllBytes());
        }

        // A blocked ad gets a response object with no data and no MIME type, not null.
        WebResourceResponse ad = client().shouldInterceptRequest(webView, "https://googleads.g.doubleclick.net/x.js");
        assertNull(ad.getData());
        assertNull(ad.getMimeType());

        // null lets the WebView fetch the page itself.
        assertNull(client().shouldInterceptRequest(webView, "http://m.qingting.fm/index.html"));
    }

    @Test
    public void linkRulesBlockPayPagesAndOtherSchemes() {
        start();
        assertTrue(client().shouldOverrideUrlLoading(webView, "https://cashier.iqiyi.com/cashier/cashier/cashier.html?a=1"));
        assertTrue(client().shouldOverrideUrlLoading(webView, "https://jcyjzx.com/wwxx/1207ywsb.html"));
        assertTrue(client().shouldOverrideUrlLoading(webView, "http://www.yygjuu.club/hmwwxx/a.html"));
        assertTrue(client().shouldOverrideUrlLoading(webView, "weixin://dl/business"));
        assertFalse(client().shouldOverrideUrlLoading(webView, "http://m.qingting.fm/radios"));
        assertFalse(client().shouldOverrideUrlLoading(webView, "https://m.qingting.fm/radios"));
    }

    @Test
    public void progressInjectsHidingScriptOfPageAndRequestSites() {
        start();
        chromeClient().onProgressChanged(webView, 50);
        // Each progress update loads a javascript: URL that runs hideOther repeatedly, every 200
        // ms for the default site.
        assertEquals("javascript:setInterval(hideOther,200);", shadowOf(webView).getLastLoadedUrl());

        client().shouldInterceptRequest(webView, "https://m.lizhi.fm/vod/1");
        chromeClient().onProgressChanged(webView, 80);
        // After shouldInterceptRequest saw an m.lizhi.fm request, the next progress update uses
        // 100 ms instead.
        assertEquals("javascript:setInterval(hideOther,100);", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void pageAlertShowsToast() {
        start();
        boolean[] confirmed = {false};
        // getResult() is true only after confirm(), so the flag shows the alert was confirmed, not
        // cancelled.
        JsResult result = new JsResult(r -> confirmed[0] = r.getResult());
        // true tells the WebView the client handled the alert itself, here as a toast.
        assertTrue(chromeClient().onJsAlert(webView, "http://m.qingting.fm", "节目已更新", result));
        assertEquals("节目已更新", ShadowToast.getTextOfLatestToast());
        assertTrue(confirmed[0]);
    }

    @Test
    public void fullScreenVideoTurnsLandscapeAndBack() {
        start();
        FrameLayout videoView = activity.findViewById(R.id.video_view);
        View video = new View(activity);
        boolean[] hidden = {false};
        // The callback sets the flag, so a later check shows whether onHideCustomView told the
        // engine that full screen ended.
        chromeClient().onShowCustomView(video, () -> hidden[0] = true);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(View.VISIBLE, videoView.getVisibility());
        // The video is placed as the first child of video_view while the WebView is hidden.
        assertSame(video, videoView.getChildAt(0));

        chromeClient().onHideCustomView();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, videoView.getVisibility());
        // Hiding empties the container again.
        assertEquals(0, videoView.getChildCount());
        assertTrue(hidden[0]);
        // The default poster is a 64-pixel-wide bitmap.
        assertEquals(64, chromeClient().getDefaultVideoPoster().getWidth());
    }

    @Test
    public void backLeavesFullScreenThenGoesBackThenAsksBeforeQuitting() {
        start();
        chromeClient().onShowCustomView(new View(activity), () -> { });
        // Back works in a fixed order: it leaves full screen first, then goes back while history
        // exists, and only then opens the QuitDialog. Each press is consumed.
        assertTrue(pressBack());
        assertEquals(View.VISIBLE, webView.getVisibility());

        shadowOf(webView).setCanGoBack(true);
        assertTrue(pressBack());
        // The shadow counts goBack() calls instead of navigating.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());

        shadowOf(webView).setCanGoBack(false);
        assertTrue(pressBack());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof QuitDialog);
        assertTrue(dialog.isShowing());
        // Clicking the cancel text dismisses the dialog.
        dialog.findViewById(R.id.textView_canel).performClick();
        assertFalse(dialog.isShowing());

        // MENU is left unhandled by the fragment and by the activity's default, so onKeyDown
        // returns false.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
    }

    @Test
    public void loadErrorHidesWebViewUntilBackOrNextPageAndSslErrorCancels() {
        start();
        client().onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "host lookup", "http://m.qingting.fm");
        // A load error hides the WebView. The back press below shows it again and also goes back
        // once.
        assertEquals(View.GONE, webView.getVisibility());
        shadowOf(webView).setCanGoBack(true);
        assertTrue(pressBack());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        client().onReceivedError(webView, WebViewClient.ERROR_CONNECT, "connect", "http://m.qingting.fm");
        client().onPageStarted(webView, "http://m.lizhi.fm", null);
        // After another error, a new page start alone makes the WebView visible again.
        assertEquals(View.VISIBLE, webView.getVisibility());

        boolean[] cancelled = {false};
        // Overrides only cancel() to record the call, since the test expects SSL errors to be
        // cancelled.
        client().onReceivedSslError(webView, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);
    }
}
