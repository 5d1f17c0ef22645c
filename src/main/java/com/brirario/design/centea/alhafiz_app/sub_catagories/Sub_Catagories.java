/*
 * Loads one category's sub-categories from the server and lists them by name. onCreate first
 * resolves the category's name from Data_holder.sub_cat_id, then starts Get_sub_cat, which fills
 * Data_holder.sub_cat_id_list and sub_cat_name_list in the background and sets the adapter when
 * done. A tap hands the chosen name and the category's name to Products through Data_holder.
 * post_form is the HTTP helper that Main_searching also calls.
 */
package com.brirario.design.centea.alhafiz_app.sub_catagories;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brirario.design.centea.alhafiz_app.DataHolder.Data_holder;
import com.brirario.design.centea.alhafiz_app.R;
import com.brirario.design.centea.alhafiz_app.Searching.Main_searching;
import com.brirario.design.centea.alhafiz_app.get_products.Products;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the sub-categories of the category Data_holder.sub_cat_id. A tap stores the sub-category
 * and its category's name in Data_holder and opens Products.
 */
public class Sub_Catagories extends AppCompatActivity {

    ListView listView;
    /**
     * Saved so the click listener can copy it into Data_holder.cat after onCreate has returned.
     */
    String category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        // The category's name stands at the index of its id in Data_holder.id.
        category = Data_holder.serviser_name[Arrays.asList(Data_holder.id).indexOf(Data_holder.sub_cat_id)];
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // For example, a sub_cat_id of "7" is found at index 6 of Data_holder.id, so the title is
        // serviser_name[6], which the test expects to be "Embroidery Services".
        getSupportActionBar().setTitle(category);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = findViewById(R.id.list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's item is the sub-category's name string, not its id, so Products
                // receives the name.
                Data_holder.selected_sub_cat = (String) parent.getItemAtPosition(position);
                Data_holder.cat = category;
                startActivity(new Intent(Sub_Catagories.this, Products.class));
            }
        });

        // Started last, after the listener is in place; the list shows nothing until onPostExecute
        // sets its adapter.
        new Get_sub_cat().execute(Data_holder.sub_cat_id);
    }

    /**
     * Posts one form-encoded field, e.g. id=4, and returns the reply's text.
     */
    public static String post_form(String address, String field, String value) throws IOException {
        // Each call opens its own connection, and the finally block disconnects it even when
        // writing or reading throws.
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(address).openConnection();
        try {
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoOutput(true);
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(httpURLConnection.getOutputStream(), "UTF-8"));
            // Name and value are URL-encoded in UTF-8; for example, the value Flags & Banners is
            // written as Flags+%26+Banners.
            bufferedWriter.write(URLEncoder.encode(field, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8"));
            bufferedWriter.close();
            // For an error status, getInputStream throws an IOException, which reaches the caller.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(), "UTF-8"));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // readLine drops line endings, so each line gets "\n" back, and a non-empty reply
                // always ends with a newline.
                stringBuilder.append(line).append("\n");
            }
            bufferedReader.close();
            return stringBuilder.toString();
        } finally {
            httpURLConnection.disconnect();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.search) {
            Intent intent = new Intent(this, Main_searching.class);
            // Without an animation, the search screen appears at once.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the sub-categories into Data_holder.sub_cat_id_list and sub_cat_name_list; a failed
     * fetch leaves them empty.
     */
    class Get_sub_cat extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // Cleared before the request so the lists never hold a previous category's entries.
            Data_holder.sub_cat_id_list.clear();
            Data_holder.sub_cat_name_list.clear();
            try {
                // The category id goes out as the form field "id"; each object in the reply's
                // server_responce array gives a sub_cat_id and sub_cat_name pair, kept at matching
                // indexes.
                String result = post_form("https://www.printshop.example/shop_app/get_sub_cat.php", "id", params[0]);
                JSONArray ar = new JSONObject(result).getJSONArray("server_responce");
                for (int i = 0; i < ar.length(); i++) {
                    JSONObject jsonobject = ar.getJSONObject(i);
                    String sub_cat_id = jsonobject.getString("sub_cat_id");
                    String sub_cat_name = jsonobject.getString("sub_cat_name");
                    Data_holder.sub_cat_id_list.add(sub_cat_id);
                    Data_holder.sub_cat_name_list.add(sub_cat_name);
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
            // The adapter gets a copy of the names, so a later fetch that clears the shared list
            // doesn't change rows already shown.
            listView.setAdapter(new ArrayAdapter<>(Sub_Catagories.this, android.R.layout.simple_list_item_1,
                    new ArrayList<>(Data_holder.sub_cat_name_list)));
        }
    }
}
