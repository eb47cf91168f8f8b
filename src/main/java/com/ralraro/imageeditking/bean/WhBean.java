/*
 * Mutable holder of a type code, two int values iconResourse and iconSelectedResourse, and a
 * title, with overloaded constructors that fill different subsets; any field a constructor skips
 * stays at 0 or null.
 */
package com.ralraro.imageeditking.bean;

public class WhBean {
    private int type;
    private int iconResourse;
    private int iconSelectedResourse;
    private String title;
    public int getIconSelectedResourse() {
        return iconSelectedResourse;
    }

    public void setIconSelectedResourse(int iconSelectedResourse) {
        this.iconSelectedResourse = iconSelectedResourse;
    }

    /**
     * Every field keeps its default: 0 for the ints, null for title.
     */
    public WhBean(){

    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Leaves iconSelectedResourse at 0 and title null.
     */
    public WhBean(int type,int iconResourse){
        this.type=type;
        this.iconResourse=iconResourse;
    }
    /**
     * Title stays null.
     */
    public WhBean(int type,int iconResourse,int iconSelectedResourse){
        this.type=type;
        this.iconResourse=iconResourse;
        this.iconSelectedResourse=iconSelectedResourse;
    }

    public WhBean(int type, int iconResourse, int iconSelectedResourse, String title) {
        this.type = type;
        this.iconResourse = iconResourse;
        this.iconSelectedResourse = iconSelectedResourse;
        this.title = title;
    }

    /**
     * Only the title is set; type and both icon values stay 0.
     */
    public WhBean(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIconResourse() {
        return iconResourse;
    }

    public void setIconResourse(int iconResourse) {
        this.iconResourse = iconResourse;
    }
}
