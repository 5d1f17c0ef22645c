/*
 * A plain holder for one product row or grid cell: a screen fills it through the setters and an
 * adapter reads it through the getters; any field left unset stays null.
 */
package com.brirario.design.centea.alhafiz_app.get_products;

/**
 * One product cell or row: its image URL, name, Rs, category and sub-category.
 */
public class ListItem {
    private String url;
    private String pro_name;
    /**
     * Main_searching never sets rs, so it stays null for search rows.
     */
    private String rs;
    private String cat;
    private String sub_cat;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPro_name() {
        return pro_name;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }

    public String getRs() {
        return rs;
    }

    public void setRs(String rs) {
        this.rs = rs;
    }

    public String getcat() {
        return cat;
    }

    public void setcat(String cat) {
        this.cat = cat;
    }

    public String getsub_cat() {
        return sub_cat;
    }

    public void setsub_cat(String sub_cat) {
        this.sub_cat = sub_cat;
    }
}
