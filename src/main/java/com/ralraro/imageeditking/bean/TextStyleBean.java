/*
 * Font entry: an asset path fixed at construction, a display name, a cached Typeface and a
 * selected flag.
 */
package com.ralraro.imageeditking.bean;

import android.graphics.Typeface;

/**
 * 字体项，stylePath 为 assets 下的字体路径，空串为默认字体
 */
public class TextStyleBean {
    private String stylePath;
    private String name;
    /**
     * Null until setTypeface is called; the class never loads the font from stylePath itself.
     */
    private Typeface typeface;
    private boolean select;

    public TextStyleBean(String stylePath) {
        this.stylePath = stylePath;
    }

    public String getStylePath() {
        return stylePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
