/*
 * Shows a title in the toolbar and a string resource in activity_text's text view, with an Up
 * arrow that closes the screen; a subclass changes both by overriding title() and text(), which
 * onCreate calls before anything is shown.
 */
package com.brirario.design.centea.alhafiz_app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * Shows the company's text under a toolbar with the Up arrow.
 */
public class AboutUS extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.text)).setText(text());
    }

    /**
     * Package-private and not final, so Cont_us, in the same package, can override it.
     */
    String title() {
        return "About Us";
    }

    int text() {
        return R.string.about_text;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
