/*
 * Reuses AboutUS's screen and Up handling, changing only the toolbar title and the text resource.
 */
package com.brirario.design.centea.alhafiz_app;

/**
 * The shop's web address and the addresses that the drawer opens, on the About screen's layout.
 */
public class Cont_us extends AboutUS {

    @Override
    String title() {
        return "Contact Us";
    }

    @Override
    int text() {
        return R.string.contact_text;
    }
}
