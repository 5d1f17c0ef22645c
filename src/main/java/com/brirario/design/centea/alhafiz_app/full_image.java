/*
 * Shows the full_image layout and adds no behavior of its own beyond what that layout defines.
 */
package com.brirario.design.centea.alhafiz_app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class full_image extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_image);



    }

}
