/*
 * Shows a JLWebView for a URL given in the launching intent, with an optional header, back and
 * close buttons, and a JavaScript bridge that lets the page start a VIP payment. The static start
 * helpers write the extras, and initView reads them, builds the web view, wires the buttons and
 * creates the PayHelper. Each payment the page requests is kept in fields, so the pay-cancel
 * dialog can retry the same purchase. Every back path goes through canBack, which steps back in
 * web history first and finishes only when none is left.
 */
package com.brivalio.video.show.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.R;
import com.garrilix.common.event.VipPaySuccessEvent;
import com.garrilix.common.event.WebViewFinishEvent;
import com.garrilix.common.webview.JLWebView;
import com.garrilix.common.webview.JsInteraction;
import com.garrilix.common.webview.WebViewViewModel;
import com.garrilix.mvvm.base.BaseNoDbActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.brivalio.v.show.scroll_recycler.AutoPollAdapter;
import com.brivalio.v.show.scroll_recycler.AutoPollRecyclerView;
import com.brivalio.v.show.ui.dialog.VipPayCancelDialog;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppConfigHolder;
import unnamed.DelayedTask;
import unnamed.HandlerUtil;
import unnamed.JsHbyListener;
import unnamed.LocalStorage;
import unnamed.LogUtils;
import unnamed.LoginChecker;
import unnamed.OneArgCallback;
import unnamed.PayHelper;
import unnamed.PayResultListener;
import unnamed.StatTracker;
import unnamed.TimeUtils;
import unnamed.ToastUtils2;
import unnamed.WebLoadingListener;

public class WebViewActivityNew extends BaseNoDbActivity<WebViewViewModel> implements WebLoadingListener {


    /**
     * Assigned in initView after initWebView; both the JS bridge and the cancel dialog call
     * startPay on it.
     */
    private PayHelper payHelper;
    /**
     * These fields hold the last purchase requested by the page, kept so that showPayCancelDialog
     * can restart exactly the same payment.
     */
    private String payChannel;
    private String payType;
    /**
     * Holds the int payType from the page; 2 is passed on as 2, and any other value is sent to
     * PayHelper as 1.
     */
    private int payMethod;
    private int payExtra;
    private String productId;
    /**
     * 1 when memberType is 3, otherwise 0; given to VipPayCancelDialog.
     */
    private int vipFlag;
    /**
     * Parsed from the page's memberType text; on a successful payment it is written to the shared
     * config and into VipPaySuccessEvent.
     */
    private int memberType;
    ProgressBar progressBar;
    private JLWebView webView;
    private Context context;
    /**
     * Replaced by the Title extra in receiveMessage, even when that extra is absent.
     */
    private String title = "查看详情";
    private String dramaName;
    /**
     * If the Url extra is missing, the replace call throws, the catch swallows it, and every flag
     * read after it keeps its field default, so showHeader and showCloseButton stay false.
     */
    private String url = "";
    private String taskType = "";

    private RelativeLayout webViewLayout;
    private RelativeLayout headerLayout;
    private AutoPollRecyclerView pollRecyclerView;

    /**
     * Each of these three defaults to true when its extra is present but unset.
     */
    private boolean showHeader;
    private boolean statusDark;
    private boolean showCloseButton;
    /**
     * Forwarded to PayHelper.startPay. The start helpers leave out a negative sceneId, so it reads
     * back here as 0.
     */
    private int sceneId = 0;
    private int actionType = 0;
    private int position;


    @Override
    public int layoutId() {

        return R.layout.activity_wb_layout;
    }


