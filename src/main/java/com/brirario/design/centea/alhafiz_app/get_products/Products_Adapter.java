/*
 * Feeds a GridView from a list of ListItem. It inflates products_grid_item only when no recycled
 * cell is offered, then writes the name, the price line and the image into the cell. The adapter
 * holds a reference to the list it was given, not a copy.
 */
package com.brirario.design.centea.alhafiz_app.get_products;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.ion.Ion;
import com.brirario.design.centea.alhafiz_app.R;

import java.util.ArrayList;

/**
 * The Products grid: one cell per ListItem with its image, name and Rs.
 */
public class Products_Adapter extends BaseAdapter {

    private ArrayList<ListItem> listData;

    private LayoutInflater inflater;

    public Products_Adapter(Context context, ArrayList<ListItem> listData) {
        this.listData = listData;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell still holds the previous item's text and image; every field is
        // overwritten below, and Ion's placeholder covers the image until the new one loads.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.products_grid_item, parent, false);
        }
        ListItem item = listData.get(position);
        ((TextView) convertView.findViewById(R.id.ex001tx1)).setText(item.getPro_name());
        ((TextView) convertView.findViewById(R.id.tv_rs)).setText("Rs " + item.getRs());

        // place_holder shows while Ion loads the image and stays if the load fails.
        Ion.with((ImageView) convertView.findViewById(R.id.img_pro))
                .placeholder(R.drawable.place_holder)
                .error(R.drawable.place_holder)
                .load(item.getUrl());
        return convertView;
    }
}
