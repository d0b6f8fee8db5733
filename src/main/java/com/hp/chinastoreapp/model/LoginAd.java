package com.hp.chinastoreapp.model;

/**
 * One launch ad. status "1" is active; type "1" opens url in a web page named name, type "2" opens
 * the product sku. downloadImage is the local file the image was saved to.
 */
public class LoginAd {
    private String image;
    private String name;
    private String url;
    private String sku;
    private String type;
    private String status;
    private String downloadImage;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getDownloadImage() {
        return downloadImage;
    }

    public void setDownloadImage(String downloadImage) {
        this.downloadImage = downloadImage;
    }
}