    private void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.mainColor);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.navigationBarColor("#ffffff");
        immersionBar.navigationBarDarkIcon(false, 0.2f);
        immersionBar.init();
    }

    /**
     * Has a side effect: when history exists it also navigates back. Callers therefore treat true
     * as handled and finish only on false. It returns false once onDestroy has nulled webView.
     */
    final boolean canBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    private void receiveMessage() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                title = intent.getStringExtra("Title");
                dramaName = intent.getStringExtra("drama_name");
                taskType = intent.getStringExtra("Task");
                intent.getIntExtra("ViewTime", 0);
                intent.getBooleanExtra("HasGot", false);
                // Turns HTML-escaped ampersands into plain ones before loading, e.g. a?x=1&amp;y=2
                // becomes a?x=1&y=2.
                url = intent.getStringExtra("Url").replace("&amp;", "&");

                showHeader = intent.getBooleanExtra("isShow", true);
                statusDark = intent.getBooleanExtra("statusDark", true);
                showCloseButton = intent.getBooleanExtra("isShowClose", true);
                sceneId = intent.getIntExtra("sceneId", 0);
                actionType = intent.getIntExtra("actionType", 0);
                position = intent.getIntExtra("position", 0);
                LogUtils.log("DT-WebViewActivity", "接收首页的 Title  = " + title + " mPosition = " + position + " mType = " + taskType);
                LogUtils.log("DT-WebViewActivity", "接收首页的 Url  = " + url);
                //DT_BURRY_POINT 统计进入所有Web页面
                StatTracker.getInstance().track(this, "count_into_webview");
                // Any URL containing youhui.launcher. hides the header, overriding the isShow
                // extra.
                if (!TextUtils.isEmpty(url) && url.contains("youhui.launcher.")) {
                    showHeader = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Needs receiveMessage to have run first, because it reads showHeader, title and url.
     */
    private void initWebView() {
        webViewLayout = findViewById(R.id.fl_web_view_layout);
        headerLayout = findViewById(R.id.header_lay);
        // A shown header gets a solid white, window-fitting status bar; a hidden one gets the
        // transparent variant, so the page draws beneath the status bar.
        if (showHeader) {
            initImmersionBar();
            headerLayout.setVisibility(View.VISIBLE);
        } else {
            initImmersionBarTransform();
            headerLayout.setVisibility(View.GONE);
        }
        progressBar = findViewById(R.id.id_progress);
        TextView title_tv = findViewById(R.id.title);
        webView = new JLWebView(this, this);
        title_tv.setText(title);
        ViewGroup.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutparams);
        webView.loadUrl(url);
        JsInteraction jsInteraction = new JsBridge(this);
        jsInteraction.setJsHbyListener(new JsHbyListener() {
            @Override
            public void callNative(String s) {

            }

            @Override
            public void close() {
                Log.e("zhangsan", "close0000调用了---");
                // The check and finish go through HandlerUtil.post rather than running inline;
                // like the back button, close steps back in history first.
                HandlerUtil.post(new DelayedTask() {
                    @Override
                    public void run() {
                        if (!canBack()) {
                            finish();
                        }
                    }
                });
            }
        });
        // Exposed to page script under the name android, so the page can call
        // android.startPay(...) along with the other JsInteraction methods.
        webView.addJavascriptInterface(jsInteraction, "android");
        webView.setWebLoadingListener(this);
        LogUtils.log("DT-WebViewActivity", "loadUrl = " + url);
        // Clears earlier children so the web view starts as the only child; onPageFinished may
        // later insert the poll list beneath it.
        webViewLayout.removeAllViews();
        webViewLayout.addView(webView);
    }

    /**
     * Adds startPay entry points to the shared JsInteraction; the two shorter overloads fill a
     * missing actionType and payExtra with 0.
     */
    private class JsBridge extends JsInteraction {
        public JsBridge(Activity activity) {
            super(activity);
        }

        @Deprecated(since = "为了兼容旧版本，版本稳定后可以删除")
        @JavascriptInterface
        public void startPay(String channel, String memberType, int payType, String productId) {
            startPay(channel, memberType, payType, productId, 0, 0);
        }

        @Deprecated(since = "为了兼容旧版本，版本稳定后可以删除")
        @JavascriptInterface
        public void startPay(String channel, String memberType, int payType, String productId, int actionType) {
            startPay(channel, memberType, payType, productId, actionType, 0);
        }

        @JavascriptInterface
        public void startPay(String channel, String memberType, int payType, String productId, int actionType, int payExtra) {
            payChannel = channel;
            WebViewActivityNew.this.payType = memberType;
            payMethod = payType;
            WebViewActivityNew.this.productId = productId;
            WebViewActivityNew.this.payExtra = payExtra;
            WebViewActivityNew.this.memberType = TextUtils.isEmpty(memberType) ? 0 : Integer.parseInt(memberType);
            vipFlag = WebViewActivityNew.this.memberType == 3 ? 1 : 0;
            // Any value other than 2 is sent as 1, e.g. 0 or 3 both become 1.
            if (payType == 2) {
                WebViewActivityNew.this.payHelper.startPay(channel, memberType, 2, productId, sceneId, actionType, payExtra);
            } else {
                WebViewActivityNew.this.payHelper.startPay(channel, memberType, 1, productId, sceneId, actionType, payExtra);
            }
        }
    }

    /**
     * Returns without launching on a null context. A negative sceneId is left out of the extras,
     * so the activity reads 0.
     */
    public static void startWithOptions(Context context, String url, String title, boolean isShowClose, boolean isShow, boolean statusDark, int sceneId, int actionType) {
        if (context == null) return;
        Intent intent = new Intent(context, WebViewActivityNew.class);
        intent.putExtra("Url", url);
        intent.putExtra("Title", title);
        intent.putExtra("isShowClose", isShowClose);
        intent.putExtra("isShow", isShow);
        intent.putExtra("statusDark", statusDark);
        if (sceneId >= 0) intent.putExtra("sceneId", sceneId);
        intent.putExtra("actionType", actionType);
        context.startActivity(intent);
    }


    /**
     * Launches through the result launcher when one is given and otherwise calls plain
     * startActivity; the early return keeps it from starting twice.
     */
    public static void startWithDramaForResult(Context context, String url, String title, String dramaName, boolean isShowClose, boolean isShow, boolean statusDark, int sceneId, int actionType, ActivityResultLauncher<Intent> activityResultLauncher) {
        if (context == null) return;
        Intent intent = new Intent(context, WebViewActivityNew.class);
        intent.putExtra("Url", url);
        intent.putExtra("Title", title);
        intent.putExtra("drama_name", dramaName);
        intent.putExtra("isShowClose", isShowClose);
        intent.putExtra("isShow", isShow);
        intent.putExtra("statusDark", statusDark);
        if (sceneId >= 0) intent.putExtra("sceneId", sceneId);
        intent.putExtra("actionType", actionType);
        if (activityResultLauncher != null) {
            activityResultLauncher.launch(intent);
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Shortcut with sceneId 0 and actionType 0.
     */
    public static void start(Context context, String url, String title, boolean isShowClose, boolean isShow, boolean statusDark) {
        startWithOptions(context, url, title, isShowClose, isShow, statusDark, 0, 0);
    }

    /**
     * Passes a null launcher, so it always uses context.startActivity.
     */
    public static void startWithDrama(Context context, String url, String title, String dramaName, boolean isShowClose, boolean isShow, boolean statusDark, int sceneId, int actionType) {
        startWithDramaForResult(context, url, title, dramaName, isShowClose, isShow, statusDark, sceneId, actionType, null);
    }

    /**
     * Every exit path ends here: the back and close buttons, the JS close call, a successful
     * payment and the system back key. It posts the finish event and releases the PayHelper first;
     * the null check covers finishing before initView has created it.
     */
    @Override
    public void finish() {
        EventBus.getDefault().post(new WebViewFinishEvent("DT-WebViewActivity"));
        if (payHelper != null) {
            payHelper.release();
        }
        super.finish();
    }

    /**
     * Used when the header is hidden: no system-window padding and a transparent status bar;
     * statusDark sets the darkness of the navigation bar icons.
     */
    public void initImmersionBarTransform() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.navigationBarColor("#ffffff");
        immersionBar.navigationBarDarkIcon(statusDark, 0.2f);
        immersionBar.init();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        context = this;
        // receiveMessage must come before initWebView, which builds the view from the fields it
        // fills.
        receiveMessage();
        initWebView();
        ImageView btn_back = findViewById(R.id.btn_back);
        ImageView closeIv = findViewById(R.id.closeIv);
        btn_back.setVisibility(View.VISIBLE);
        closeIv.setVisibility(showCloseButton ? View.VISIBLE : View.GONE);
        //后退
        btn_back.setOnClickListener(v -> {
            if (!canBack()) finish();
        });

        closeIv.setOnClickListener(v -> finish());
        payHelper = new PayHelper(this, new PayResultListener() {
            @Override
            public void onPayFail(String totalDiamond, String days, int validateMethod) {
                // Only validate method 2 reports the failure, with the days value, to the view
                // model; every failure shows the first argument as a toast.
                if (validateMethod == 2) {
                    mViewModel.requestAlipayReport(days);
                }
                ToastUtils2.show(totalDiamond);
            }

            @Override
            public void onPayCancel(String path, int validateMethod) {
                //购买取消弹框
                if (LoginChecker.isLogin()) {
                    //满足条件且已保存过弹框记录时不再弹出
                    if (TimeUtils.checkHour(18) && !TextUtils.isEmpty(LocalStorage.getString("KEY_PAY_CANCEL_DIALOG", ""))) {
                        return;
                    }
                    HandlerUtil.post(new DelayedTask() {
                        @Override
                        public void run() {
                            showPayCancelDialog();
                            LocalStorage.putString("KEY_PAY_CANCEL_DIALOG", TimeUtils.currentDate());
                        }
                    });
                }
            }

            @Override
            public void onPaySuccess(String path, int validateMethod) {
                // Uses the memberType set by the last startPay, marks it in the shared config and
                // broadcasts it with productId before closing.
                int memberType = WebViewActivityNew.this.memberType;
                AppConfigHolder.config.getShort_play_config().setIs_member(memberType);
                EventBus.getDefault().post(new VipPaySuccessEvent(memberType, productId));
                //支付成功，更新字段is_member
                //会员开通成功，关闭掉当前Activity
                ToastUtils2.show("会员已开通");
                WebViewActivityNew.this.finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (webView != null) {
            Uri[] valueCallbacks;
            if (resultCode == RESULT_OK && data != null) {
                String dataString = data.getDataString();
                if (dataString != null) {
                    valueCallbacks = new Uri[]{Uri.parse(dataString)};
                } else {
                    valueCallbacks = null;
                }
                webView.dataCallback(valueCallbacks);
            } else {
                webView.dataCallback(null);
            }
        }
    }

    @Override
    public void onBackPressed() {
        Log.e("zhangsan", "onBackPressed-----" + webView.canGoBack());
        if (!canBack()) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // The web view is destroyed, detached and nulled, so that canBack, onResume and onPause
        // skip it afterwards.
        if (webView != null) {
            webView.destroy();
            webViewLayout.removeView(webView);
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
        //默认显示进度条
        if (progressBar != null) {
            // Shown again at each load start, because onProgressChanged hides it once a load
            // reaches 100.
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String pageUrl) {
        // Tests the url field from the intent, not pageUrl. When it matches, an auto-scrolling
        // list goes in at index 0, behind the web view, which is made transparent so the list
        // shows through.
        if (url.contains("is_android_bg")) {
            pollRecyclerView = new AutoPollRecyclerView(this);
            pollRecyclerView.setBackgroundColor(context.getColor(R.color.color_666666));
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            pollRecyclerView.setLayoutParams(params);

            pollRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

            // Set adapter
            AutoPollAdapter adapter = new AutoPollAdapter(getApplicationContext());
            pollRecyclerView.setAdapter(adapter);

            // Start auto poll
            pollRecyclerView.startPolling();
            webView.setBackgroundColor(Color.TRANSPARENT);
            webViewLayout.addView(pollRecyclerView, 0);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (progressBar == null) {
            return;
        }
        //加载未完成时更新进度，完成后隐藏进度条
        if (newProgress < 100) {
            progressBar.setProgress(newProgress);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {

    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lifecycle calls reach the web view only while it exists; after onDestroy it is null.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    /**
     * Builds a popup that closes on an outside touch or on back. Accepting it restarts the stored
     * purchase and ignores the Integer the dialog passes in. A null dramaName is shown as an empty
     * string.
     */
    public void showPayCancelDialog() {
        XPopup.Builder popupBuilder = new XPopup.Builder(context);
        popupBuilder.dismissOnTouchOutside(true);
        popupBuilder.dismissOnBackPressed(true);
        BasePopupView dialog = new VipPayCancelDialog(context, vipFlag, TextUtils.isEmpty(dramaName) ? "" : dramaName, new OneArgCallback<Integer, Unit>() {
            @Override
            public Unit invoke(Integer flag) {
                // Same mapping as startPay: payMethod 2 stays 2, and any other value is sent as 1.
                if (payMethod == 2) {
                    payHelper.startPay(payChannel, payType, 2, productId, sceneId, actionType, payExtra);
                } else {
                    payHelper.startPay(payChannel, payType, 1, productId, sceneId, actionType, payExtra);
                }
                return null;
            }
        });
        popupBuilder.asCustom(dialog);
        dialog.show();
    }

}
