/*
 * Turns a list of OrderItemList entries into order-tracking rows for a list view. getView inflates
 * order_tracking_list_view for the given position, gathers its six TextViews in a ViewHolder and
 * fills them with the item's received date, department, employee, job, status and completion date.
 * getCount follows the list's size, while getItem and getItemId both hand back the position itself
 * rather than an item.
 */
package com.brirario.design.centea.alhafiz_app.OrderTracking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirario.design.centea.alhafiz_app.R;

import java.util.ArrayList;

public class oder_Adapter extends BaseAdapter {

    ArrayList<String> product_id ;
    ArrayList<String> image_path ;
    int counter = 0;

    private ArrayList<OrderItemList> listData;

    /**
     * Static, so each new adapter replaces it and every instance inflates with the context of the
     * one built last.
     */
    private static LayoutInflater inflater = null;

    public oder_Adapter(Context context, ArrayList<OrderItemList> listData) {
        this.listData = listData;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        counter++;
        return position;
    }

    @Override
    public long getItemId(int position) {
        counter++;
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = new ViewHolder();


        // A fresh row is inflated on every call, so the convertView handed in by the list is never
        // reused and the tag set below is not read back.
        convertView = inflater.inflate(R.layout.order_tracking_list_view, null);

        viewHolder.tv_ord_trck_receved_date = convertView.findViewById(R.id.tv_ord_trck_receved_date);

        viewHolder.tv_ord_trck_dep = convertView.findViewById(R.id.tv_ord_trck_dep);

        viewHolder.tv_ord_trck_ass_to = convertView.findViewById(R.id.tv_ord_trck_ass_to);

        viewHolder.tv_ord_trck_ass_job = convertView.findViewById(R.id.tv_ord_trck_ass_job);

        viewHolder.tv_ord_trck_status = convertView.findViewById(R.id.tv_ord_trck_status);

        viewHolder.tv_ord_trck_date_comp = convertView.findViewById(R.id.tv_ord_trck_date_comp);


        convertView.setTag(viewHolder);





        // position must be below getCount(), or get throws IndexOutOfBoundsException.
        final OrderItemList item = listData.get(position);

        viewHolder.tv_ord_trck_receved_date.setText(item.getAssigned_Recv_Date_time());

        viewHolder.tv_ord_trck_dep.setText(item.getAssigned_Department());

        viewHolder.tv_ord_trck_ass_to.setText(item.getAssigned_Employee());

        viewHolder. tv_ord_trck_ass_job.setText(item.getAssigned_Job());

        viewHolder.tv_ord_trck_status.setText(item.getAssigned_Status());

        viewHolder.tv_ord_trck_date_comp.setText(item.getAssigned_Completion_Date());





        return convertView;
    }

    /**
     * Holds the six text fields of one inflated row; getView fills them straight after looking
     * them up.
     */
    public class ViewHolder {

        TextView  tv_ord_trck_receved_date;

        TextView tv_ord_trck_dep;

        TextView tv_ord_trck_ass_to;

        TextView  tv_ord_trck_ass_job;

        TextView  tv_ord_trck_status;

        TextView  tv_ord_trck_date_comp;
        

    }
}
