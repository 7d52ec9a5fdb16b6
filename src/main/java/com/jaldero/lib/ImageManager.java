/*
 * Derives image names and URLs for one car: drawable-style names from its rating and the locale,
 * and URLs from an images list that the caller sets after construction.
 */
package com.jaldero.lib;

import com.jaldero.model.Car;
import com.jaldero.model.CarImage;

import java.util.ArrayList;

public class ImageManager {

    public Car car;
    public ArrayList<CarImage> images;

    public ImageManager(Car car) {
        super();
        this.car = car;
    }

    public String autoscoreBubblesImageName() {
        return "autoscore_rating_value" + this.car.auRating;
    }

    public String autoscoreImageName() {
        // For example, rating 4 under locale "da" gives autoscore_label_value4_da.
        return "autoscore_label_value" + this.car.auRating + "_" + LocaleManager.getLocale();
    }

    public String mainImageSmallURL() {
        // Each URL getter returns null when images is unset or too short; the second-image getter
        // needs at least two entries.
        if (this.images != null && this.images.size() > 0) {
            return this.images.get(0).smallURL;
        }
        else {
            return null;
        }
    }

    public String mainImageMediumURL() {
        if (this.images != null && this.images.size() > 0) {
            return this.images.get(0).mediumURL;
        }
        else {
            return null;
        }
    }

    public String secondImageMediumURL() {
        if (this.images != null && this.images.size() > 1) {
            return this.images.get(1).mediumURL;
        }
        else {
            return null;
        }
    }
}
