/*
 * Shows a customer-service web chat in a WebView and connects its file uploads to the camera, the
 * gallery and a generic document picker. onCreate builds a login-redirect URL from the optional
 * "goods_sku" or "orderId" extras and a stored token. initView then configures and loads the
 * WebView, and initJavaScriptInterface exposes an "android" object whose bridge call opens a
 * product page. When the page asks for a file, MyWebChromeClient stores the pending callback in
 * mFilePathCallback and sets isImage. permissioncheck, or onRequestPermissionsResult after a
 * prompt, opens the matching picker, and onActivityResult hands the compressed image or picked URI
 * back through that callback. Full-screen video swaps the WebView for flVideoContainer and flips
 * the orientation.
 */
package com.hp.chinastoreapp.ui.cservice;

import android.support.v4.content.ContextCompat;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.util.ActivityUtil;
import app.util.PathUtil;
import app.util.SpUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.BaseActivity;
import com.hp.chinastoreapp.ui.widget.PhotoPopupWindow;
import com.hp.chinastoreapp.ui.widget.WebViewJavaScriptFunction;
import com.zxy.tiny.Tiny;

import com.zxy.tiny.callback.FileCallback;

import app.util.StatusBarUtil;
import app.util.ToolbarUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import android.support.annotation.Nullable;

import org.json.JSONObject;

public class CSverviceActivity extends BaseActivity {


  @BindView(R.id.webview)
  public WebView webview;

  /**
   * Intent extra keys read by getValueByIntent.
   */
  public static final String TITLE = "title";
  public static final String URL = "url";
  private String title;
  private String url;

  @BindView(R.id.flVideoContainer)
  public FrameLayout flVideoContainer;

  @BindView(R.id.toolbar)
  public Toolbar toolbar;

  /**
   * Where the camera writes its picture: on Android 10+ a new MediaStore row, below that a
   * provider or file URI for photoFile; onActivityResult reads it back for request 1001.
   */
  private Uri photoUri;
  /**
   * Only set below Android 10, and only then read in onActivityResult to get the photo path.
   */
  private File photoFile;
  private final static int FILE_CHOOSER_REQUEST = 100;
  /**
   * Pending callback from onShowFileChooser; each chooser request should end with one
   * onReceiveValue call, either a URI array or null to cancel.
   */
  private ValueCallback<Uri[]> mFilePathCallback;
  public boolean isImage = true;

  /**
   * Folder under the storage root used by createCameraFile.
   */
  public String CAMERA_PATH = "/store/cameraImage/";

  /**
   * All three must be granted before a picker opens; they are requested together with request code
   * 1003.
   */
  private String[] perms =
    {Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.CAMERA};

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtil.setMode(this, true);
    StatusBarUtil.apply(this);
    ButterKnife.bind(this);
    ToolbarUtil.setup(this, toolbar);
    ActivityUtil.addActivity(this);
    // The fixed title and the built url below overwrite what this reads, so only its page-start
    // tracking call has a lasting effect.
    getValueByIntent();

    title = "客服";

    Intent intent = getIntent();
    // sku takes precedence: with a sku the link gets scene=1 and the sku, otherwise with an
    // orderId it gets scene=2 and the order id, otherwise no scene at all.
    String sku = intent.getStringExtra("goods_sku");
    String orderId = intent.getStringExtra("orderId");
    String token = SpUtil.getString("qidian_token");

    // Stays empty without a stored token, so no token parameter is added; a token "Bearer abc"
    // becomes "&token=abc".
    String haq = "";
    if (!TextUtils.isEmpty(token)) {
      haq = token.replace("Bearer ", "");
      haq = "&token=" + haq;
    }

