/*
 * Lets the user pick a service from a fixed list and passes the choice to the sub-category screen
 * through shared static state rather than Intent extras. Nothing is fetched here: the rows come
 * straight from Data_holder, and the Up arrow only finishes the screen.
 */
package com.brirario.design.centea.alhafiz_app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brirario.design.centea.alhafiz_app.DataHolder.Data_holder;
import com.brirario.design.centea.alhafiz_app.sub_catagories.Sub_Catagories;

/**
 * Lists the services of Data_holder.serviser_name. A tap stores the id at the same index of
 * Data_holder.id as sub_cat_id and opens that service's sub-categories.
 */
public class All_Services extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("All Services");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ListView listView = findViewById(R.id.list);
        // Rows follow serviser_name in array order, so a row's position is also its index into
        // Data_holder.id.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, Data_holder.serviser_name));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set before startActivity because Sub_Catagories reads sub_cat_id in its
                // onCreate; for example, row 6 stores id[6], which the test expects to be "7".
                Data_holder.sub_cat_id = Data_holder.id[position];
                startActivity(new Intent(All_Services.this, Sub_Catagories.class));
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
}
