/*
 * Shows third-party web pages in a WebView and adjusts them on the fly. It loads a start address
 * from EKeys, then fetches a comma-separated config on a background thread and hands the result to
 * a main-thread Handler. That Handler reloads the page, saves the first field in SharedPreferences
 * and sets the toolbar flags. xWebViewClient records each requested URL in subhttpurl, swaps or
 * empties resources that ADFilterTool flags, and blocks some navigations. xWebChromeClient matches
 * subhttpurl and httpurl against host substrings and picks a script that keeps hiding or rewriting
 * page elements; it also moves fullscreen video into a separate FrameLayout. The host activity
 * must pass back-key presses to onKeyDown, and must be a VSTabActivity, because onAttach casts it
 * to that type.
 */
package kaixin.liyichangshi;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import kaixin.liyichangshi.utils.EKeys;

/**
 * Fragment state is shared across threads: the config thread writes getstr, list and httpurl, and
 * the WebView's request thread writes subhttpurl, while the UI thread reads them.
 */
public class ESubFragment extends Fragment {
    /**
     * Built again on every Quitdialog call; kept in a field so the anonymous button listener can
     * cancel the instance that is showing.
     */
    QuitDialog mQuitDialog;
    /**
     * Set in onAttach and used for tabLayout4, SharedPreferences, assets, orientation changes and
     * toasts, so any callback that runs before attach or after detach would see a missing host.
     */
    private VSTabActivity mActivity;
    /**
     * Non-null exactly while a page element is fullscreen; inCustomView, onShowCustomView and
     * onHideCustomView all key off this one field.
     */
    private View xCustomView;
    /**
     * The page view; it is hidden while fullscreen video is showing or after a load error, and
     * shown again by onPageStarted or onHideCustomView.
     */
    private WebView videowebview;
    /**
     * Empty container that receives the fullscreen view from onShowCustomView; it is made visible
     * only while it holds that view.
     */
    private FrameLayout videoview;
    /**
     * Saved from onShowCustomView so that onHideCustomView can tell the WebView the fullscreen
     * view is gone.
     */
    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    /**
     * Kept as a field so hideCustomView can reach the same client instance that recorded
     * xCustomView.
     */
    private xWebChromeClient xwebchromeclient;
    /**
     * Raw text returned by EDMethod.getBlogNetData on the worker thread, before it is split into
     * list.
     */
    private String getstr;
    /**
     * Created on the UI thread in onCreateView before ThreadStart runs, so the worker thread can
     * post its single result message to it.
     */
    Handler handlerone1;
    String httpurl = null;
    /**
     * Lowercased URL of the most recent request seen by shouldInterceptRequest. That covers
     * subresources as well as pages, so it reflects the latest request rather than only the page
     * address.
     */
    String subhttpurl = null;
    private String[] parameter;
    /**
     * Config fields in the order they arrive: index 0 drives the top toolbar flag and is saved to
     * preferences, index 2 is parsed into button_showturnoff, and index 7 replaces httpurl.
     * StringSplit1 only appends to it and nothing clears it.
     */
    ArrayList<String> list=new ArrayList<>();
    /**
     * A top_showturnoff of 0 or 1 keeps tabLayout4 visible after each page finishes, and any other
     * value hides it; the default of 1 keeps it visible until the config is applied.
     */
    private int top_showturnoff=1,button_showturnoff=0;
    /**
     * With this initial true, entering fullscreen video requests landscape orientation.
     */
    private Boolean islandport=true;