    String qdLink = "";
    if (TextUtils.isEmpty(sku)) {
      if (!TextUtils.isEmpty(orderId)) {
        qdLink = "https://wpa1.qq.com/YOUR_WPA_ID?_type=wpa&qidian=true&hide_titlebar=1&scene=2&sceneArgs=" + orderId;
      } else {
        qdLink = "https://wpa1.qq.com/YOUR_WPA_ID?_type=wpa&qidian=true&hide_titlebar=1";
      }
    } else {
      qdLink = "https://wpa1.qq.com/YOUR_WPA_ID?_type=wpa&qidian=true&hide_titlebar=1&scene=1&sceneArgs=" + sku;
    }
    String uRedirectUri = "";
    try {
      // The whole chat link is encoded so its own "?" and "&" stay inside the redirect_uri value
      // instead of becoming parameters of the outer URL.
      uRedirectUri = URLEncoder.encode(qdLink, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    // Result shape: ".../redirect?redirect_uri=<encoded link>&token=abc&source=app", with the
    // token part only when one was stored.
    url = "https://api.store.example/api/qidian/login/redirect?redirect_uri=" + uRedirectUri + haq + "&source=app";

    // the token part is left out of the log
    Log.e("CvericeActivity", "url:" + url.replace(haq, ""));

    // Must run after url is built, because initView sets a cookie for it and loads it.
    initView();

    initJavaScriptInterface();

  }

  private void getValueByIntent() {
    title = getIntent().getStringExtra(TITLE);
    url = getIntent().getStringExtra(URL);
    addPageStart(getPageStartInfo());
  }

  /**
   * Below Android 6 permissions are granted at install, so this returns true; otherwise it returns
   * false at the first permission not granted.
   */
  private boolean checkPermissionAllGranted(String[] permissions) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return true;
    }
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  /**
   * 页面跳转监听器
   */
  private void initJavaScriptInterface() {
    // Exposed to page scripts as window.android; bridge carries @JavascriptInterface so the page
    // can call it.
    webview.addJavascriptInterface(new WebViewJavaScriptFunction() {
      /**
       * js调用 原生方法
       *
       * @param param 传递的参数  根据业务自定义
       */
      @Override
      @JavascriptInterface
      public void bridge(String param) {
        try {
          Log.e("WebActivity", "param：" + param);
          // Expects JSON such as {"sku":"123"}: a non-empty sku opens that goods detail page, a
          // missing or empty one shows a toast, and malformed JSON is caught and printed.
          JSONObject jsonObject = new JSONObject(param);
          String cs_sku = jsonObject.optString("sku");
          if (!TextUtils.isEmpty(cs_sku)) {
            mAppNavigator.gotoGoodsDetail(cs_sku);
          } else {
            Toast.makeText(CSverviceActivity.this, "没有跳转成功", Toast.LENGTH_SHORT).show();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void postMessage(String param) {
        try {
          Log.e("WebActivity", "param：" + param);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onJsFunctionCalled(String tag) {

      }
    }, "android");
  }


  /**
   * Flips orientation: portrait requests landscape, anything else requests portrait; it is called
   * on both entering and leaving full-screen video, so each call toggles.
   */
  private void fullScreen() {
    int oriatation = getResources().getConfiguration().orientation;
    if (oriatation == Configuration.ORIENTATION_PORTRAIT) {
      // 强制为横屏
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      Log.i("ToVmp", "横屏");
    } else {
      // 强制为竖屏
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      Log.i("ToVmp", "竖屏");
    }
  }

  /**
   * Several settings are applied twice; the later cache mode, LOAD_NO_CACHE, replaces
   * LOAD_DEFAULT.
   */
  private void initView() {
    setTitle(title);
    WebSettings webSettings = webview.getSettings();
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setBuiltInZoomControls(true);
    webSettings.setJavaScriptEnabled(true);
    webSettings.setUseWideViewPort(true);
    webSettings.setSupportZoom(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    webSettings.setGeolocationEnabled(true);
    webSettings.setDomStorageEnabled(true);
    webSettings.setDatabaseEnabled(true);


    webSettings.setUseWideViewPort(true);
    webSettings.setAllowFileAccess(false);
    webSettings.setSupportZoom(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setPluginState(WebSettings.PluginState.ON);
    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    webSettings.setMediaPlaybackRequiresUserGesture(false);

    webview.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The loading dialog is shown on each page start and cancelled when that page finishes.
        mProgressLoadingDialog.show();
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.e("CSvericeActivity", url);
        mProgressLoadingDialog.cancel();
      }


      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The base implementation returns false, so the WebView itself loads every navigation.
        return super.shouldOverrideUrlLoading(view, CSverviceActivity.this.url);
      }


    });

    webview.setWebChromeClient(new MyWebChromeClient());

    // Sets the cookie "android" for the start URL before the first load.
    CookieManager mCookieManager = CookieManager.getInstance();
    StringBuffer buffer = new StringBuffer();
    buffer.append("android");
    mCookieManager.setCookie(url, buffer.toString());
    mCookieManager.setAcceptCookie(true);


    webview.loadUrl(url);
  }


  /**
   * Builds a folder under getDiskCacheDir plus pathStr and names the image by a timestamp to the
   * second, so two calls within the same second give the same file name.
   */
  private File createMediaFile(Context context, String pathStr) {
    File cacheFile = getDiskCacheDir(context);
    File folder = new File(cacheFile.getAbsolutePath() + pathStr);
    if (!folder.exists()) {
      folder.mkdirs();
    }
    File nomediaFile = new File(folder, "/.nomedia");
    if (!nomediaFile.exists()) {
      nomediaFile.mkdirs();
    }
    String fileName = "" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
    File imageFile = new File(folder, fileName + ".jpg");
    return imageFile;
  }

  private File createCameraFile(Context context) {
    return createMediaFile(context, CAMERA_PATH);
  }

  /**
   * Returns the external storage root when the mount check or the non-removable test passes,
   * otherwise the app's private cache directory.
   */
  private File getDiskCacheDir(Context context) {
    String cachePath = "";
    if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
      || !Environment.isExternalStorageRemovable()) {
      cachePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    } else {
      cachePath = context.getCacheDir().getPath();
    }
    return new File(cachePath);
  }

  /**
   * Handles full-screen video and file-chooser requests for the WebView.
   */
  public class MyWebChromeClient extends WebChromeClient {

    private MyWebChromeClient() {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      super.onProgressChanged(view, newProgress);
    }

    public CustomViewCallback mCallback;

    @Override
    public void onHideCustomView() {
      Log.i("ToVmp", "onHideCustomView");
      // Reverses onShowCustomView: restores orientation, shows the page again and drops the video
      // view.
      fullScreen();
      // 竖屏
      webview.setVisibility(View.VISIBLE);
      flVideoContainer.setVisibility(View.GONE);
      // 把当前的视频移除。
      flVideoContainer.removeAllViews();
      super.onHideCustomView();
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
      super.onShowCustomView(view, callback);
      Log.i("ToVmp", "onShowCustomView");
      fullScreen();

      webview.setVisibility(View.GONE);
      flVideoContainer.setVisibility(View.VISIBLE);
      // The player's full-screen view is hosted in flVideoContainer while the WebView is hidden;
      // the callback is kept in mCallback.
      flVideoContainer.addView(view);
      mCallback = callback;

      super.onShowCustomView(view, callback);
    }

    //拍照功能
    @Override
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
      Log.i("CSverviceActivity", "openFileChooser: " + fileChooserParams.getMode() + ",fileChoose" + fileChooserParams.getAcceptTypes());
      mFilePathCallback = filePathCallback;
      String[] acceptTypes = fileChooserParams.getAcceptTypes();
      if (acceptTypes != null && fileChooserParams.getAcceptTypes().length > 0) {
        for (String fileChoose : fileChooserParams.getAcceptTypes()) {
          Log.i("CSverviceActivity", "openFileChooser: " + fileChooserParams.getMode() + ",fileChoose:" + fileChoose);
          if ("image/*".equals(fileChoose)) {
            isImage = true;
          } else {
            isImage = false;
          }
        }
      } else {
        isImage = false;
      }
      // Mode 1 is FileChooserParams.MODE_OPEN_MULTIPLE; returning true tells the WebView that
      // mFilePathCallback will be answered later.
      openFileChooseProcess(fileChooserParams.getMode() == 1 ? true : false);
      return true;
    }
  }

  private void openFileChooseProcess(boolean isSelectMulFile) {
     permissioncheck();
  }

  /**
   * With all permissions granted, an image request opens a popup (0 = gallery, 1 = camera, 2 =
   * cancel with null) and any other request opens the generic picker; otherwise it asks for
   * permissions and onRequestPermissionsResult continues.
   */
  public void permissioncheck() {
    if (checkPermissionAllGranted(perms)) {
      if (isImage) {
        PhotoPopupWindow photoPopupWindow = new PhotoPopupWindow(this);
        photoPopupWindow.setOnItemClickListener(new PhotoPopupWindow.OnItemClickListener() {
          @Override
          public void onItemClick(int pos) {
            if (pos == 0) {
              chooseGallery();
            } else if (pos == 1) {
              takePhoto();
            } else if (pos == 2) {
              mFilePathCallback.onReceiveValue(null);
            }
          }
        });
        if (photoPopupWindow.isShowing()) {
          photoPopupWindow.dismiss();
        }
        photoPopupWindow.showAsDropDown(webview);

      } else {
        choosePDF();
      }
    } else {

      ActivityCompat.requestPermissions(this, perms, 1003);
    }
  }

  /**
   * Below API 24 this gives a plain file URI; from 24 on it uses FileProvider with authority
   * "<package>.photo.provider", which must match a declared provider.
   */
  private Uri getFileUri(File file) {
    Uri uri = null;
    if (Build.VERSION.SDK_INT < 24) {
      uri = Uri.fromFile(file);
    } else {
      String photoUri = getPackageName() + ".photo.provider";
      uri = FileProvider.getUriForFile(getApplicationContext(), photoUri, file);
    }
    return uri;
  }

  public void chooseGallery() {
    // 选择相册
    Intent intent = new Intent(Intent.ACTION_PICK, null);
    // 如果限制上传到服务器的图片类型时可以直接写如："image/jpeg 、 image/png等的类型"
    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    // Request 1002; onActivityResult turns the picked URI into a path and compresses it.
    startActivityForResult(intent, 1002);

  }

  public void choosePDF() {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    // Accepts any MIME type; request 1004 passes the picked URI back without compression.
    intent.setType("*/*");
    startActivityForResult(intent, 1004);
  }


  /**
   * A random UUID name keeps each capture distinct; on Android 10+ the image goes to a MediaStore
   * row in Pictures, older versions use the app's external "temp" folder.
   */
  private void takePhoto() {
    String imgName = UUID.randomUUID() + ".jpg";

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      ContentValues value = new ContentValues();
      value.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, imgName);
      value.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
      photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, value);
    } else {
      photoFile = new File(getExternalFilesDir("temp").getAbsolutePath() + File.separator + imgName);
      photoUri = cameraFileTorUri(photoFile);
    }
    //接下来用intent启动系统相机
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

    startActivityForResult(intent, 1001);
  }

  /**
   * 根据文件判断文件的uri
   *
   * @param file
   * @return
   */
  public Uri cameraFileTorUri(File file) {
    Uri uri;
    String authority = getPackageName() + ".photo.provider";
    // Above API 23, file URIs handed to another app throw FileUriExposedException, so a
    // FileProvider content URI is used instead.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
      uri = FileProvider.getUriForFile(getBaseContext(), authority, file);
    } else {
      uri = Uri.fromFile(file);
    }
    return uri;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onDestroy() {
    // Page-end tracking is recorded before the WebView is destroyed.
    addPageEnd(getPageEndInfo());
    if (webview != null) {
      webview.destroy();
    }

    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    gotoBack();
  }


  @Override
  public int getLayoutID() {
    return R.layout.activity_cs_web_view;
  }

  @Override
  public void doLeft1() {
    gotoBack();
  }

  /**
   * Steps back through the WebView history first and finishes the activity only when there is
   * none.
   */
  public void gotoBack() {
    if (webview.canGoBack()) {
      webview.goBack();
    } else {
      finish();
    }
  }

  @Override
  public void setTooBar() {
    super.setTooBar();
    // Hides the second right-hand toolbar button for this screen.
    hideRight2Btn();
  }

  /**
   * Dispatches on request code: 1001 camera, 1002 gallery, 1004 generic picker,
   * FILE_CHOOSER_REQUEST multi-select; camera and gallery images are compressed before delivery.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);

    Log.e("BaseWebView", "requestCode" + requestCode + "resultCode," + resultCode);
    //处理选图片或拍照时的返回数据
    if (requestCode == 1001) {
      //拍照后调用的地方
      if (resultCode == Activity.RESULT_OK) {
        String latestPicturePath = null;
        // On Android 10+ the photo exists only as a MediaStore URI, so PathUtil turns it into a
        // path; older versions already know photoFile.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          latestPicturePath = PathUtil.getPath(this, photoUri);
        } else {
          latestPicturePath = photoFile.getAbsolutePath();
        }

        if (mFilePathCallback != null) {
          // Compression runs asynchronously; the callback later delivers a file URI of the
          // compressed output, or null when compression fails.
          Tiny.getInstance().source(latestPicturePath).asFile().compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
              if (isSuccess) {
                Log.i("WebkitWebView", Uri.parse(outfile).toString());
                mFilePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(new File(outfile))});
              } else {
                mFilePathCallback.onReceiveValue(null);
              }

            }
          });
        } else {
          mFilePathCallback = null;
        }

      } else {
        mFilePathCallback.onReceiveValue(null);
      }
    } else if (requestCode == 1002) {
      //打开相册后调用的地方
      if (resultCode == Activity.RESULT_OK) {
        // The gallery returns a content URI, turned into a file path because the compressor takes
        // a path.
        Uri uri = intent.getData();

        String realPath;
        realPath = PathUtil.getPath(this, uri);
        if (mFilePathCallback != null) {
          Tiny.getInstance().source(realPath).asFile().compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
              if (isSuccess) {
                Log.i("WebkitWebView", Uri.parse(outfile).toString());
                mFilePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(new File(outfile))});
              } else {
                mFilePathCallback.onReceiveValue(null);
              }

            }
          });
        } else {
          mFilePathCallback = null;
        }

      } else {
        mFilePathCallback.onReceiveValue(null);
      }
    } else if (requestCode == 1004) {
      //pdf 回调
      if (resultCode == Activity.RESULT_OK) {
        if (mFilePathCallback != null) {
          Uri uri = null;
          if (intent != null) {
            uri = intent.getData();
          }
          Log.e("CSverviceActivity", uri + "");
          // The picked URI goes to the page as-is; it is null when no result intent came back.
          mFilePathCallback.onReceiveValue(new Uri[]{uri});
        }
      } else {
        mFilePathCallback.onReceiveValue(null);
      }
    } else if (requestCode == FILE_CHOOSER_REQUEST) {
      if (resultCode == Activity.RESULT_OK && mFilePathCallback != null) {
        Uri[] uris = null;
        // ClipData is present when several items were picked, e.g. 3 items give a Uri[3];
        // otherwise the single data URI is sent.
        if (intent != null && intent.getClipData() != null) {
          int size = intent.getClipData().getItemCount();
          Log.i("CSverviceActivity", "url count ：  " + size);
          uris = new Uri[size];
          for (int i = 0; i < size; i++) {
            uris[i] = intent.getClipData().getItemAt(i).getUri();
          }
          mFilePathCallback.onReceiveValue(uris);
        } else {
          Uri result1 = intent == null ? null : intent.getData();
          Log.e("CSverviceActivity", result1 + "");
          mFilePathCallback.onReceiveValue(new Uri[]{result1});
        }
        // Cleared after delivery so a later result cannot answer this request twice.
        mFilePathCallback = null;
      }


    } else {
      mFilePathCallback.onReceiveValue(null);
    }

  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Landscape hides the status bar with FLAG_FULLSCREEN; portrait reverses both flags.
    switch (newConfig.orientation) {                                                        //判断当前模式是横屏还是竖屏
      case Configuration.ORIENTATION_LANDSCAPE:                             //横屏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        break;
      case Configuration.ORIENTATION_PORTRAIT:                              //竖屏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        break;
      default:
        break;
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Answers the 1003 request from permissioncheck: any denied permission cancels the chooser
    // with null and stops, and all granted repeats permissioncheck's picker choice; an empty
    // grantResults array leaves permissionAllow true.
    if (requestCode == 1003) {
      boolean permissionAllow = true;
      for (int result : grantResults) {
        if (result != PackageManager.PERMISSION_GRANTED) {
          permissionAllow = false;
          if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
          }
          break;
        }
      }
      if (permissionAllow) {
        if (isImage) {
          PhotoPopupWindow photoPopupWindow = new PhotoPopupWindow(this);
          photoPopupWindow.setOnItemClickListener(new PhotoPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
              if (pos == 0) {
                chooseGallery();
              } else if (pos == 1) {
                takePhoto();
              } else if (pos == 2) {
                mFilePathCallback.onReceiveValue(null);
              }
            }
          });
          if (photoPopupWindow.isShowing()) {
            photoPopupWindow.dismiss();
          }
          photoPopupWindow.showAsDropDown(webview);
        } else {
          choosePDF();
        }
      }
    }
  }

  @Override
  public String getPageStartInfo() {
    return getPageString();
  }

  @Override
  public String getPageEndInfo() {
    return getPageString();
  }

  /**
   * The same label "cs_WebView" is used for both page-start and page-end tracking.
   */
  private String getPageString() {
    return "cs_WebView";
  }
}
