/*
 * Turns ListItem search results into list rows: getView inflates search_list_view for each
 * position, fills the product name and sub-category text, and has Ion load the item's URL into the
 * row's image. getCount follows the list's size, and getItem and getItemId both return the
 * position.
 */
package com.brirario.design.centea.alhafiz_app.Searching;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.ion.Ion;
import com.brirario.design.centea.alhafiz_app.R;
import com.brirario.design.centea.alhafiz_app.get_products.ListItem;

import java.util.ArrayList;

public class Search_Adapter extends BaseAdapter {

    ArrayList<String> product_id ;
    ArrayList<String> image_path ;


    private ArrayList<ListItem> listData;

    /**
     * Static, so every instance uses the inflater from the context of the adapter constructed
     * last.
     */
    private static LayoutInflater inflater = null;

    public Search_Adapter(Context context, ArrayList<ListItem> listData) {
        this.listData = listData;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = new ViewHolder();


        // Inflated anew on every call; the passed convertView is not reused.
        convertView = inflater.inflate(R.layout.search_list_view, null);

        viewHolder.tv_name = convertView.findViewById(R.id.txt_search_pname);

        viewHolder.tv_sub_cat= convertView.findViewById(R.id.txt_sub_cat_search);

        viewHolder.img = convertView.findViewById(R.id.img_view_searc);


        convertView.setTag(viewHolder);



        // position must be below getCount().
        final ListItem item = listData.get(position);

        viewHolder.tv_name.setText(item.getPro_name());

        viewHolder.tv_sub_cat.setText(item.getsub_cat());

       // Ion fetches the image in the background and shows place_holder both while loading and
       // when the load fails.
       Ion.with(viewHolder.img)
               .placeholder(R.drawable.place_holder)
               .error(R.drawable.place_holder)
               .load(item.getUrl());


        return convertView;
    }

    public class ViewHolder {

        TextView tv_name;

        TextView tv_sub_cat;

        ImageView img;

    }
}
