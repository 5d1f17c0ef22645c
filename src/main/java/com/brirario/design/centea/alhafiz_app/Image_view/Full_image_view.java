/*
 * Shows one product image full screen in a zoomable view. It takes the path at
 * Data_holder.current_postion from Data_holder.full_view_image_path and loads it in the background
 * with Ion, and the progress bar, shown at the start, is hidden when the load finishes, whether it
 * worked or not.
 */
package com.brirario.design.centea.alhafiz_app.Image_view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.jsibbold.zoomage.ZoomageView;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.brirario.design.centea.alhafiz_app.DataHolder.Data_holder;
import com.brirario.design.centea.alhafiz_app.R;

public class Full_image_view extends AppCompatActivity {

    private ZoomageView demoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image_view);
        final ProgressBar progressBar = findViewById(R.id.pro_bar);
        progressBar.setVisibility(View.VISIBLE);
        demoView = findViewById(R.id.demoView);
        // The logo stays visible until Ion finishes loading. If the load fails, Ion shows
        // place_holder instead. Either way the progress bar then goes.
        demoView.setImageResource(R.drawable.ahdc_logo);


        Ion.with(demoView)
                .error(R.drawable.place_holder)
                .load(Data_holder.full_view_image_path.get(Data_holder.current_postion))
                .setCallback(new FutureCallback<ImageView>() {
                    @Override
                    public void onCompleted(Exception e, ImageView result) {
                        // Reached on success and on failure alike; e is non-null when the load
                        // failed, and it is not checked here.
                        progressBar.setVisibility(View.GONE);
                    }
                });

    }
}