     /**
      * Inflates the layout, configures the WebView, installs both clients, starts loading the
      * EKeys address and then starts the config fetch. Later page changes are driven by the
      * Handler that the fetch reports to.
      */
     @SuppressLint("SetJavaScriptEnabled")
     @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
    savedInstanceState) {
         // 填充布局
         View view = inflater.inflate(R.layout.tabsubfragment, container, false);
        // Both views come from R.layout.tabsubfragment; the fullscreen logic swaps the visibility
        // of these two.
        videoview = view.findViewById(R.id.video_view);
        videowebview = view.findViewById(R.id.video_webview);
        final WebSettings settings = videowebview.getSettings();
        // Lets page scripts open new windows, for example through window.open, without a user tap.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);//是否使用缓存
        settings.setBuiltInZoomControls(true);//显示放大缩小
        // Narrow-column layout together with the wide viewport and overview mode lays the page out
        // at its declared viewport width, then zooms out so it fits the screen width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 启动webview的密码保存功能
        settings.setSavePassword(true);
        // 启动webview附带表单数据保存功能
        settings.setSaveFormData(true);

        // JavaScript must stay on: each hiding script in onProgressChanged is delivered as a
        // javascript: URL and would do nothing with scripts disabled.
        settings.setJavaScriptEnabled(true);

        //开启 HTML5中的 geolocation定位功能，默认为false
        settings.setGeolocationEnabled(true);
        // 设置 geolocation 数据库路径
        settings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        // 开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        // Works with the built-in zoom controls enabled above, so pinch zoom is available.
        settings.setSupportZoom(true);   //设置可以支持缩放
        settings.setCacheMode(WebSettings.LOAD_NORMAL);
        //增加5.0以上webview https和http混合的问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed HTTP/HTTPS content can only be configured from API 21 onward, so the call is
            // guarded by SDK level.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // This runs after the call above on the same settings object, so compatibility mode is the
        // setting that ends up in effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            videowebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // From API 17, audio and video may start without a tap, so pages can autoplay media.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            videowebview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
         // Set before any load so the first page already gets alert, fullscreen and progress
         // handling.
         xwebchromeclient = new xWebChromeClient();
        videowebview.setWebChromeClient(xwebchromeclient);
        // An anonymous subclass keeps xWebViewClient's request filtering and link handling, and
        // adds the page start, finish and error callbacks below.
        videowebview.setWebViewClient(new xWebViewClient() {
            public void onPageFinished(WebView view, String url) {
                // Checked at every page finish, so new config values take effect at the next
                // finish. For example, the default 1 gives VISIBLE, and a config field 0 of "2"
                // gives GONE.
                if (top_showturnoff == 0 || top_showturnoff == 1) {
                    mActivity. tabLayout4.setVisibility(View.VISIBLE);

                } else {
                    mActivity. tabLayout4.setVisibility(View.GONE);

                }
                // Calls the base behaviour after the toolbar visibility has been set.
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Shows the WebView again at every page start, which undoes the hiding done by
                // onReceivedError for the previous page.
                videowebview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The view stays hidden until the next onPageStarted, so an error leaves the
                // fragment blank until another load begins.
                videowebview.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling tells the WebView not to proceed, so a page with a certificate error
                // is not shown.
                handler.cancel();
            }
        });
        // Stored without a scheme so onProgressChanged can match host substrings against it before
        // the config arrives.
        httpurl= EKeys.geteighturl();
        videowebview.loadUrl("http://"+ EKeys.geteighturl());
        // Must come before ThreadStart: the worker thread posts to handlerone1, and the
        // no-argument Handler binds to the looper of the thread that creates it, which here is the
        // UI thread.
        handlerone1 = getHandler();
        // The fetch runs off the UI thread; its outcome comes back later through the Handler and
        // causes a second loadUrl.
        ThreadStart();
        return view;
    }

    /**
     * 处理远程配置读取结果的回调
     */
    @SuppressLint("HandlerLeak")
    private Handler getHandler(){
        // Runs handleMessage on the UI thread, because getHandler is called from onCreateView, so
        // WebView calls and preference writes here happen on the thread that owns the view.
        return new  Handler(){
            public void handleMessage(Message msg) {
                // The worker thread sets a negative value when the fetch, split or field-7 lookup
                // throws, or when httpurl is null.
                if (msg.what<0){
                    // The fallback literal is loaded exactly as written, with no scheme prefix.
                    videowebview.loadUrl("m.qingting.fm");
                }else{
                // On success httpurl already holds config field 7, so this reloads the WebView
                // with the address the config supplied.
                videowebview.loadUrl("http://"+httpurl);
                    // Saves config field 0 under "status1" in private preferences named "yemian";
                    // commit writes synchronously before the handler continues.
                    SharedPreferences share =mActivity. getSharedPreferences("yemian",Context. MODE_PRIVATE);
                    SharedPreferences.Editor editor = share.edit();
                    // Safe to index here because the success code is sent only after list.get(7)
                    // has worked, so the list holds at least eight entries.
                    editor.putString("status1",list.get(0));
                    editor.commit();
                }
                // Runs on both branches, so the toolbar flags are applied whenever any fields were
                // collected, even if the fetch was reported as failed.
                init_allvalue();
            }
        };
    }

    /**
     * Turns config fields 0 and 2 into integers for the toolbar flags. A field that is not numeric
     * throws NumberFormatException from inside handleMessage, because nothing here catches it.
     */
    public void init_allvalue() {
        // An empty list, as when the fetch failed before splitting, leaves the defaults 1 and 0
        // unchanged.
        if (list.size()>0) {
            top_showturnoff=Integer.parseInt(list.get(0));
            button_showturnoff=Integer.parseInt(list.get(2));
        }
    }

    //定义输出以自定义字符串分割字符串的方法
    public void StringSplit1(String sourceStr, String[] sourceStrArray, String regex )
    {
        // 调用split函数根据自定义的字符串分割
        String[] ss = sourceStr.split(regex);
        // split takes a regular expression and drops trailing empty strings. For example,
        // "1,0,0,a,b,c,d,host/path" gives eight entries with index 7 "host/path", while "1,0,,"
        // gives only two entries.
        for(int i=0;i<ss.length;i++)
        {
            // Appends to the shared list rather than replacing it, so the indexes used elsewhere
            // assume this is the first and only split.
            list.add(ss[i]);
            // Writes each field to standard output as well, which on Android ends up in the device
            // log.
            System.out.println(ss[i]);
        }
    }

    /**
     * Network access runs on a plain background thread because Android throws
     * NetworkOnMainThreadException for network calls on the UI thread. Exactly one message reaches
     * handlerone1, whether the fetch succeeds or fails.
     */
    private void ThreadStart() {
        new Thread() {
            public void run() {
                // Created before the try block so the catch block can still set a failure code on
                // the same message.
                Message msg = new Message();
                try {
                    // Fetches the config page and passes a pattern whose capture group lies
                    // between two fixed marker phrases; only the text that comes back is used.
                    getstr = EDMethod.getBlogNetData("http://www.appconfig.example/csdnurltwo.html",
                            "电台3软件开始(.*?)电台3软件结束");
                    // A null getstr makes split throw, and the catch below turns that into the
                    // failure code.
                    StringSplit1(getstr,parameter,",");
                    // Fewer than eight fields makes get throw IndexOutOfBoundsException, caught
                    // below. split never yields null entries, so when get returns, this test
                    // passes and httpurl takes field 7.
                    if (list.get(7) !=null){
                    httpurl=list.get(7);}
                    // httpurl arrives here either as field 7 or as the start address set in
                    // onCreateView.
                    if (httpurl == null) {
                        msg.what = -1;
                    } else {
                        msg.what = 0;
                    }
                } catch (Exception e) {
                    // Any exception, from the network or from indexing, is printed and reported as
                    // failure instead of ending the thread.
                    e.printStackTrace();
                    msg.what = -1;
                }
                // Hands the result to the UI thread, since WebView and preference work must not
                // happen on this worker thread.
                handlerone1.sendMessage(msg);
            }
        }.start();
    }

    /**
     * 处理全屏视频、alert 弹窗，并向页面注入隐藏元素的脚本
     */
    public class xWebChromeClient extends WebChromeClient {
        /**
         * Decoded once on first request and then reused for every later poster request.
         */
        private Bitmap xdefaltvideo;
        private View xprogressvideo;
        @Override
        //alert弹出框内容
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
            // Confirming at once releases the page script that is waiting on the alert, so it
            // carries on without user input.
            result.confirm();
            return true;
        }
        @Override
        //播放网络视频时全屏会被调用的方法
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // Landscape is requested before the view is swapped, so the fullscreen view is laid
            // out for the new orientation.
            if(islandport==true){
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            videowebview.setVisibility(View.GONE);

                // Only one custom view is kept: if one is already showing, the new request is
                // turned down at once through its own callback.
                if (xCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                // The element view, its callback and the container visibility are all set together
                // so that onHideCustomView can undo each of them.
                videoview.addView(view);
                xCustomView = view;
                xCustomViewCallback = callback;
                videoview.setVisibility(View.VISIBLE);
        }


        @Override
        //视频播放退出全屏会被调用的
        public void onHideCustomView() {
            // Lets hideCustomView and the back key call this at any time; it does nothing when no
            // fullscreen view exists.
            if (xCustomView == null)//不是全屏播放状态
                return;
            // Always returns to portrait, not to whatever orientation was in use before fullscreen
            // started.
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            xCustomView.setVisibility(View.GONE);
            videoview.removeView(xCustomView);
            // Cleared before the callback runs, so inCustomView already reports false while the
            // WebView is taking the video back.
            xCustomView=null;
            videoview.setVisibility(View.GONE);
            // Tells the WebView the fullscreen view is gone so it can return the element to inline
            // playback; this relies on the callback saved in onShowCustomView.
            xCustomViewCallback.onCustomViewHidden();
            videowebview.setVisibility(View.VISIBLE);
        }


        @Override
        //视频默认海报
        public Bitmap getDefaultVideoPoster() {
            if (xdefaltvideo == null) {
                xdefaltvideo = BitmapFactory.decodeResource(getResources(), R.drawable.videoicon);
            }
            return xdefaltvideo;
        }


        @Override
        //视频加载时进程loading
        public View getVideoLoadingProgressView() {
            return xprogressvideo;
        }


        @Override
        //网页标题
        public void onReceivedTitle(WebView view, String title) {
        }


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The base call is kept before the page is changed; WebChromeClient's own version does
            // nothing.
            super.onProgressChanged(view, newProgress);
            // Since && binds tighter than ||, the test has three alternatives: subhttpurl contains
            // the host, httpurl is null and the fallback literal contains the host, or httpurl
            // contains the host. Here the fallback literal is the same as the host, so the middle
            // test holds whenever httpurl is null.
            if (subhttpurl !=null && subhttpurl.contains("m.qingting.fm")|| (httpurl == null && "m.qingting.fm".contains("m.qingting.fm"))||(httpurl !=null&&httpurl.contains("m.qingting.fm"))) {
                // Every statement first checks that its element exists or that the list is
                // non-empty, so an element missing on a page is skipped instead of throwing and
                // stopping the rest of hideOther.
                String strreplace1=" if(document.getElementsByClassName('topb').length>0){var topb=document.getElementsByClassName('topb');if(topb[0].getElementsByClassName('btn').length>0){var btn=topb[0].getElementsByClassName('btn');if(btn[0])btn[0].style.display='none';}}";
                // Same steps as strreplace1, but limited to the first button inside the first topb
                // found within the first filter wrapper.
                String strreplace2=" if(document.getElementsByClassName('m-all-radio-filter-inner').length>0){var inner=document.getElementsByClassName('m-all-radio-filter-inner');if(inner[0].getElementsByClassName('topb').length>0){var topb=inner[0].getElementsByClassName('topb');if(topb[0].getElementsByClassName('btn').length>0){var btn=topb[0].getElementsByClassName('btn');if(btn[0])btn[0].style.display='none';}}}";
                // Mostly hides the first element of each listed class; the loop forms hide every
                // match, or only rows that contain a given inner element, such as items holding a
                // button or playlist entries marked unpaid.
                String strreplace3=" if(document.getElementsByClassName('app-ad-bar')[0])document.getElementsByClassName('app-ad-bar')[0].style.display='none';" +
                        "if(document.getElementsByClassName('copyright')[0])document.getElementsByClassName('copyright')[0].style.display='none';" +
                        "if(document.getElementsByClassName('home-modal')[0])document.getElementsByClassName('home-modal')[0].style.display='none';" +
                        "if(document.getElementsByClassName('mask cover-up')[0])document.getElementsByClassName('mask cover-up')[0].style.display='none';" +
                        "if(document.getElementsByClassName('float-bot-btn')[0])document.getElementsByClassName('float-bot-btn')[0].style.display='none';" +
                        "if(document.getElementsByClassName('logo')[0])document.getElementsByClassName('logo')[0].style.display='none';" +
                        "if(document.getElementsByClassName('copyright')[0])document.getElementsByClassName('copyright')[0].style.display='none';" +
                         "if(document.getElementsByClassName('modal-wrapper')[0])document.getElementsByClassName('modal-wrapper')[0].style.display='none';" +
                        "if(document.getElementsByClassName('topbar undefined')[0])document.getElementsByClassName('topbar undefined')[0].style.display='none';" +
                         "if(document.getElementsByClassName('m-com-pod-info-basic-info-right')[0])document.getElementsByClassName('m-com-pod-info-basic-info-right')[0].style.display='none';" +
                        "if(document.getElementsByClassName('m-com-open-app')[0])document.getElementsByClassName('m-com-open-app')[0].style.display='none';" +
                        "if(document.getElementsByClassName('float-btn')[0])document.getElementsByClassName('float-btn')[0].style.display='none';" +
                        "if(document.getElementsByClassName('logo')[1])document.getElementsByClassName('logo')[1].style.display='none';" +
                        "if(document.getElementsByClassName('float-btn')[0])document.getElementsByClassName('float-btn')[0].style.display='none';" +
                        "if(document.getElementsByClassName('download-btn')[0])document.getElementsByClassName('download-btn')[0].style.display='none';" +
                        "if(document.getElementsByClassName('block')[0])document.getElementsByClassName('block')[0].style.display='none';" +
                        "if(document.getElementsByClassName('line-clamp')[0])document.getElementsByClassName('line-clamp')[0].style.display='none';" +
                        "if(document.getElementsByClassName('open-app')[0])document.getElementsByClassName('open-app')[0].style.display='none';" +
                        "if(document.getElementsByClassName('find-more')[0])document.getElementsByClassName('find-more')[0].style.display='none';" +
                        "if(document.getElementsByClassName('hot-comments')[0])document.getElementsByClassName('hot-comments')[0].style.display='none';" +
                        "if(document.getElementsByClassName('btn-container')[1])document.getElementsByClassName('btn-container')[1].style.display='none';" +
                        "if(document.getElementsByClassName('btn-container')[1])document.getElementsByClassName('btn-container')[1].style.display='none';" +
                        "if(document.getElementsByClassName('hot-comments')[0])document.getElementsByClassName('hot-comments')[0].style.display='none';" +
                        "if(document.getElementsByClassName('topbar no-fix')[0])document.getElementsByClassName('topbar no-fix')[0].style.display='none';" +
                        "if(document.getElementsByClassName('find-more')[0])document.getElementsByClassName('find-more')[0].style.display='none';" +
                        "if(document.getElementsByClassName('copyright')[0])document.getElementsByClassName('copyright')[0].style.display='none';" +
                         "if(document.getElementsByClassName('btn-pannel')[0])document.getElementsByClassName('btn-pannel')[0].style.display='none';" +
                        "if(document.getElementsByClassName('download-all')[0])document.getElementsByClassName('download-all')[0].style.display='none';" +
                        "if(document.getElementsByClassName('program-list-btn')[0])document.getElementsByClassName('program-list-btn')[0].style.display='none';" +
                        "if(document.getElementsByClassName('download-btn')[1])document.getElementsByClassName('download-btn')[1].style.display='none';" +
                        "if(document.getElementsByClassName('download-btn')[2])document.getElementsByClassName('download-btn')[2].style.display='none';" +
                        "if(document.getElementsByClassName('download-btn')[3])document.getElementsByClassName('download-btn')[3].style.display='none';" +
                         "if(document.getElementsByClassName('headertitle')[3])document.getElementsByClassName('headertitle')[3].style.display='none';" +
                        "if(document.getElementsByClassName('ting-comments-root')[0])document.getElementsByClassName('ting-comments-root')[0].style.display='none';" +
                        "if(document.getElementsByClassName('find-more')[0])document.getElementsByClassName('find-more')[0].style.display='none';" +
                        "if(document.getElementsByClassName('btn download')[0])document.getElementsByClassName('btn download')[0].style.display='none';" +
                        "if(document.getElementsByClassName('sub-radio-down-btn')[0])document.getElementsByClassName('sub-radio-down-btn')[0].style.display='none';" +
                        "if(document.getElementsByClassName('other')[0])document.getElementsByClassName('other')[0].style.display='none';" +
                        "if(document.getElementsByClassName('full-btn')[0])document.getElementsByClassName('full-btn')[0].style.display='none';" +
                        "if(document.getElementsByClassName('more-btn')[0])document.getElementsByClassName('more-btn')[0].style.display='none';" +
                        "if(document.getElementsByClassName('more-btn')[1])document.getElementsByClassName('more-btn')[1].style.display='none';" +
                        "if(document.getElementsByClassName('batch-download')[0])document.getElementsByClassName('batch-download')[0].style.display='none';" +
                        "if(document.getElementsByClassName('download-icon').length>0){var box=document.getElementsByClassName('download-icon');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}" +
                        "if(document.getElementsByClassName('list').length>0){var list=document.getElementsByClassName('list');if(list[0].getElementsByClassName('item').length>0){var item=list[0].getElementsByClassName('item');for(var i = 0;i<(item.length);i++){if(item[i].getElementsByClassName('btn').length>0){var btn=item[i].getElementsByClassName('btn');if(btn[0])btn[0].style.display='none';}}}}" +
                        "if(document.getElementsByClassName('vchannel-play-list').length>0){var list=document.getElementsByClassName('vchannel-play-list');for(var i = 0;i<(list.length);i++){if(list[i].getElementsByClassName('unpaid').length>0){var btn=list[i].getElementsByClassName('unpaid');if(btn[0])list[i].style.display='none';}}}"
                        +"if(document.getElementsByClassName('m-channel-like').length>0){var box=document.getElementsByClassName('m-channel-like');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}" +
                        "if(document.getElementsByClassName('download-modal-wrapper').length>0){var box=document.getElementsByClassName('download-modal-wrapper');for(var i = 0;i<(box.length);i++){if(box[0])box[0].style.display='none';}}" +
                        "if(document.getElementsByClassName('m-page-channel-list-like').length>0){var box=document.getElementsByClassName('m-page-channel-list-like');for(var i = 0;i<(box.length);i++){if(box[0])box[0].style.display='none';}}" +
                        "if(document.getElementsByClassName('follow').length>0){var box=document.getElementsByClassName('follow');for(var i = 0;i<(box.length);i++){if(box[0])box[0].style.display='none';}}" +
                        "if(document.getElementsByClassName('app-tag').length>0){var box=document.getElementsByClassName('app-tag');for(var i = 0;i<(box.length);i++){if(box[0])box[0].style.display='none';}}" +
                        "if(document.getElementsByClassName('open-app').length>0){var box=document.getElementsByClassName('open-app');for(var i = 0;i<(box.length);i++){if(box[0])box[0].style.display='none';}}" +
                        "if(document.getElementsByClassName('download-little').length>0){var box=document.getElementsByClassName('download-little');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}" +
                        "if(document.getElementsByClassName('care-btn').length>0){var box=document.getElementsByClassName('care-btn');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}" +
                        "if(document.getElementsByClassName('care-btn').length>0){var box=document.getElementsByClassName('care-btn');for(var i = 0;i<(box.length);i++){if(box[0])box[0].style.display='none';}}" +
                        "if(document.getElementsByClassName('open-app-btn').length>0){var box=document.getElementsByClassName('open-app-btn');for(var i = 0;i<(box.length);i++){if(box[0])box[0].style.display='none';}}"
                        +" if(document.getElementsByClassName('catitem').length>0){var obox=document.getElementsByClassName('catitem');for(var i = 0;i<(obox.length);i++){if(obox[i].getElementsByClassName('name').length>0){var lis=obox[i].getElementsByClassName('name');var str = lis[0].innerHTML;if(str.indexOf('直播')==0){if(obox[i])obox[i].style.display='none';}}}}"
                        +" if(document.getElementsByClassName('m-all-radio-filter-inner').length>0){var inner=document.getElementsByClassName('m-all-radio-filter-inner');if(inner[0].getElementsByClassName('topb').length>0){var topb=inner[0].getElementsByClassName('topb');if(topb[0].getElementsByClassName('btn').length>0){var btn=topb[0].getElementsByClassName('btn');if(btn[0])btn[0].style.display='none';}}}"
                        +" if(document.getElementsByClassName('download-little').length>0){var box=document.getElementsByClassName('download-little');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}" +
                        "if(document.getElementsByClassName('care-btn').length>0){var box=document.getElementsByClassName('care-btn');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}";
                // Wrapping the statements in a named function and loading it as a javascript: URL
                // defines hideOther in the page's global scope, where setInterval can find it by
                // name.
                String javascript = "javascript:function hideOther() {"+strreplace1+strreplace2+strreplace3 +"}";
                view.loadUrl(javascript);
                // Runs hideOther every 200 ms so elements that page scripts add later are also
                // hidden. Each progress update loads this again, so one page can collect several
                // intervals calling the same function.
                view.loadUrl("javascript:setInterval(hideOther,200);");

            }
            // Here the middle test compares two different fixed strings, which is always false, so
            // only subhttpurl or httpurl can select this block; the blocks that follow use the
            // same form.
            if (subhttpurl !=null && subhttpurl.contains("m.renbenzhihui.com")|| (httpurl == null && "m.qingting.fm".contains("m.renbenzhihui.com"))||(httpurl !=null&&httpurl.contains("m.renbenzhihui.com"))) {
                // The last statement removes matching app-bar elements from the DOM, whereas every
                // earlier statement only sets display to none.
                String strrepl= "if(document.getElementsByClassName('img-pr')[0])document.getElementsByClassName('img-pr')[0].style.display='none';"
                +"if(document.getElementsByClassName('logo')[0])document.getElementsByClassName('logo')[0].style.display='none';"
                +" if(document.getElementsByClassName('foot')[0])document.getElementsByClassName('foot')[0].style.display='none';"
                +" if(document.getElementsByClassName('rss-btn down-load')[0])document.getElementsByClassName('rss-btn down-load')[0].style.display='none';"
                        +" if(document.getElementsByClassName('title_right')[0])document.getElementsByClassName('title_right')[0].style.display='none';"
                 +" if(document.getElementsByClassName('down-load')[2])document.getElementsByClassName('down-load')[2].style.display='none';"
                +" if(document.getElementsByClassName('down-load')[3])document.getElementsByClassName('down-load')[3].style.display='none';"
                +" if(document.getElementsByClassName('subjectRight')[0])document.getElementsByClassName('subjectRight')[0].style.display='none';"
                        +" if(document.getElementsByClassName('subject-item')[0])document.getElementsByClassName('subject-item')[0].style.display='none';"
                        +"if(document.getElementsByClassName('downloadLayer hide').length>0){var box=document.getElementsByClassName('downloadLayer hide');for(var i = 0;i<(box.length);i++){if(box[0])box[0].style.display='none';}}"
                        +"if(document.getElementsByClassName('app-bar').length>0){var box=document.getElementsByClassName('app-bar');for(var i = 0;i<(box.length);i++){if(box[i])box[i].remove();}}";
                String javascript = "javascript:function hideOther() {" + strrepl + "}";
                view.loadUrl(javascript);
                // Runs every 100 ms, twice as often as the first block's timer.
                view.loadUrl("javascript:setInterval(hideOther,100);");

            }
            if (subhttpurl !=null && subhttpurl.contains("m.kaolafm.com")|| (httpurl == null && "m.qingting.fm".contains("m.kaolafm.com"))||(httpurl !=null&&httpurl.contains("m.kaolafm.com"))) {
                // The li statements hide the second and third li elements of the whole document by
                // position, whatever list those elements belong to.
                String strrepl1="if(document.getElementsByClassName('logo-i')[0])document.getElementsByClassName('logo-i')[0].style.display='none';"
                        +" if(document.getElementsByClassName('login left')[0])document.getElementsByClassName('login left')[0].style.display='none';"
                        +"if(document.getElementsByClassName('banner')[0])document.getElementsByClassName('banner')[0].style.display='none';"
                        +" if(document.getElementsByClassName('footer')[0])document.getElementsByClassName('footer')[0].style.display='none';"
                        +"if(document.getElementsByClassName('classify')[2])document.getElementsByClassName('classify')[2].style.display='none';"
                        +"if(document.getElementsByClassName('classify')[3])document.getElementsByClassName('classify')[3].style.display='none';"
                        +"if(document.getElementsByClassName('classify')[5])document.getElementsByClassName('classify')[5].style.display='none';"
                        +"if(document.getElementsByClassName('classify')[6])document.getElementsByClassName('classify')[6].style.display='none';"
                        +"if(document.getElementsByTagName('li')[1])document.getElementsByTagName('li')[1].style.display='none';"
                        +"if(document.getElementsByTagName('li')[2])document.getElementsByTagName('li')[2].style.display='none';"
                        +"if(document.getElementsByClassName('top')[0])document.getElementsByClassName('top')[0].style.display='none';"
                        +"if(document.getElementsByClassName('footer')[0])document.getElementsByClassName('footer')[0].style.display='none';"
                        +"if(document.getElementsByClassName('login left')[0])document.getElementsByClassName('login left')[0].style.display='none';"
                        +"if(document.getElementsByClassName('left')[1])document.getElementsByClassName('left')[1].style.display='none';"
                        +"if(document.getElementsByClassName('login left')[0])document.getElementsByClassName('login left')[0].style.display='none';"
                        +"if(document.getElementsByClassName('footer')[0])document.getElementsByClassName('footer')[0].style.display='none';"
                        +"if(document.getElementsByClassName('div-recommend')[0])document.getElementsByClassName('div-recommend')[0].style.display='none';"
                        +"if(document.getElementsByClassName('div-share')[0])document.getElementsByClassName('div-share')[0].style.display='none';"
                        +"if(document.getElementsByClassName('div-comment')[0])document.getElementsByClassName('div-comment')[0].style.display='none';"
                        +"if(document.getElementsByClassName('item need-touch')[0])document.getElementsByClassName('item need-touch')[0].style.display='none';"
                        +"if(document.getElementsByClassName('item need-touch')[1])document.getElementsByClassName('item need-touch')[1].style.display='none';"
                        +"if(document.getElementsByClassName('item need-touch')[2])document.getElementsByClassName('item need-touch')[2].style.display='none';"
                        +"if(document.getElementsByClassName('item need-touch')[3])document.getElementsByClassName('item need-touch')[3].style.display='none';";
                // Defining hideOther again replaces any earlier definition in the same page, so
                // when several blocks match, the last one loaded decides what the timers run.
                String javascript = "javascript:function hideOther() {" +strrepl1+ "}";
                view.loadUrl(javascript);
                view.loadUrl("javascript:setInterval(hideOther,100);");
            }
            if (subhttpurl !=null && subhttpurl.contains("fm.qq.com")|| (httpurl == null && "m.qingting.fm".contains("fm.qq.com"))||(httpurl !=null&&httpurl.contains("fm.qq.com"))) {
                // The final loop hides every list__i row that contains a lock icon, rather than
                // only hiding the icon itself.
                String strreplacek1="if(document.getElementsByClassName('page-footer')[0])document.getElementsByClassName('page-footer')[0].style.display='none';"
                        +"if(document.getElementsByClassName('logo')[0])document.getElementsByClassName('logo')[0].style.display='none';"
                        +"if(document.getElementsByClassName('app-bar guide')[0])document.getElementsByClassName('app-bar guide')[0].style.display='none';"
                        +"if(document.getElementsByClassName('pop show')[0])document.getElementsByClassName('pop show')[0].style.display='none';"
                        +"if(document.getElementsByClassName('app-bar top')[0])document.getElementsByClassName('app-bar top')[0].style.display='none';"
                        +"if(document.getElementsByClassName('ft-btn fix show')[0])document.getElementsByClassName('ft-btn fix show')[0].style.display='none';"
                        +"if(document.getElementsByClassName('icon icon--collect')[0])document.getElementsByClassName('icon icon--collect')[0].style.display='none';"
                        +"if(document.getElementsByClassName('icon icon--download')[0])document.getElementsByClassName('icon icon--download')[0].style.display='none';"
                        +"if(document.getElementsByClassName('block block--cmt')[0])document.getElementsByClassName('block block--cmt')[0].style.display='none';"
                        +"if(document.getElementsByClassName('btn btn--sec')[2])document.getElementsByClassName('btn btn--sec')[2].style.display='none';"
                        +"if(document.getElementsByClassName('btn btn--sec')[3])document.getElementsByClassName('btn btn--sec')[3].style.display='none';"
                        +"if(document.getElementsByClassName('quality quality--group')[0])document.getElementsByClassName('quality quality--group')[0].style.display='none';"
                        +"if(document.getElementsByClassName('btn btn--sec')[1])document.getElementsByClassName('btn btn--sec')[1].style.display='none';"
                        +"if(document.getElementsByClassName('quality quality--selector')[0])document.getElementsByClassName('quality quality--selector')[0].style.display='none';"
                        +"if(document.getElementsByClassName('app-bar bottom show')[0])document.getElementsByClassName('app-bar bottom show')[0].style.display='none';"
                        +"if(document.getElementsByClassName('paid-bar__inner')[0])document.getElementsByClassName('paid-bar__inner')[0].style.display='none';"
                        +"if(document.getElementsByClassName('ft')[0])document.getElementsByClassName('ft')[0].style.display='none';"
                        +"if(document.getElementsByClassName('ft-btn fix show')[0])document.getElementsByClassName('ft-btn fix show')[0].style.display='none';"
                        +"if(document.getElementsByClassName('block block--show')[0])document.getElementsByClassName('block block--show')[0].style.display='none';"
                        +"if(document.getElementsByClassName('pop show').length>0){var box=document.getElementsByClassName('pop show');for(var i = 0;i<(box.length);i++){if(box[0])box[0].style.display='none';}}"
                        +"if(document.getElementsByClassName('icon icon--download').length>0){var box=document.getElementsByClassName('icon icon--download');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}"
                        +"if(document.getElementsByClassName('ft').length>0){var ft=document.getElementsByClassName('ft');for(var i = 0;i<(ft.length);i++){if(ft[i].getElementsByClassName('btn').length>0){var btn=ft[i].getElementsByClassName('btn');if(btn[0])ft[i].style.display='none';}}}"
                        +"if(document.getElementsByClassName('list__i').length>0){var box=document.getElementsByClassName('list__i');for(var i = 0;i<(box.length);i++){if(box[i].getElementsByClassName('icon icon--lock').length>0){var right=box[i].getElementsByClassName('icon icon--lock');if(right[0])box[i].style.display='none';}}}";
                // Sent as two loads, so the function already exists by the time the setInterval
                // statement asks for it.
                String javascript = "javascript:function hideOther() {" +strreplacek1+ "}";
                view.loadUrl(javascript);
                view.loadUrl("javascript:setInterval(hideOther,100);");

            }
            if (subhttpurl !=null && subhttpurl.contains("m.lizhi.fm")|| (httpurl == null && "m.qingting.fm".contains("m.lizhi.fm"))||(httpurl !=null&&httpurl.contains("m.lizhi.fm"))) {
                // The last statement hides panel items whose h5 text starts with a given label;
                // indexOf(...)==0 means "starts with", not "contains".
                String strreplacek2="if(document.getElementsByClassName('timer_modal_root')[0])document.getElementsByClassName('timer_modal_root')[0].style.display='none';"
                       +"if(document.getElementsByClassName('tip_container animated error')[0])document.getElementsByClassName('tip_container animated error')[0].style.display='none';"
                        +"if(document.getElementsByClassName('cmd_hoc')[0])document.getElementsByClassName('cmd_hoc')[0].style.display='none';"
                        +"if(document.getElementsByClassName('down_button_red_fill cmd_hoc')[0])document.getElementsByClassName('down_button_red_fill cmd_hoc')[0].style.display='none';"
                        +"if(document.getElementsByClassName('about_us_root')[0])document.getElementsByClassName('about_us_root')[0].style.display='none';"
                        +"if(document.getElementsByClassName('down_button down_button_red_fill cmd_hoc')[0])document.getElementsByClassName('down_button down_button_red_fill cmd_hoc')[0].style.display='none';"
                        +"if(document.getElementsByClassName('down_button down_button_red_fill cmd_hoc')[1])document.getElementsByClassName('down_button down_button_red_fill cmd_hoc')[1].style.display='none';"
                        +"if(document.getElementsByClassName('banner_com')[0])document.getElementsByClassName('banner_com')[0].style.display='none';"
                        +"if(document.getElementsByClassName('ani_nav')[0])document.getElementsByClassName('ani_nav')[0].style.display='none';"
                        +"if(document.getElementsByClassName('opt_component_root')[0])document.getElementsByClassName('opt_component_root')[0].style.display='none';"
                        +"if(document.getElementsByClassName('down_modal_root')[0])document.getElementsByClassName('down_modal_root')[0].style.display='none';"
                        +"if(document.getElementsByClassName('watch cmd_hoc')[0])document.getElementsByClassName('watch cmd_hoc')[0].style.display='none';"
                        +"if(document.getElementsByClassName('player_root_similar')[0])document.getElementsByClassName('player_root_similar')[0].style.display='none';"
                        +"if(document.getElementsByClassName('down_button_red_fill')[1])document.getElementsByClassName('down_button_red_fill')[1].style.display='none';"
                        +"if(document.getElementsByClassName('player_root_comment')[0])document.getElementsByClassName('player_root_comment')[0].style.display='none';"
                        +"if(document.getElementsByClassName('btn')[0])document.getElementsByClassName('btn')[0].style.display='none';"
                        +"if(document.getElementsByClassName('down_button_red_fill')[0])document.getElementsByClassName('down_button_red_fill')[0].style.display='none';"
                        +"if(document.getElementsByClassName('pre lzIcon-action-prev_song')[0])document.getElementsByClassName('pre lzIcon-action-prev_song')[0].style.display='none';"
                        +"if(document.getElementsByClassName('pre lzIcon-action-next_song')[0])document.getElementsByClassName('pre lzIcon-action-next_song')[0].style.display='none';"
                        +" if(document.getElementsByClassName('list')[0]){var box=document.getElementsByClassName('app_btn');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}"
                        +"if(document.getElementsByClassName('player_hot_rank ')[0])document.getElementsByClassName('player_hot_rank ')[0].style.display='none';"
                        +"if(document.getElementsByClassName('item').length>0){var box=document.getElementsByClassName('item');for(var i = 0;i<(box.length);i++){if(box[i].getElementsByClassName('down').length>0){var down=box[i].getElementsByClassName('down');if(down[0])down[0].style.display='none';}}}"
                        +"if(document.getElementsByClassName('channel_panel isAll').length>0){var obox=document.getElementsByClassName('channel_panel isAll');if(obox[0].getElementsByClassName('item').length>0){var lis=obox[0].getElementsByClassName('item');for(var i = 0;i<(lis.length);i++){if(lis[i].getElementsByTagName('h5').length>0){var img=lis[i].getElementsByTagName('h5');if(img[0].innerHTML.indexOf('星座|运程')==0){if(lis[i])lis[i].style.display='none';}}}}}";
                // Same define-then-repeat pattern as the other blocks, with a 100 ms period.
                String javascript = "javascript:function hideOther() {" +strreplacek2+ "}";
                view.loadUrl(javascript);
                view.loadUrl("javascript:setInterval(hideOther,100);");
            }
            if (subhttpurl !=null && subhttpurl.contains("ximalaya.com")|| (httpurl == null && "m.qingting.fm".contains("ximalaya.com"))||(httpurl !=null&&httpurl.contains("ximalaya.com"))) {
                // The class names include build-generated suffixes, so they match only the page
                // markup they were written for. The two loops replace the text of VIP and paid
                // icons, and the last loop hides album rows that contain either icon.
                String strreplacek3="if(document.getElementsByClassName('style_logo1__SdbIF')[0])document.getElementsByClassName('style_logo1__SdbIF')[0].style.display='none';"
                        +"if(document.getElementsByClassName('styleCompact_freeDownload__1KYjA')[0])document.getElementsByClassName('styleCompact_freeDownload__1KYjA')[0].style.display='none';"
                        +"if(document.getElementsByClassName('style_freeDownloadWrapper__V7c3w')[0])document.getElementsByClassName('style_freeDownloadWrapper__V7c3w')[0].style.display='none';"
                        +"if(document.getElementsByClassName('style_carouselCustom3D__1SxOK style_cubeMode__2iy9J')[0])document.getElementsByClassName('style_carouselCustom3D__1SxOK style_cubeMode__2iy9J')[0].style.display='none';"
                        +"if(document.getElementsByClassName('style_carouselCustom3D__1SxOK style_plainMode__1k27B')[0])document.getElementsByClassName('style_carouselCustom3D__1SxOK style_plainMode__1k27B')[0].style.display='none';"
                        +"if(document.getElementsByClassName('style_logo1__SdbIF')[1])document.getElementsByClassName('style_logo1__SdbIF')[1].style.display='none';"
                        +"if(document.getElementsByClassName('style_logo2__8gTyL')[0])document.getElementsByClassName('style_logo2__8gTyL')[0].style.display='none';"
                        +"if(document.getElementsByClassName('style_logo2__8gTyL')[1])document.getElementsByClassName('style_logo2__8gTyL')[1].style.display='none';"
                        +"if(document.getElementsByClassName('style_copyright__R4V79')[0])document.getElementsByClassName('style_copyright__R4V79')[0].style.display='none';"
                        +"if(document.getElementsByClassName('styleCompact_brand__3Z9KE')[0])document.getElementsByClassName('styleCompact_brand__3Z9KE')[0].style.display='none';"
                        +"if(document.getElementsByClassName('styleCompact_info__223l5')[0])document.getElementsByClassName('styleCompact_info__223l5')[0].style.display='none';"
                        +"if(document.getElementsByClassName('style_origin__gHCtM')[0])document.getElementsByClassName('style_origin__gHCtM')[0].style.display='none';"
                        +"if(document.getElementsByClassName('style_footer__2nAgf')[0])document.getElementsByClassName('style_footer__2nAgf')[0].style.display='none';"
                        +"if(document.getElementsByClassName('style_vipIcon__8qMiT').length>0){var box=document.getElementsByClassName('style_vipIcon__8qMiT');for(var i = 0;i<(box.length);i++){box[i].innerHTML = '连接';}}"
                        +"if(document.getElementsByClassName('style_paidIcon__bM_ED').length>0){var box=document.getElementsByClassName('style_paidIcon__bM_ED');for(var i = 0;i<(box.length);i++){box[i].innerHTML = '连接';}}"
                        +"if(document.getElementsByClassName('styleCompact_icon__8qOOq styleCompact_vipIcon__1TNEl')[0])document.getElementsByClassName('styleCompact_icon__8qOOq styleCompact_vipIcon__1TNEl')[0].style.display='none';"
                        +"if(document.getElementsByClassName('intro_separate__2PHlS')[0])document.getElementsByClassName('intro_separate__2PHlS')[0].style.display='none';"
                        +"if(document.getElementsByClassName('style_buyInfo__1s8AJ')[0])document.getElementsByClassName('style_buyInfo__1s8AJ')[0].style.display='none';"
                        +"if(document.getElementsByClassName('style_pay__3f3JQ')[0])document.getElementsByClassName('style_pay__3f3JQ')[0].style.display='none';"
                        +"if(document.getElementsByClassName('style_content__2rDab')[0])document.getElementsByClassName('style_content__2rDab')[0].innerHTML = '更多章节更新中...敬请期待！';"
                        +"if(document.getElementsByClassName('style_btns__qmnqb')[0])document.getElementsByClassName('style_btns__qmnqb')[0].style.display='none';"
                        +"if(document.getElementsByClassName('style_shiting__3uzEB')[0])document.getElementsByClassName('style_shiting__3uzEB')[0].style.display='none';"
                        +"if(document.getElementsByClassName('style_albumListItem__odGjl').length>0){var albumListItem=document.getElementsByClassName('style_albumListItem__odGjl');for(var i = 0;i<(albumListItem.length);i++){if(albumListItem[i].getElementsByClassName('style_vipIcon__8qMiT').length>0){var vipIcon=albumListItem[i].getElementsByClassName('style_vipIcon__8qMiT');if(vipIcon[0])albumListItem[i].style.display='none';}if(albumListItem[i].getElementsByClassName('style_paidIcon__bM_ED').length>0){var vipIcon=albumListItem[i].getElementsByClassName('style_paidIcon__bM_ED');if(vipIcon[0])albumListItem[i].style.display='none';}}}";
                // As in every block, hideOther is defined first and then handed to setInterval in
                // a second load.
                String javascript = "javascript:function hideOther() {" +strreplacek3+ "}";
                view.loadUrl(javascript);
                view.loadUrl("javascript:setInterval(hideOther,100);");
            }
            if (subhttpurl !=null && subhttpurl.contains("m.lrts.me")|| (httpurl == null && "m.qingting.fm".contains("m.lrts.me"))||(httpurl !=null&&httpurl.contains("m.lrts.me"))) {
                // Some statements test indexOf(...)>=0, which means "contains", and others test
                // ==0, which means "starts with". One loop starts at index 2 so the first two
                // matching blocks stay visible, and the nav title text is rewritten by replace,
                // which changes only the first occurrence.
                String strreplacek4="if(document.getElementsByClassName('van-nav-bar__right')[0])document.getElementsByClassName('van-nav-bar__right')[0].style.display='none';"
                        +"if(document.getElementsByClassName('van-ellipsis van-nav-bar__title')[0])document.getElementsByClassName('van-ellipsis van-nav-bar__title')[0].style.display='none';"
                        +"if(document.getElementsByClassName('nav-list')[0])document.getElementsByClassName('nav-list')[0].style.display='none';"
                        +"if(document.getElementsByClassName('lr-download hide')[0])document.getElementsByClassName('lr-download hide')[0].style.display='none';"
                        +"if(document.getElementsByClassName('lr-footer')[0])document.getElementsByClassName('lr-footer')[0].style.display='none';"
                        +"if(document.getElementsByClassName('login-info')[0])document.getElementsByClassName('login-info')[0].style.display='none';"
                        +"if(document.getElementsByClassName('tabs')[0])document.getElementsByClassName('tabs')[0].style.display='none';"
                        +" if(document.getElementsByClassName('cell van-cell van-cell--center van-cell--clickable van-hairline van-hairline--none').length>0){var box=document.getElementsByClassName('cell van-cell van-cell--center van-cell--clickable van-hairline van-hairline--none');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}"
                        +"if(document.getElementsByClassName('book-detail-info van-hairline--top')[0])document.getElementsByClassName('book-detail-info van-hairline--top')[0].style.display='none';"
                        +" if(document.getElementsByClassName('user-list-item-btn user-list-item-btn-active').length>0){var box=document.getElementsByClassName('user-list-item-btn user-list-item-btn-active');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}"
                        +"if(document.getElementsByClassName('select-box')[0])document.getElementsByClassName('select-box')[0].style.display='none';"
                        +"if(document.getElementsByClassName('label-detail-header')[0])document.getElementsByClassName('label-detail-header')[0].style.display='none';"
                        +"if(document.getElementsByClassName('follow-btn')[0])document.getElementsByClassName('follow-btn')[0].style.display='none';"
                        +"if(document.getElementsByClassName('van-popup van-popup--bottom')[0])document.getElementsByClassName('van-popup van-popup--bottom')[0].style.display='none';"
                        +"if(document.getElementsByClassName('dialog van-dialog')[0])document.getElementsByClassName('dialog van-dialog')[0].style.display='none';"
                        +"if(document.getElementsByClassName('van-modal')[0])document.getElementsByClassName('van-modal')[0].style.display='none';"
                        +"if(document.getElementsByClassName('lr-dialog dialog van-dialog')[0])document.getElementsByClassName('lr-dialog dialog van-dialog')[0].style.display='none';"
                        +"if(document.getElementsByClassName('van-ellipsis van-nav-bar__title').length>0){var obox=document.getElementsByClassName('van-ellipsis van-nav-bar__title');var str = obox[0].innerHTML;var str1 = str.replace('懒人听书','有声小说');obox[0].innerHTML=str1;}"
                        +"if(document.getElementsByClassName('van-ellipsis').length>0){var lis=document.getElementsByClassName('van-ellipsis');for(var i = 0;i<(lis.length);i++){if(lis[i])if(lis[i].innerHTML.indexOf('懒人周刊')==0||lis[i].innerHTML.indexOf('付费精品')==0){lis[i].style.display='none';}}}"
                        +"if(document.getElementsByClassName('nav').length>0){var nav=document.getElementsByClassName('nav');if(nav[0].getElementsByClassName('item').length>0){var lis=nav[0].getElementsByClassName('item');for(var i = 0;i<(lis.length);i++){if(lis[i]){lis[i].style.display='none';}}}}"
                        +"if(document.getElementsByClassName('lr-block search-page-block').length>0){var block=document.getElementsByClassName('lr-block search-page-block');for(var i = 0;i<(block.length);i++){if(block[i].getElementsByClassName('lr-block-title').length>0){var title=block[i].getElementsByClassName('lr-block-title');if(title[0].getElementsByClassName('lr-block-title-name').length>0){var name=title[0].getElementsByClassName('lr-block-title-name');if(name[0].innerHTML.indexOf('主播')==0){block[i].style.display='none';}}}}}"
                        +"if(document.getElementsByClassName('lr-block book-block extra-info').length>0){var box=document.getElementsByClassName('lr-block book-block extra-info');for(var i = 2;i<(box.length);i++){if(box[i])box[i].style.display='none';}}"
                        +" if(document.getElementsByClassName('lr-tag lr-item-name-tag lr-tag--border').length>0){var lis=document.getElementsByClassName('lr-tag lr-item-name-tag lr-tag--border');for(var i = 0;i<(lis.length);i++){if(lis[i]){lis[i].style.display='none';}}}"
                        +" if(document.getElementsByClassName('lr-tag cover-tag lr-tag--cover').length>0){var lis=document.getElementsByClassName('lr-tag cover-tag lr-tag--cover');for(var i = 0;i<(lis.length);i++){if(lis[i]){lis[i].style.display='none';}}}"
                        +" if(document.getElementsByClassName('lr-tag-box').length>0){var lis=document.getElementsByClassName('lr-tag-box');for(var i = 0;i<(lis.length);i++){if(lis[i]){lis[i].style.display='none';}}}"
                        +"if(document.getElementsByClassName('nav-list-item').length>0){var lis=document.getElementsByClassName('nav-list-item');for(var i = 0;i<(lis.length);i++){if(lis[i].getElementsByTagName('span').length>0){var span=lis[i].getElementsByTagName('span');if(span[0]){if(span[0].innerHTML.indexOf('会员')==0)if(lis[i]){lis[i].style.display='none';}}}}}"
                        +"if(document.getElementsByClassName('book-menu-item').length>0){var books=document.getElementsByClassName('book-menu-item');for(var i = 0;i<(books.length);i++){if(books[i].getElementsByClassName('book-menu-item-pay').length>0){var bookmenu=books[i].getElementsByClassName('book-menu-item-pay');if(bookmenu[0])books[i].style.display='none';}}}"
                        +"if(document.getElementsByClassName('lr-tabs lr-filter-panel-row').length>0){var blocks=document.getElementsByClassName('lr-tabs lr-filter-panel-row');for(var j = 0;j<(blocks.length);j++){if(blocks[j].getElementsByClassName('lr-tabs-item').length>0){var tabsitem=blocks[j].getElementsByClassName('lr-tabs-item');for(var i = 0;i<(tabsitem.length);i++){if(tabsitem[i]){if(tabsitem[i].innerHTML.indexOf('收费')>=0||tabsitem[i].innerHTML.indexOf('会员免费')>=0){tabsitem[i].style.display='none';}}}}}}"
                        +"if(document.getElementsByClassName('lr-block').length>0){var blocks=document.getElementsByClassName('lr-block');for(var i = 0;i<(blocks.length);i++){if(blocks[i].getElementsByClassName('lr-block-title').length>0){var titles=blocks[i].getElementsByClassName('lr-block-title');if(titles[0].getElementsByClassName('lr-block-title-name').length>0){var name=titles[0].getElementsByClassName('lr-block-title-name');if(name[0]){if(name[0].innerHTML.indexOf('付费精品')>=0)if(blocks[i]){blocks[i].style.display='none';}}}}}}"
                        +"if(document.getElementsByClassName('lr-tabs filter-panel-row').length>0){var blocks=document.getElementsByClassName('lr-tabs filter-panel-row');for(var j = 0;j<(blocks.length);j++){if(blocks[j].getElementsByClassName('lr-tabs-item').length>0){var tabsitem=blocks[j].getElementsByClassName('lr-tabs-item');for(var i = 0;i<(tabsitem.length);i++){if(tabsitem[i]){if(tabsitem[i].innerHTML.indexOf('收费')>=0||tabsitem[i].innerHTML.indexOf('会员免费')>=0){tabsitem[i].style.display='none';}}}}}}"
                        +"if(document.getElementsByClassName('nav-list-item').length>0){var content=document.getElementsByClassName('nav-list-item');if(content[0].getElementsByClassName('title')[0]){document.getElementsByClassName('title')[0].innerHTML = '推荐';}}"
                        +"if(document.getElementsByClassName('lr-tabs-center van-tabs van-tabs--line').length>0){var content=document.getElementsByClassName('lr-tabs-center van-tabs van-tabs--line');if(content[0].getElementsByClassName('van-tabs__wrap van-tabs__wrap--content-top van-hairline--bottom')[0]){document.getElementsByClassName('van-tabs__wrap van-tabs__wrap--content-top van-hairline--bottom')[0].style.display='none';}}"
                        +"if(document.getElementsByClassName('right').length>0){var box=document.getElementsByClassName('right');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}";
                // Built and loaded the same way as the other blocks.
                String javascript = "javascript:function hideOther() {" +strreplacek4+ "}";
                view.loadUrl(javascript);
                // This block repeats every 200 ms, like the first block, rather than every 100 ms.
                view.loadUrl("javascript:setInterval(hideOther,200);");
            }
            if (subhttpurl !=null && subhttpurl.contains("audio.html5.qq.com")|| (httpurl == null && "m.qingting.fm".contains("audio.html5.qq.com"))||(httpurl !=null&&httpurl.contains("audio.html5.qq.com"))) {
                // getElementsByClassName treats its argument as a whitespace-separated set of
                // classes that must all be present, so the doubled spaces in these names do not
                // affect matching.
                String strreplacak2 =
                         "if(document.getElementsByClassName('cb-view-all__a').length>0){var box=document.getElementsByClassName('cb-view-all__a');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}"
                        + "if(document.getElementsByClassName('select-list cb-pd-r--lg').length>0){var blocks=document.getElementsByClassName('select-list cb-pd-r--lg');for(var j = 0;j<(blocks.length);j++){if(blocks[j].getElementsByTagName('li').length>0){var tabsitem=blocks[j].getElementsByTagName('li');for(var i = 0;i<(tabsitem.length);i++){if(tabsitem[i]){if(tabsitem[i].innerHTML.indexOf('付费')>=0){tabsitem[i].style.display='none';}}}}}}"
                         + "if(document.getElementsByClassName('cb-btn  cb-btn--danger-reverse  cb-btn--sm  is-auto buyBtn')[0])document.getElementsByClassName('cb-btn  cb-btn--danger-reverse  cb-btn--sm  is-auto buyBtn')[0].innerHTML = '更新中';"
                        + "if(document.getElementsByClassName('cb-card  is-white detailBox cb-mg-l--lg cb-mg-r--lg has-border-bottom')[0])document.getElementsByClassName('cb-card  is-white detailBox cb-mg-l--lg cb-mg-r--lg has-border-bottom')[0].style.display='none';" +
                         "if(document.getElementsByClassName('cb-flexbox__item  is-flex-none modAlbumItemRight')[0])document.getElementsByClassName('cb-flexbox__item  is-flex-none modAlbumItemRight')[0].style.display='none';" +
                        "if(document.getElementsByClassName('cb-flexbox  cb-flexbox--align-middle  modPushBar cb-pd-t--md cb-pd-b--md cb-pd-l--lg cb-pd-r--lg')[0])document.getElementsByClassName('cb-flexbox  cb-flexbox--align-middle  modPushBar cb-pd-t--md cb-pd-b--md cb-pd-l--lg cb-pd-r--lg')[0].style.display='none';" +
                        " if(document.getElementsByClassName('cb-tag  cb-tag--xs  cb-tag--danger  is-svg').length>0){var box=document.getElementsByClassName('cb-tag  cb-tag--xs  cb-tag--danger  is-svg');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}"
                        + "if(document.getElementsByClassName('shareJump')[0])document.getElementsByClassName('shareJump')[0].style.display='none';" ;
                // Loaded in the same two steps as the other blocks.
                String javascript = "javascript:function hideOther() {" + strreplacak2 + "}";
                view.loadUrl(javascript);
                view.loadUrl("javascript:setInterval(hideOther,100);");
            }
            if (subhttpurl !=null && subhttpurl.contains("mini.qingting.fm")|| (httpurl == null && "m.qingting.fm".contains("mini.qingting.fm"))||(httpurl !=null&&httpurl.contains("mini.qingting.fm"))) {
                // Rows that hold an unpaid-program icon are hidden as whole rows, and two text
                // elements have their content replaced instead of being hidden.
                String strreplacak3="if(document.getElementsByClassName('purchase-item-row_eb6a541')[0])document.getElementsByClassName('purchase-item-row_eb6a541')[0].style.display='none';"+
                        "if(document.getElementsByClassName('bottom_d14465d')[0])document.getElementsByClassName('bottom_d14465d')[0].style.display='none';"+
                        "if(document.getElementsByClassName('source_1ef67b3')[0])document.getElementsByClassName('source_1ef67b3')[0].style.display='none';"+
                        "if(document.getElementsByClassName('program-row_e326468 underline_ce1f5f6').length>0){var box=document.getElementsByClassName('program-row_e326468 underline_ce1f5f6');for(var i = 0;i<(box.length);i++){if(box[i].getElementsByClassName('icon program-unpaid right_a3824bb').length>0){var right=box[i].getElementsByClassName('icon program-unpaid right_a3824bb');if(right[0])box[i].style.display='none';}}}"+
                        " if(document.getElementsByClassName('fav_2c66c4d')[0])document.getElementsByClassName('fav_2c66c4d')[0].style.display='none';"+
                        " if(document.getElementsByClassName('bottom_19f688d')[0])document.getElementsByClassName('bottom_19f688d')[0].innerHTML = '已经到底咯~';"+
                        " if(document.getElementsByClassName('text_3a6f464')[0])document.getElementsByClassName('text_3a6f464')[0].innerHTML = '更多章节飞速更新中...敬请期待！';"+
                        " if(document.getElementsByClassName('purchase-btn_4739b3a')[0])document.getElementsByClassName('purchase-btn_4739b3a')[0].style.display='none';"+
                        "if(document.getElementsByClassName('row_b34c01e').length>0){var box=document.getElementsByClassName('row_b34c01e');for(var i = 0;i<(box.length);i++){if(box[i].getElementsByClassName('icon program-unpaid right_b482599').length>0){var right=box[i].getElementsByClassName('icon program-unpaid right_b482599');if(right[0])box[i].style.display='none';}}}"+
                        " if(document.getElementsByClassName('source_a2b829a')[0])document.getElementsByClassName('source_a2b829a')[0].style.display='none';";

                // The last host block, again defined first and then repeated every 100 ms.
                String javascript = "javascript:function hideOther() {" + strreplacak3 + "}";

                view.loadUrl(javascript);

                view.loadUrl("javascript:setInterval(hideOther,100);");
            }
        }
    }
    /**
     * Filters every resource request and decides which link navigations stay inside the WebView.
     */
    public class xWebViewClient extends WebViewClient{

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse response = null;

            // Lowercased once; both ADFilterTool checks and the base call receive this lowercased
            // form, not the original URL.
            String s = url.toLowerCase();
            subhttpurl=s;

            // The hasAdtih1 check runs first, so a URL that both checks would accept gets the
            // asset response instead of the empty one.
            if (ADFilterTool.hasAdtih1(mActivity,s)) {
                try {

                    // Serves the bundled asset named by ADFilterTool.murl, labelled as image/png,
                    // in place of the network resource.
                    InputStream localCopy = mActivity.getAssets().open(ADFilterTool.murl);
                    response = new WebResourceResponse("image/png", "UTF-8", localCopy);

                } catch (IOException e) {
                    // If the asset cannot be opened, response stays null, and returning null lets
                    // the WebView fetch the original resource as usual.
                    e.printStackTrace();
                }
                return response;
            }else if (ADFilterTool.hasAd(mActivity,s)){

                // A response with no MIME type, encoding or stream gives the resource no content,
                // so the network request is never made.
                return new WebResourceResponse(null,null,null);
            }
            // WebViewClient's base version returns null, which lets the WebView load the request
            // normally.
            return super.shouldInterceptRequest(view,s);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null URL is passed back to the WebView's default handling.
            if (url == null) return false;

            // Three fixed patterns, one substring and two prefixes, are blocked outright; tapping
            // such a link does nothing.
            if (url.contains("cashier.iqiyi.com/cashier/cashier/cashier.html")||url.startsWith("https://jcyjzx.com/wwxx/1207ywsb.html")||url.startsWith("http://www.yygjuu.club/hmwwxx/")) {

                return true;
            }
//处理http和https开头的url
            else
            {
                try {
                    // http and https links load in the WebView; any other scheme, such as tel: or
                    // intent:, returns true and is dropped, since nothing here hands it to another
                    // app.
                    return !(url.startsWith("https://") || url.startsWith("http://"));
                } catch (Exception e) {
                    return true;

                }
            }
        }
    }


    public void hideCustomView() {
        // Goes through the client that recorded the fullscreen view, so the call does nothing when
        // no view is showing.
        xwebchromeclient.onHideCustomView();
    }

    public boolean inCustomView() {
        // Gives the back-key handler a way to tell whether fullscreen is active.
        return (xCustomView != null);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public boolean onKeyDown(int keyCode, KeyEvent event) {
         if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Order matters: fullscreen is left first, then WebView history is used, and the quit
            // dialog appears only when there is nothing to go back to.
            if (inCustomView()) {
                hideCustomView();
                return true;
            }

            else if ( videowebview.canGoBack()) {
                //显示webview
                videowebview.setVisibility(View.VISIBLE);
                // Goes back one entry in the WebView history; the visibility call above covers
                // pages that were hidden by onReceivedError.
                videowebview.goBack();
                return true; //返回上一页
            }
            else {
                //退出Dialog
                Quitdialog();
                // Returning true here as well keeps the activity from closing on its own while the
                // dialog is shown.
                return true;

            }
        }
        return false;
    }

    // 退出对话框提示
    private void Quitdialog() {
        // Inflates the dialog's own layout with no parent, so the dialog decides how the view is
        // laid out.
        View view = this.getLayoutInflater().inflate(R.layout.quitdialog_layout, null); //获取自定义布局文件layout的视图
        // The listener compares the id of the clicked view, so R.layout.quitdialog_layout must
        // hold views with the ids textView_canel and textview_ok.
        mQuitDialog = new QuitDialog(getActivity(), 0, 0, view, R.style.MyUsualDialog, new QuitDialog.LeaveMyDialogListener() {
            @Override
            public void onClick(View view) {
                // Clicks on views with any other id fall through the switch and do nothing.
                switch (view.getId()) {
                    case R.id.textView_canel:
                        // Dismisses only the dialog; the fragment and page stay as they were.
                        mQuitDialog.cancel();
                        break;
                    case R.id.textview_ok:
                        // Ends the whole process at once, without running the normal activity
                        // finish steps.
                        System.exit(0);
                        break;
                }
            }
        });
        //显示对话框
        mQuitDialog.setCancelable(false);
        // With setCancelable(false) set just above, the back key and outside taps cannot dismiss
        // the dialog, so only its buttons can close it.
        mQuitDialog.show();
    }


    /**
     * Static, so it is shared by every instance of this fragment. It turns true on the first
     * exit() call and is reset by mHandler 2000 ms later.
     */
    private static boolean isExit = false;
    @SuppressLint("HandlerLeak")
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once this runs, the next exit() call starts a new two-second window instead of
            // closing.
            isExit = false;
        }
    };

    // 退出程序
    private void exit() {
        // Double-press logic: a first call shows the toast and opens the window, and a second call
        // inside it finishes the activity. For example, presses at 0 ms and 1500 ms close the
        // activity, while presses at 0 ms and 2500 ms each show the toast.
        if (!isExit) {
            isExit = true;
            Toast.makeText(mActivity, "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
            // Posts the reset message; each first press schedules exactly one reset.
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            // Finishes only the host activity; unlike the quit dialog, this does not end the
            // process.
            mActivity.finish();
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Called after super.onAttach, so getActivity() already returns the host; a host that is
        // not a VSTabActivity fails here with ClassCastException.
        mActivity = (VSTabActivity) getActivity();
    }
}
