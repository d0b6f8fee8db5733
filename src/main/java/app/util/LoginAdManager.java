package app.util;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.hp.chinastoreapp.MainApplication;
import com.hp.chinastoreapp.model.LoginAd;
import com.hp.chinastoreapp.model.response.LoginAdResponse;

import d8.b0_2;
import d8.z_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import mb.c0_2;
import mb.e0_2;

public class LoginAdManager {
    /**
     * 1000*60*60 = 3,600,000 ms, which is one hour. It fits in int arithmetic.
     */
    public static long adIntervalMillis=1000*60*60;
    public static void downloadAd(final LoginAd loginAd){

        z_2.create((b0_2<File> emitter) -> downloadImage(loginAd, emitter))
                .subscribeOn(f9.b_2.c())
                .observeOn(f9.b_2.d())
                .subscribe(imagefile -> onImageDownloaded(loginAd, imagefile));

    }

    public static void downloadImage(LoginAd loginAd, b0_2<File> emitter) throws Exception
    {
            // Paths without "http" anywhere get the server host prepended. The image is requested
            // at full screen width × height.
            emitter.onNext((File) g4.l_2.K(MainApplication.getInstance())
                    .v(loginAd.getImage().contains("http")?loginAd.getImage():"https://server.example"+loginAd.getImage())
                    .b(DensityUtil.getScreenWidth(MainApplication.getInstance()),DensityUtil.getScreenHeight(MainApplication.getInstance())).get());
            emitter.onComplete();

    }

    public static void onImageDownloaded(LoginAd loginAd, File imagefile) throws Exception {

        // Stores the local path in the ad, then serializes the whole ad under "loginAd". This
        // replaces any previous ad.
        loginAd.setDownloadImage(imagefile.getAbsolutePath());
        Log.e("Download",loginAd.getDownloadImage());
        SpUtil.putString("loginAd",new x5.e_2().x(loginAd));
        // Asks the media scanner to index the downloaded file.
        MainApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imagefile)));
    }

    public static void fetchLoginAd(){
        mb.z_2 client = new mb.z_2();
        c0_2.a_2 builder = new c0_2.a_2();
        builder.p("https://server.example/api/openad/getopenad");
        builder.f();
        c0_2  request = builder.b();
        mb.d_2 call = client.a(request);
        call.g(new mb.e_2() {
            @Override
            public void onFailure(mb.d_2 call, IOException e) {
            }
            @Override
            public void onResponse(mb.d_2 call, e0_2 response) throws IOException {
                  try {

                      String json;
                      json = response.a().string();
                      Log.i("Response","json:"+json);
                      // If either check fails, it returns without storing or downloading anything.
                      if (!response.o0() || TextUtils.isEmpty(json)) {
                          // 无数据
                          return;
                      }

                      LoginAdResponse loginAdResponse= new x5.e_2().l(json, LoginAdResponse.class);

                      // Only code 1 counts as success.
                      if(loginAdResponse!=null && loginAdResponse.getCode()==1){

                           if(loginAdResponse.getData()!=null&&loginAdResponse.getData().size()>0) {

                                final List<LoginAd> loginAdList = new ArrayList<LoginAd>();

                               for (int i = 0; i < loginAdResponse.getData().size(); i++) {
                                   LoginAd loginAd = loginAdResponse.getData().get(i);

                                   // Only ads with status "1" are candidates. The string
                                   // comparison means a null status is simply skipped.
                                   if ("1".equals(loginAd.getStatus())) {
                                        loginAdList.add(loginAd);
                                   }
                               }

                               int adcount =loginAdList.size();
                               LoginAd loginAdResonse = null;
                               if(adcount>0)
                               {
                                   // Gives a value in [0, adcount). With 3 ads that is 0, 1 or 2,
                                   // each equally likely. The loop below therefore always finds a
                                   // match.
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
                       // Parsing and download-request errors are printed and dropped.
                       e.printStackTrace();
                }





            }
        });
    }

    public static void requestAdDownload(LoginAd loginAd) {

          downloadAd(loginAd);
    }
}
