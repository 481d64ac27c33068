package com.jalrovia.alltopnewspapersinbd;

import android.graphics.drawable.Drawable;

/**
 * One tile of the Bangla grid. The number is the position of the same newspaper's source in
 * EnglishFragment's spinner.
 */
public class BanglaNewspaper {
    Drawable logo;
    String name;
    int number;

    public BanglaNewspaper(Drawable logo, String name, int number) {
        this.logo = logo;
        this.name = name;
        this.number = number;
    }
}
