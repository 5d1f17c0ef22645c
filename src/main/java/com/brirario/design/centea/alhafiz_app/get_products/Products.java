/*
 * Shows the products of the subcategory in Data_holder.selected_sub_cat in a grid, plus a second
 * grid of flags and banners when that subcategory is "Digital Fabric Printing". onCreate sends the
 * subcategory request with Ion, and the flags and banners request for that one subcategory.
 * Get_product_data parses the first response into the first set of Data_holder's static product
 * lists and gives the first grid a new adapter, while Get_product_datas does the same for the
 * second set and grid. A grid tap calls swap_sets when needed so the tapped grid's products sit in
 * the first set, stores the position in Data_holder.current_postion and opens request_a_quotes.
 */
package com.brirario.design.centea.alhafiz_app.get_products;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.brirario.design.centea.alhafiz_app.DataHolder.Data_holder;
import com.brirario.design.centea.alhafiz_app.R;
import com.brirario.design.centea.alhafiz_app.Searching.Main_searching;
import com.brirario.design.centea.alhafiz_app.request_a_quotes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Products extends AppCompatActivity {

    /**
     * Shared by both requests; each parse hides it when it ends, so the first response to finish
     * hides it for both.
     */
    ProgressBar progressBar;
    /** True while the first set of Data_holder's product lists holds the second grid's products. */
    boolean second_set_first;

    /**
     * The first grid shows the subcategory's products from the first set of lists, the second grid
     * the flags and banners from the second set.
     */
    private GridView signage_exterior_gridView, signage_exterior_gridViews;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signage_exterior);

        Data_holder.hl_flag = 0;

        progressBar = findViewById(R.id.progressBar);

        // The subcategory goes as the cat body parameter. A null result means the request or its
        // parsing failed; otherwise the Gson object is written back to a string because
        // Get_product_data parses with org.json.
        Ion.with(Products.this)
                .load("https://www.store.example/store_app/get_peoduct_datle.php")
                .uploadProgressBar(progressBar)
                .setBodyParameter("cat", Data_holder.selected_sub_cat)
                .asJsonObject().setCallback(new FutureCallback<JsonObject>() {
            @Override
            public void onCompleted(Exception e, JsonObject result) {

                if (result == null) {
                    Toast.makeText(Products.this, "Data Not Load Check your Internet Connection ", Toast.LENGTH_SHORT).show();
                } else {
                    Get_product_data(result.toString());

                }

            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        TextView toolbar_title = findViewById(R.id.toolbar_title);

        toolbar_title.setText(Data_holder.selected_sub_cat);

        // Only "Digital Fabric Printing" makes this second request. Its response goes through
        // Get_product_datas, so it fills the second set of lists and the second grid.
        if (Data_holder.selected_sub_cat.equals("Digital Fabric Printing")) {

            Ion.with(Products.this)
                    .load("https://www.store.example/store_app/get_Flagsandbanners.php")
                    .uploadProgressBar(progressBar)
                    .setBodyParameter("cat", "Flags & Banners printing")
                    .asJsonObject().setCallback(new FutureCallback<JsonObject>() {
                @Override
                public void onCompleted(Exception e, JsonObject result) {


                    if (result == null) {
                        Toast.makeText(Products.this, "Data Not Load Check your Internet Connection ", Toast.LENGTH_SHORT).show();
                    } else {
                        // The response goes to the second set only, so the first set keeps the
                        // subcategory's products.
                        Get_product_datas(result.toString());
                    }

                }
            });
        }

        //To show back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // getSupportActionBar is non-null here because the toolbar was just set as the action bar.
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        signage_exterior_gridView = findViewById(R.id.gridView);


        signage_exterior_gridViews = findViewById(R.id.gridViews);


        // If the second grid's products were swapped in, they are swapped back first, so the
        // position indexes this grid's own products. For example, after a tap on the second grid,
        // a tap on item 0 here swaps again and request_a_quotes reads the first grid's item 0.
        signage_exterior_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (second_set_first) {
                    swap_sets();
                }
                Data_holder.current_postion = position;

                Intent i = new Intent(Products.this, request_a_quotes.class);
                startActivity(i);

            }
        });


        // The product page reads only the first set of lists, so this grid's set is traded into
        // it first; the position then indexes it through the same current_postion field.
        signage_exterior_gridViews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!second_set_first) {
                    swap_sets();
                }
                Data_holder.current_postion = position;

                Intent i = new Intent(Products.this, request_a_quotes.class);
                startActivity(i);

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // The toolbar's back arrow closes this screen.
        if (id == android.R.id.home) {


            finish();

        } else if (id == R.id.search) {

            // Opens the search screen with no transition animation.
            Intent intent = new Intent(this, Main_searching.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);

        }


        // super's result is returned for every item, whether handled here or not.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds one ListItem per entry of the first set with its image URL, name and pro_rs value.
     * The loop runs to image_path's size, so product_name and pro_rs need at least as many
     * entries; Get_product_data adds to all three in step.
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
     * Same as getListData but over the second set, which Get_product_datas fills in step.
     */
    private ArrayList<ListItem> getListDatas() {
        ArrayList<ListItem> items = new ArrayList<>();

        ArrayList<String> images = Data_holder.image_paths;

        ArrayList<String> product_name = Data_holder.product_names;

        ArrayList<String> Rs = Data_holder.pro_rss;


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
     * Trades the contents of the first set of Data_holder's product lists, which request_a_quotes,
     * OrderUs and Full_image_view read, with the second set's.
     */
    void swap_sets() {
        // Each first-set list sits at an even index with its second-set partner just after it, so
        // the loop walks pairs. The grid adapters hold ListItems built earlier, so a swap does not
        // change what either grid shows.
        List<ArrayList<String>> sets = Arrays.asList(
                Data_holder.product_id, Data_holder.product_ids, Data_holder.product_name, Data_holder.product_names,
                Data_holder.product_packing, Data_holder.product_packings, Data_holder.availability, Data_holder.availabilitys,
                Data_holder.pro_rs, Data_holder.pro_rss, Data_holder.product_code, Data_holder.product_codes,
                Data_holder.image_path, Data_holder.image_paths, Data_holder.product_description, Data_holder.product_descriptions,
                Data_holder.full_view_image_path, Data_holder.full_view_image_paths);
        for (int i = 0; i < sets.size(); i += 2) {
            // Contents are traded in place through a copy rather than by swapping references, so
            // code holding these list objects sees the new contents. For example, product_name [A,
            // B] and product_names [C] become [C] and [A, B]; a second call restores them.
            ArrayList<String> first = new ArrayList<>(sets.get(i));
            sets.get(i).clear();
            sets.get(i).addAll(sets.get(i + 1));
            sets.get(i + 1).clear();
            sets.get(i + 1).addAll(first);
        }
        // Records which set now holds which grid's products, so the click handlers know whether to
        // swap.
        second_set_first = !second_set_first;
    }

    /**
     * Repeats onCreate's flags and banners request; its response refills the second set and the
     * second grid through Get_product_datas.
     */
    public void getflagsnadbanners() {


        Ion.with(Products.this)
                .load("https://www.store.example/store_app/get_Flagsandbanners.php")
                .uploadProgressBar(progressBar)
                .setBodyParameter("cat", "Flags & Banners printing")
                .asJsonObject().setCallback(new FutureCallback<JsonObject>() {
            @Override
            public void onCompleted(Exception e, JsonObject result) {
                if (result == null) {
                    Toast.makeText(Products.this, "Data Not Load Check your Internet Connection ", Toast.LENGTH_SHORT).show();
                } else {
                    Get_product_datas(result.toString());

                }

            }
        });
    }

    /**
     * Rebuilds the first set from a response whose products sit under "server_responce": the lists
     * are cleared, each product adds one entry at the same index to each of the nine lists it
     * fills, and the first grid then gets a new adapter built by getListData. A null string
     * changes nothing.
     */
    void Get_product_data(String result) {


        if (result != null) {

            Data_holder.product_id.clear();
            Data_holder.product_name.clear();
            Data_holder.product_packing.clear();
            Data_holder.availability.clear();
            Data_holder.image_path.clear();
            Data_holder.product_description.clear();
            Data_holder.pro_rs.clear();
            Data_holder.product_code.clear();

            Data_holder.full_view_image_path.clear();
            Data_holder.full_view_imge.clear();

            // A missing key or bad JSON lands in the catch. Each item reads all its fields before
            // adding any, so the lists keep only the items before the failing one. The progress
            // bar is hidden, a toast says so and the grid keeps its old adapter.
            try {

                JSONObject jsonObj = new JSONObject(result);

                // Getting JSON Array node
                JSONArray contacts = jsonObj.getJSONArray("server_responce");


                for (int i = 0; i < contacts.length(); i++) {

                    JSONObject jsonobject = contacts.getJSONObject(i);

                    String id = jsonobject.getString("product_id");

                    String prod_name = jsonobject.getString("product_name");

                    String product_packing = jsonobject.getString("product_packing");

                    String availability = jsonobject.getString("availability");

                    String image_path = jsonobject.getString("app_image_path");
                    String image_name = jsonobject.getString("image_name");

                    // replace changes every ".png" in the name, so "sign.png" becomes "sign.jpg";
                    // names without ".png" stay as they are.
                    image_name = image_name.replace(".png", ".jpg");
                    String rs = jsonobject.getString("rs");
                    String product_code = jsonobject.getString("product_code");
                    String product_description = jsonobject.getString("product_description");


                    Data_holder.product_id.add(id);

                    Data_holder.product_name.add(prod_name);

                    Data_holder.product_packing.add(product_packing);
                    Data_holder.availability.add(availability);

                    Data_holder.pro_rs.add(rs);
                    Data_holder.product_code.add(product_code);
                    Data_holder.product_description.add(product_description);

                    // With app_image_path P, Data_holder.density D and name N, the grid image is
                    // P/D/N under the store_app base.
                    Data_holder.image_path.add("https://www.store.example/store_app/" + image_path + "/" + Data_holder.density + "/" + image_name);

                    // The full-size image always comes from the drawable-xxxhdpi folder, whatever
                    // the density.
                    Data_holder.full_view_image_path.add("https://www.store.example/store_app/" + image_path + "/drawable-xxxhdpi/" + image_name);


                }

                progressBar.setVisibility(ProgressBar.GONE);

                ArrayList<ListItem> listData = getListData();

                // A new adapter replaces the grid's old one on each successful parse.
                signage_exterior_gridView.setAdapter(new Products_Adapter(Products.this, listData));


            } catch (Exception e) {
                progressBar.setVisibility(ProgressBar.GONE);
                Toast.makeText(Products.this, "Data Not Load Check your Internet Connection ", Toast.LENGTH_SHORT).show();
            }


        }
    }

    /**
     * Mirror of Get_product_data for the flags and banners response: it reads the
     * "server_responces" array, fills the second set and gives the second grid a new adapter, with
     * the same failure handling.
     */
    void Get_product_datas(String result) {

        if (result != null) {

            Data_holder.product_ids.clear();
            Data_holder.product_names.clear();
            Data_holder.product_packings.clear();
            Data_holder.availabilitys.clear();
            Data_holder.image_paths.clear();
            Data_holder.product_descriptions.clear();
            Data_holder.pro_rss.clear();
            Data_holder.product_codes.clear();

            Data_holder.full_view_image_paths.clear();
            Data_holder.full_view_imges.clear();

            try {

                JSONObject jsonObj = new JSONObject(result);

                // Getting JSON Array node
                JSONArray contacts = jsonObj.getJSONArray("server_responces");


                // Parsing matches Get_product_data, with the same stop-at-first-failure outcome:
                // products read before a failing one stay in the second set.
                for (int i = 0; i < contacts.length(); i++) {

                    JSONObject jsonobject = contacts.getJSONObject(i);

                    String id = jsonobject.getString("product_id");

                    String prod_name = jsonobject.getString("product_name");

                    String product_packing = jsonobject.getString("product_packing");

                    String availability = jsonobject.getString("availability");

                    String image_path = jsonobject.getString("app_image_path");
                    String image_name = jsonobject.getString("image_name");
                    image_name = image_name.replace(".png", ".jpg");
                    String rs = jsonobject.getString("rs");
                    String product_code = jsonobject.getString("product_code");
                    String product_description = jsonobject.getString("product_description");


                    Data_holder.product_ids.add(id);

                    Data_holder.product_names.add(prod_name);

                    Data_holder.product_packings.add(product_packing);
                    Data_holder.availabilitys.add(availability);

                    Data_holder.pro_rss.add(rs);
                    Data_holder.product_codes.add(product_code);
                    Data_holder.product_descriptions.add(product_description);

                    Data_holder.image_paths.add("https://www.store.example/store_app/" + image_path + "/" + Data_holder.density + "/" + image_name);


                    Data_holder.full_view_image_paths.add("https://www.store.example/store_app/" + image_path + "/drawable-xxxhdpi/" + image_name);


                }

                progressBar.setVisibility(ProgressBar.GONE);

                ArrayList<ListItem> listData = getListDatas();

                signage_exterior_gridViews.setAdapter(new Products_Adapter(Products.this, listData));


            } catch (Exception e) {
                // The second grid keeps its old adapter, and the toast is the same as for a failed
                // request.
                progressBar.setVisibility(ProgressBar.GONE);
                Toast.makeText(Products.this, "Data Not Load Check your Internet Connection ", Toast.LENGTH_SHORT).show();
            }


        }
    }


}
