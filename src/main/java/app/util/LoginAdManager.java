/*
 * Fetches the list of opening ads from the server, keeps those whose status is "1", picks one at
 * random and downloads its image. fetchLoginAd sends the request asynchronously through OkHttp. On
 * a usable response it calls requestAdDownload, which passes the ad to downloadAd. downloadAd
 * loads the image with Glide on an RxJava io thread. onImageDownloaded then stores the local file
 * path in the ad and saves the whole ad as JSON under the "loginAd" key through SpUtil.
 */
package app.util;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.hp.chinastoreapp.MainApplication;
import com.hp.chinastoreapp.model.LoginAd;
import com.hp.chinastoreapp.model.response.LoginAdResponse;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.Request;
import okhttp3.Response;

public class LoginAdManager {
    /**
     * One hour in milliseconds: 1000 × 60 × 60 = 3,600,000.
     */
    public static long adIntervalMillis=1000*60*60;
    /**
     * downloadImage blocks, so it runs on the io scheduler, and the result is handled on a new
     * thread. Errors from either step only print a stack trace, so nothing is saved.
     */
    public static void downloadAd(final LoginAd loginAd){

        Observable.create((ObservableEmitter<File> emitter) -> downloadImage(loginAd, emitter))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribe(imagefile -> onImageDownloaded(loginAd, imagefile), Throwable::printStackTrace);

    }

    /**
     * Any image path without "http" in it is treated as relative and prefixed with the server
     * host. Glide's get() blocks until the file is cached at screen size, then the file is emitted
     * once and the stream completes.
     */
    public static void downloadImage(LoginAd loginAd, ObservableEmitter<File> emitter) throws Exception
    {
            emitter.onNext((File) com.bumptech.glide.Glide.with(MainApplication.getInstance())
                    .load(loginAd.getImage().contains("http")?loginAd.getImage():"https://server.example"+loginAd.getImage())
                    .downloadOnly(DensityUtil.getScreenWidth(MainApplication.getInstance()),DensityUtil.getScreenHeight(MainApplication.getInstance())).get());
            emitter.onComplete();

    }

    /**
     * The ad is changed in place before it is serialized, so the saved JSON carries the downloaded
     * file path.
     */
    public static void onImageDownloaded(LoginAd loginAd, File imagefile) throws Exception {

        loginAd.setDownloadImage(imagefile.getAbsolutePath());
        Log.e("Download",loginAd.getDownloadImage());
        SpUtil.putString("loginAd",new com.google.gson.Gson().toJson(loginAd));
        // The media scanner broadcast makes the saved image file known to the system's media
        // index.
        MainApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imagefile)));
    }

    /**
     * Returns at once: the callback runs later on OkHttp's worker thread. A failed request is
     * ignored, so nothing is stored.
     */
    public static void fetchLoginAd(){
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url("https://server.example/api/openad/getopenad");
        builder.get();
        Request  request = builder.build();
        okhttp3.Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
            }
            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                  try {

                      String json;
                      // The body is read before the status check, so an error body is also logged.
                      json = response.body().string();
                      Log.i("Response","json:"+json);
                      if (!response.isSuccessful() || TextUtils.isEmpty(json)) {
                          // 无数据
                          return;
                      }

                      LoginAdResponse loginAdResponse= new com.google.gson.Gson().fromJson(json, LoginAdResponse.class);

                      // Only a parsed response with code 1 and a non-empty data list goes on to
                      // selection.
                      if(loginAdResponse!=null && loginAdResponse.getCode()==1){

                           if(loginAdResponse.getData()!=null&&loginAdResponse.getData().size()>0) {

                                final List<LoginAd> loginAdList = new ArrayList<LoginAd>();

                               for (int i = 0; i < loginAdResponse.getData().size(); i++) {
                                   LoginAd loginAd = loginAdResponse.getData().get(i);

                                   // Status is compared as the string "1", so an ad with a null
                                   // status is skipped without error.
                                   if ("1".equals(loginAd.getStatus())) {
                                        loginAdList.add(loginAd);
                                   }
                               }

                               int adcount =loginAdList.size();
                               LoginAd loginAdResonse = null;
                               if(adcount>0)
                               {
                                   // nextInt(adcount) returns 0 to adcount−1. With three active
                                   // ads, a draw of 2 makes the loop keep the third ad, so each
                                   // active ad is equally likely.
                                   int random = new Random().nextInt(adcount);

                                   for(int k=0;k<loginAdList.size();k++)
                                   {
                                       LoginAd loginAd = loginAdList.get(k);
                                       if(random==k)
                                       {
                                            loginAdResonse =loginAd;
                                       }
                                   }

                                   if(loginAdResonse!=null)
                                   {
                                        requestAdDownload(loginAdResonse);
                                   }
                               }



                           }

                      }
                } catch (Exception e) {
                       // Parse or download setup errors are printed and dropped, so the stored ad
                       // stays as it was.
                       e.printStackTrace();
                }





            }
        });
    }

    public static void requestAdDownload(LoginAd loginAd) {

          downloadAd(loginAd);
    }
}
