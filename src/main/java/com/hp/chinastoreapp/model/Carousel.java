/*
 * Describes one carousel slide: an image URL with its pixel width and height, a title and
 * description, and a redirect type and URL.
 */
package com.hp.chinastoreapp.model;

public class Carousel {

    private String image_url;
    private String title;
    private String description;
    /**
     * Width and height are ints that default to 0 when not set.
     */
    private int image_width;
    private int image_height;
    /**
     * Both redirect fields are plain strings, and nothing here checks their values.
     */
    private String redirect_type;
    private String redirect_url;

    public String getDescription() {
        return description;
    }

    public int getImage_height() {
        return image_height;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getImage_width() {
        return image_width;
    }

    public String getRedirect_type() {
        return redirect_type;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage_height(int imageHeight) {
        this.image_height = imageHeight;
    }

    public void setImage_url(String imageUrl) {
        this.image_url = imageUrl;
    }

    public void setImage_width(int imageWidth) {
        this.image_width = imageWidth;
    }

    public void setRedirect_type(String redirectType) {
        this.redirect_type = redirectType;
    }

    public void setRedirect_url(String redirectUrl) {
        this.redirect_url = redirectUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Builds a debug string listing every field. String values are wrapped in single quotes and
     * the two ints are not, e.g. image_width=0 for an unset width, and a null title prints as
     * title='null'.
     */
    @Override
    public String toString() {
        return "Carousel{image_url='" + this.image_url + '\'' + ", title='" + this.title + '\'' + ", description='" + this.description + '\'' + ", image_width=" + this.image_width + ", image_height=" + this.image_height + ", redirect_type='" + this.redirect_type + '\'' + ", redirect_url='" + this.redirect_url + '\'' + "}";
    }
}
