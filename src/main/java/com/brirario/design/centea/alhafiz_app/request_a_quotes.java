/*
 * Shows the product at Data_holder.current_postion, read from Data_holder's parallel lists by that
 * one index, and offers quoting, a full-screen image, sharing and a row of related products.
 * onCreate fills every view once and wires all listeners. The two quote buttons store the typed
 * quantity in Data_holder.pro_que before opening OrderUs. Sharing downloads the image (with Ion
 * for the main image, with DownloadImage for a related one), stores it in MediaStore and offers an
 * ACTION_SEND chooser. Tapping a related product changes current_postion and restarts this
 * activity so onCreate reads the new index.
 */
package com.brirario.design.centea.alhafiz_app;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.brirario.design.centea.alhafiz_app.DataHolder.Data_holder;
import com.brirario.design.centea.alhafiz_app.Image_view.Full_image_view;
import com.brirario.design.centea.alhafiz_app.Searching.Main_searching;
import com.brirario.design.centea.alhafiz_app.get_products.AsyncLoadImage;
import com.brirario.design.centea.alhafiz_app.get_products.ListItem;

import java.io.InputStream;
import java.util.ArrayList;

public class request_a_quotes extends AppCompatActivity {
    /**
     * Set once in onCreate from Data_holder; p_id and tv_pro_id both show the same product id
     * value.
     */
    TextView Product_name,p_id,p_sub_cat,p_part_no,p_paking, p_cat ,tv_pro_id,tv_rs;
    TextView tv_discreption;
    ImageView img;
    FloatingActionButton share_button;
    /**
     * Both buttons get identical handlers, so either one starts the same quote flow.
     */
    private TextView requesta_quote,requesta_quote0;
    private TextView order;
    ProgressDialog mProgressDialog;
    /**
     * Index into Data_holder of the related product whose share icon was last tapped; each
     * DownloadImage copies it when it is constructed.
     */
    int c_position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.request__a__quote);
        // Keeps the soft keyboard hidden when the screen opens, even though the layout has a
        // quantity field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        // getSupportActionBar() is not null here because setSupportActionBar was called just
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.toolbar_layout);
        // The collapsing layout's own title is turned off so it does not draw a second title over
        // the Toolbar's.
        collapsingToolbarLayout.setTitleEnabled(false);
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CustomToolbar);

        Drawable upArrow = getResources().getDrawable(R.drawable.alpha);
        // Tints the custom up-arrow drawable; it is then installed as the home indicator below.
        upArrow.setColorFilter(getResources().getColor(R.color.back_arrow_dimwhite), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);


        RatingBar ratingBar = findViewById(R.id.ratingBar);
        Drawable stars = ratingBar.getProgressDrawable();
        // Only the star colour is changed here; no rating value is set in this class.
        stars.setColorFilter(Color.parseColor("#D3F209"), PorterDuff.Mode.SRC_ATOP);

        Product_name = findViewById(R.id.tv_product_name);
        // Every indexed read below uses current_postion, so each list must have an entry at that
        // index or get() throws IndexOutOfBoundsException.
        Product_name.setText(Data_holder.product_name.get(Data_holder.current_postion));

        p_id = findViewById(R.id.tv_p_id);
        p_id.setText(Data_holder.product_id.get(Data_holder.current_postion));

        tv_pro_id = findViewById(R.id.tv_pro_id);
        tv_pro_id.setText(Data_holder.product_id.get(Data_holder.current_postion));

        p_sub_cat = findViewById(R.id.tv_sub_cat);
        // Sub-category and category come from single Data_holder values, not from the per-product
        // lists.
        p_sub_cat.setText(Data_holder.selected_sub_cat);

        p_part_no = findViewById(R.id.tv_part_no);
        // Part number, packing and availability are trimmed, so surrounding spaces in the stored
        // strings are not shown.
        p_part_no.setText(Data_holder.product_code.get(Data_holder.current_postion).trim());

        p_paking = findViewById(R.id.tv_pro_paking);
        p_paking.setText(Data_holder.product_packing.get(Data_holder.current_postion).trim());

        order = findViewById(R.id.order);
        order.setText(Data_holder.availability.get(Data_holder.current_postion).trim());


        tv_discreption = findViewById(R.id.tv_discreption);
        tv_discreption.setText(Data_holder.product_description.get(Data_holder.current_postion));

        p_cat = findViewById(R.id.tv_product_cat);
        p_cat.setText(Data_holder.cat);

        img = findViewById(R.id.img_pro);
        img.setFocusable(true);
        // The intent carries no extras, so no position or image path is passed to Full_image_view
        // from here.
        img.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(request_a_quotes.this, Full_image_view.class);
                        startActivity(intent);
                    }
                }
        );
        // Ion fetches the image in the background and shows place_holder both while loading and if
        // the load fails.
        Ion.with(img)
                .placeholder(R.drawable.place_holder)
                .error(R.drawable.place_holder)
                .load(Data_holder.image_path.get(Data_holder.current_postion));


        final TextView tv_qut = findViewById(R.id.et_que);
        // The quantity starts as "1", so a quote can be requested without typing anything.
        tv_qut.setText("1");
        tv_qut.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        tv_qut.setFocusable(true);
                    }
                }
        );
        requesta_quote = findViewById(R.id.requesta_quote);
        requesta_quote
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only a blank entry is rejected: "   " trims to length 0 and
                                // shows the toast. Any other text, such as " 5" or "abc", is
                                // stored untrimmed and unparsed in pro_que.
                                if(tv_qut.getText().toString().trim().length()==0){
                                    Toast.makeText(request_a_quotes.this,"Enter Quenty",Toast.LENGTH_SHORT).show();
                                }
                                else{
                                    Data_holder.pro_que= tv_qut.getText().toString();
                                    Intent i = new Intent(request_a_quotes.this, OrderUs.class);
                                    startActivity(i);}
                            }
                        }
                );

        requesta_quote0 = findViewById(R.id.requesta_quote0);
        requesta_quote0
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same check and hand-off as the first quote button.
                                if(tv_qut.getText().toString().trim().length()==0){
                                    Toast.makeText(request_a_quotes.this,"Enter Quenty",Toast.LENGTH_SHORT).show();
                                }
                                else{
                                    Data_holder.pro_que= tv_qut.getText().toString();
                                    Intent i = new Intent(request_a_quotes.this, OrderUs.class);
                                    startActivity(i);}
                            }
                        }
                );

        share_button= findViewById(R.id.share);

        share_button.setOnClickListener(

                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            // This local dialog shadows the mProgressDialog field. It stays up
                            // until the callback below has the bitmap or the failure.
                            final ProgressDialog mProgressDialog = new ProgressDialog(request_a_quotes.this);
                            mProgressDialog.setTitle("Share..");
                            mProgressDialog.setMessage("Loading...");
                            mProgressDialog.setIndeterminate(false);
                            mProgressDialog.show();



                            // Downloads the current product's image as a Bitmap. The callback
                            // receives either the bitmap or the exception, and closes the dialog
                            // before anything else.
                            Ion.with(request_a_quotes.this)
                                    .load(Data_holder.image_path.get(Data_holder.current_postion))
                                    .withBitmap()
                                    .asBitmap()
                                    .setCallback(new FutureCallback<Bitmap>() {
                                        @Override
                                        public void onCompleted(Exception e, Bitmap result) {
                                            mProgressDialog.dismiss();
                                            // Each share inserts a new gallery entry titled
                                            // "Sample". The returned content path becomes the
                                            // stream attached to the share. There is none when
                                            // the download failed (no bitmap).
                                            String path = MediaStore.Images.Media.insertImage(request_a_quotes.this.getContentResolver(), result, "Sample", null);
                                            if (path == null) {
                                                Toast.makeText(request_a_quotes.this, "Data Not Load Check your Internet Connection ", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                            Uri uri = Uri.parse(path);

                                            // The shared text is the product name, a newline, a
                                            // fixed promotional paragraph, a newline and a link
                                            // line.
                                            Intent sharelIntent = new Intent(Intent.ACTION_SEND);
                                            sharelIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                            sharelIntent.putExtra(Intent.EXTRA_TEXT, Data_holder.product_name.get(Data_holder.current_postion) + "\n"+"Example Co. is the leading service provider of designing and printing. We have different departments such as, Signage Center, Copy Center, Binding Center, Customized Gift Items, Ready made Gift Items and Embroidery services."+ "\n"+"For more details, Visit: www.shop.example");
                                            // The type is declared as image/jpeg whatever format
                                            // the inserted image actually has.
                                            sharelIntent.setType("image/jpeg");
                                            startActivity(Intent.createChooser(sharelIntent, "Select"));

                                        }
                                    });



                        } catch (Exception e) {

                        }

                    }
                }
        );


        // The related row lists every product in Data_holder, the one shown here included.
        ArrayList<ListItem> horizontalList = getListData();

        HorizontalAdapter horizontalAdapter = new HorizontalAdapter(horizontalList, getApplication()) ;
        RecyclerView horizontal_recycler_view = findViewById(R.id.horizontal_recycler_view);
        // Horizontal and not reversed, so item 0 is at the left.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        horizontal_recycler_view.setLayoutManager(horizontalLayoutManager);
        horizontal_recycler_view.setAdapter(horizontalAdapter);
    }

    /**
     * Builds one ListItem per entry of image_path. The loop bound is image_path.size(), so
     * product_name and pro_rs must be at least as long. For example, with 3 images and 2 names,
     * get(2) on product_name throws.
     */
    private ArrayList<ListItem> getListData() {
        ArrayList<ListItem> items = new ArrayList<>();

        ArrayList<String> images = Data_holder.image_path;
        ArrayList<String> product_name = Data_holder.product_name;
        ArrayList<String> Rs = Data_holder.pro_rs;

        for (int i = 0; i < images.size(); i++) {
            ListItem item = new ListItem();
            item.setUrl(images.get(i));
            item.setPro_name(product_name.get(i));
            item.setRs(Rs.get(i));

            items.add(item);
        }
        return items;
    }

    /**
     * Adapter for the related-products row. Its positions match Data_holder indexes because
     * getListData keeps the list order.
     */
    public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.MyViewHolder> {
        ArrayList<ListItem> horizontalList;
        Context context;

        public HorizontalAdapter(ArrayList<ListItem> horizontalList, Context context) {
            this.horizontalList = horizontalList;
            this.context = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // attachToRoot is false because the RecyclerView attaches the row itself.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.related_products_layout, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            final ListItem item = horizontalList.get(position);

            if (holder.imageView != null) {
                // Each bind starts a new AsyncLoadImage for the row's URL.
                new AsyncLoadImage(holder.imageView).execute(item.getUrl());
            }
            holder.txtview.setText(item.getPro_name());

            holder.imageView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position is the Data_holder index of the tapped product. Setting it
                            // and restarting with the same intent makes the new instance's
                            // onCreate read that product. finish() comes first so the old screen
                            // is not left underneath.
                            Data_holder.current_postion=position;
                            Intent intent = getIntent();
                            finish();
                            startActivity(intent);
                            // The toast uses this activity as its context after finish() and still
                            // shows the tapped product's name.
                            Toast.makeText(request_a_quotes.this, item.getPro_name(), Toast.LENGTH_SHORT).show();
                        }
                    }
            );
            holder.share.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // DownloadImage copies c_position when it is made, so each share
                            // keeps the name of the product tapped for it.
                            c_position = position;
                            // The image is chosen by the bound position directly. The name is
                            // chosen through the task's copy of c_position, which is the same
                            // value at this moment.
                            new DownloadImage().execute(Data_holder.image_path.get(position));
                        }
                    }
            );
        }

        @Override
        public int getItemCount() {
            // The count is the size of the list built by getListData, which equals the size of
            // image_path when the list is built.
            return horizontalList.size();
        }

        /**
         * Caches the row's product image, share icon and name so binding does not look them up
         * again.
         */
        public  class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView,share;
            TextView txtview;

            public MyViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.img_pro);
                txtview = view.findViewById(R.id.ex001tx1);
                share = view.findViewById(R.id.btn_related_share);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // Up finishes this screen, then control continues to the search check and to super, which
        // also receive this id.
        if (id == android.R.id.home) {
            finish();
        }
        if (id == R.id.search) {
            Intent intent = new Intent(request_a_quotes.this, Main_searching.class);
            // The flag suppresses the transition animation when the search screen opens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Public with a single View parameter, the signature a layout's android:onClick attribute
     * needs. System.gc() only asks for a collection before Cont_us opens.
     */
    public void ontect_us(View view) {
        System.gc();
        Intent intent = new Intent(this, Cont_us.class);
        startActivity(intent);
    }
    /**
     * Shares one related product's image. onPreExecute shows a dialog on the UI thread,
     * doInBackground downloads and decodes the image off it, and onPostExecute stores the image,
     * opens the chooser and closes the dialog.
     */
    private class DownloadImage extends AsyncTask<String, Void, Bitmap> {
        /**
         * Filled by doInBackground and read again in onPostExecute, so it holds the same bitmap as
         * the result parameter.
         */
        Bitmap bitmap = null;
        // The task's own copies, so a second tap before this share ends changes neither.
        int c_position = request_a_quotes.this.c_position;
        ProgressDialog mProgressDialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = new ProgressDialog(request_a_quotes.this);
            mProgressDialog.setTitle("Share..");
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.show();

        }
        @Override
        protected Bitmap doInBackground(String... URL) {

            // Only the first argument is used; execute is called with exactly one URL.
            String imageURL = URL[0];

            // Download Image from URL
            try (InputStream input = new java.net.URL(imageURL).openStream()) {
                // Decode Bitmap
                bitmap = BitmapFactory.decodeStream(input);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return bitmap;
        }


        @Override
        protected void onPostExecute(Bitmap result) {
            try {
                // When bitmap is null no path comes back, Uri.parse fails, and control goes to the
                // catch below instead of opening a chooser.
                String path = MediaStore.Images.Media.insertImage(request_a_quotes.this.getContentResolver(), bitmap, "Sample", null);
                Uri uri = Uri.parse(path);

                Intent sharelIntent = new Intent(Intent.ACTION_SEND);
                sharelIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // The name comes from the task's own c_position, so a later tap cannot change
                // which product this share describes.
                sharelIntent.putExtra(Intent.EXTRA_TEXT, Data_holder.product_name.get(c_position) + "\n"+"Example Co. is the leading service provider of designing and printing. We have different departments such as, Signage Center, Copy Center, Binding Center, Customized Gift Items, Ready made Gift Items and Embroidery services."+ "\n"+"For more details, Visit: www.shop.example");
                sharelIntent.setType("image/jpeg");
                startActivity(Intent.createChooser(sharelIntent, "Select"));

            } catch (Exception e) {
                // No bitmap (the download failed), so nothing was stored to share.
                Toast.makeText(request_a_quotes.this, "Data Not Load Check your Internet Connection ", Toast.LENGTH_SHORT).show();
            }
            // Runs after both the success path and the catch, so the dialog closes either way.
            mProgressDialog.dismiss();
        }
    }
}
