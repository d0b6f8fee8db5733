/*
 * Shows an after-sales screen with a service phone number and a QR image. A tap on the number
 * opens the dialer, and a long press on the image tries to save it as a PNG to external storage
 * and register it with the media store. The long press sets isClickedSaleServiceImage and goes
 * through showPermissionDialog. When storage write permission is missing, the dialog's confirm
 * action calls permissioncheck, which requests it with request code 1. onRequestPermissionsResult
 * then records a grant in isHaveWritePermission and calls saveBitmap, which writes the file only
 * when that flag is true.
 */
package com.hp.chinastoreapp.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.chinastoreapp.MainApplication;
import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.ui.BaseActivity;
import com.hp.chinastoreapp.ui.dialog.DialogUtil;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import app.util.StatusBarUtil;
import app.util.ToolbarUtil;
import app.util.LogUtil;
import app.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;

public class SaleServiceActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.img_sale_service)
    public ImageView imgSaleService;
    @BindView(R.id.txt_service_phone)
    public TextView txtServicePhone;
    /**
     * Set only by permissioncheck and onRequestPermissionsResult, and read by saveBitmap as its
     * sole gate, so it must be true before a save can write anything.
     */
    private boolean isHaveWritePermission = false;
    /**
     * onRequestPermissionsResult reads it to decide whether to attempt a save after a permission
     * result.
     */
    private boolean isClickedSaleServiceImage = false;

    /**
     * 判断权限是否获取
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        // Returns false at the first permission not granted, so an empty array yields true.
        for (String permission : permissions) {
            //检测是否有该权限了
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    private void initView() {
        setTitle("售后服务");
        // Html.fromHtml renders any markup in the string resource, so the phone text can carry
        // formatting.
        txtServicePhone.setText(Html.fromHtml(getResources().getString(R.string.sale_service_phone)));
        // Runs on long press; returning false leaves the long-press event unconsumed.
        imgSaleService.setOnLongClickListener(v -> {
            isClickedSaleServiceImage = true;
            showPermissionDialog();
            return false;
        });
    }

    private void permissioncheck() {
        // Reset before checking so a permission revoked since the last check is not still treated
        // as granted.
        isHaveWritePermission = false;
        boolean isWritePermission = checkPermissionAllGranted(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        if (!isWritePermission) {
            // 调用系统原生自带的权限申请框
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            isHaveWritePermission = true;
        }
    }


    private void saveBitmap(Bitmap bitmap) {
        // Without the flag nothing is written and the user only gets a toast asking for storage
        // permission.
        if (!isHaveWritePermission) {
            ToastUtil.showAppShortText("请授予示例商城的存储权限，否则无法保存二维码到相册");
        } else {
            try {
                String rootPath = Environment.getExternalStorageDirectory().getPath();
                // Fixed name at the storage root, so each save overwrites the previous file.
                String fileName = rootPath + "/shopsaleservice.png";
                File file = new File(fileName);
                FileOutputStream out = null;
                // If opening the stream throws, out is never assigned and control goes straight to
                // the catch toast.
                out = new FileOutputStream(file);
                try {
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                } finally {
                    out.close();
                }

                //保存图片后发送广播通知更新数据库
                MediaStore.Images.Media.insertImage(MainApplication.getInstance().getContentResolver(), file.getAbsolutePath(), "shopsaleservice.png", null);
                Uri uri = Uri.fromFile(file);
                MainApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

                ToastUtil.showAppShortText("二维码保存成功");
            } catch (Exception e) {
                ToastUtil.showAppShortText("保存二维码出错，请检查存储卡是否有问题");
            }
        }

    }

    private void showPermissionDialog() {
        // Checks the system permission state directly, not the cached isHaveWritePermission flag.
        boolean isWritePermission = checkPermissionAllGranted(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        if (!isWritePermission) {
            DialogUtil.showPermissionDialog(SaleServiceActivity.this,
                    "请授予示例商城的存储权限，否则无法保存二维码到相册",
                    v -> permissioncheck()
            ).show();
        } else {
            // Takes the bitmap from whatever the image view currently displays, cast to
            // BitmapDrawable.
            saveBitmap(((BitmapDrawable) imgSaleService.getDrawable()).getBitmap());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        StatusBarUtil.setTransparentStatusBar(this, true);
        //设置自适应尺寸
        StatusBarUtil.setFitsSystemWindow(this);
        // Builds SaleServiceActivity_ViewBinding, which fills the @BindView fields; it must
        // precede initView and setToolbar, which read those fields.
        ButterKnife.bind(this);
        ToolbarUtil.setToolbar(this, toolbar);
        initView();
        logPageStart(this, getPageStartInfo());
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Starting from length > 0 makes an empty result count as not granted: {GRANTED}
                // gives true, {} gives false, {DENIED} gives false.
                boolean isAllGranted = grantResults.length > 0;
                for (int i : grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = false;
                        break;
                    }
                }
                // A denial leaves the flag as it was rather than switching it off.
                if (isAllGranted) {
                    isHaveWritePermission = true;
                }
                // The save runs whether or not permission was granted; when isHaveWritePermission
                // is still false, saveBitmap only shows the permission toast.
                if (isClickedSaleServiceImage) {
                    saveBitmap(((BitmapDrawable) imgSaleService.getDrawable()).getBitmap());
                }
                break;
            default:
                break;
        }
    }

    private void gotoMinePage() {
        finish();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_sale_service;
    }

    @Override
    public String getPageEndInfo() {
        return "Sales_Service_Page";
    }

    @Override
    public String getPageStartInfo() {
        return "Sales_Service_Page";
    }

    @OnClick(R.id.btn_left_1)
    public void onViewClicked() {
        gotoMinePage();
    }

    @OnClick(R.id.txt_service_phone)
    public void onSaleServiceClicked() {
        try {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is needed; if no app handles it the exception is only logged.
            Intent phoneIntent = new Intent("android.intent.action.DIAL");
            phoneIntent.setData(Uri.parse("tel:400-555-0199"));
            //启动
            startActivity(phoneIntent);
        } catch (Exception e) {
            LogUtil.errorWithThrowable(e.getMessage(), e);
        }
    }
}
