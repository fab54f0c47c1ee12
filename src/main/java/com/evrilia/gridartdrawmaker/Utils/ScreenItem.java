/*
 * Holds the title, description and image resource for one screen, each readable and replaceable
 * through its getter and setter.
 */
package com.evrilia.gridartdrawmaker.Utils;

public class ScreenItem  {
    String Title,Description;
    /**
     * All four fields are package-private, so code in this package can bypass the setters.
     */
    int ScreenImg , indicatorImage;

    /**
     * indicatorImage is not set here, so it stays 0 until setIndicatorImage is called.
     */
    public ScreenItem(String title, String description, int screenImg) {
        Title = title;
        Description = description;
        ScreenImg = screenImg;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setScreenImg(int screenImg) {
        ScreenImg = screenImg;
    }

    public String getTitle() {
        return Title;
    }

    public String getDescription() {
        return Description;
    }

    public int getScreenImg() {
        return ScreenImg;
    }

    public int getIndicatorImage() {
        return indicatorImage;
    }

    public void setIndicatorImage(int indicatorImage) {
        this.indicatorImage = indicatorImage;
    }
}
