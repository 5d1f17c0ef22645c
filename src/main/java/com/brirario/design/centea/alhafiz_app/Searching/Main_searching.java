/*
 * Runs a product search on the shop server when the keyboard's search action fires, then lists the
 * hits with their images. Search_products clears and refills five parallel Data_holder lists in
 * the background, then builds ListItem rows from them on the main thread. The click listener later
 * reads the same lists by row position, so the lists and the adapter have to stay in the same
 * order. A tap stores that hit's category and sub-category in Data_holder and opens Products.
 */
package com.brirario.design.centea.alhafiz_app.Searching;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brirario.design.centea.alhafiz_app.DataHolder.Data_holder;
import com.brirario.design.centea.alhafiz_app.R;
import com.brirario.design.centea.alhafiz_app.get_products.ListItem;
import com.brirario.design.centea.alhafiz_app.get_products.Products;
import com.brirario.design.centea.alhafiz_app.sub_catagories.Sub_Catagories;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds products by name. The keyboard's search key posts the text; the results are kept in
 * Data_holder's search_* lists, and a tap opens Products for that result's sub-category.
 */
public class Main_searching extends AppCompatActivity {

    /**
     * Kept as a field so Search_products can set its adapter once the results arrive.
     */
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Search");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = findViewById(R.id.list);
        final EditText search = findViewById(R.id.search_text);
        // activity_list also backs All_Services and Sub_Catagories, which leave this field
        // untouched.
        search.setVisibility(View.VISIBLE);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query; returning false for other actions leaves
                // them to the text view's usual handling. Each press starts a new Search_products
                // task.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    new Search_products().execute(search.getText().toString());
                    return true;
                }
                return false;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the search_* lists directly, which holds because
                // onPostExecute built one row per index in the same order.
                Data_holder.selected_sub_cat = Data_holder.search_product_sub_category.get(position);
                Data_holder.cat = Data_holder.search_product_category.get(position);
                startActivity(new Intent(Main_searching.this, Products.class));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts the text as "name" and fills Data_holder's search_* lists, one product per index; a
     * failed search leaves them empty.
     */
    class Search_products extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // Clearing first also means the screen never shows rows left over from the previous
            // query.
            Data_holder.search_product_id.clear();
            Data_holder.search_product_name.clear();
            Data_holder.search_product_category.clear();
            Data_holder.search_product_sub_category.clear();
            Data_holder.search_image_path.clear();
            try {
                // The typed text goes out as the single form field "name"; the reply has to be a
                // JSON object whose server_responce array holds one object per product.
                String result = Sub_Catagories.post_form("https://www.printshop.example/shop_app/search.php", "name", params[0]);
                JSONArray ar = new JSONObject(result).getJSONArray("server_responce");
                for (int i = 0; i < ar.length(); i++) {
                    JSONObject jsonobject = ar.getJSONObject(i);
                    String id = jsonobject.getString("product_id");
                    String prod_name = jsonobject.getString("product_name");
                    String category = jsonobject.getString("category");
                    String sub_category = jsonobject.getString("sub_category");
                    String image_path = jsonobject.getString("app_image_path");
                    // Image names are always requested as .jpg, even when the server lists .png;
                    // for example, logo.png becomes logo.jpg.
                    String image_name = jsonobject.getString("image_name").replace(".png", ".jpg");

                    Data_holder.search_product_id.add(id);
                    Data_holder.search_product_name.add(prod_name);
                    Data_holder.search_product_category.add(category);
                    Data_holder.search_product_sub_category.add(sub_category);
                    // The URL is the server folder, then Data_holder.density, then the file name,
                    // so the density segment sits between folder and file.
                    Data_holder.search_image_path.add("https://www.printshop.example/shop_app/" + image_path + "/" + Data_holder.density + "/" + image_name);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread, so setting the adapter here is allowed; the rows mirror the
            // lists index by index, and the returned string is ignored.
            ArrayList<ListItem> listData = new ArrayList<>();
            for (int i = 0; i < Data_holder.search_product_name.size(); i++) {
                ListItem item = new ListItem();
                item.setUrl(Data_holder.search_image_path.get(i));
                item.setPro_name(Data_holder.search_product_name.get(i));
                item.setcat(Data_holder.search_product_category.get(i));
                item.setsub_cat(Data_holder.search_product_sub_category.get(i));
                listData.add(item);
            }
            listView.setAdapter(new Search_Adapter(Main_searching.this, listData));
        }
    }
}
