package com.hp.chinastoreapp.model.response;

/**
 * The "about" block of the home page: a text with an image (possibly a gif) or, for type 1, a
 * video.
 */
public class AboutBean {
    private String description;
    private String image;
    private String videoUrl;
    private int type;

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getType() {
        return type;
    }
}
