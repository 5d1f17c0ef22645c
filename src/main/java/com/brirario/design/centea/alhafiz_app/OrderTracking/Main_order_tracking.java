/*
 * Shows one work order's tracking details. onCreate reads the "order_id" extra and starts
 * Get_order, an AsyncTask that fetches the order over HTTP in the background, parses the JSON
 * "server_responce" array into the activity's header strings and appends one row per element to
 * the static lists in Order_dataHolder. On the UI thread, onPostExecute then writes the header
 * strings into the text views, turns the lists into OrderItemList rows through getListData and
 * hands them to oder_Adapter. A header row shows and hides the details section, with flg recording
 * which state it is in.
 */
package com.brirario.design.centea.alhafiz_app.OrderTracking;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brirario.design.centea.alhafiz_app.R;
import com.brirario.design.centea.alhafiz_app.Searching.Main_searching;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Main_order_tracking extends AppCompatActivity {
    TextView tv_wo_no, tv_wo_date, tv_decp, tv_wo_status, tv_wo_date2, tv_wo_delv_location, tv_wo_sal_id, tv_order_no;
    /**
     * Header values start as "", so on a failed or empty lookup the text views are set to empty
     * text rather than null.
     */
    String WO_date = "", WO_Num = "", Delivery_Date = "", WO_Status = "", Description = "", WO_Status_DTG = "", Delivery_Location = "", Salesman_ID = "";
    ListView listView;
    Button button;
    ImageView img_arrow;
    LinearLayout ly_not_find, ly_data_find,ly_order_details;
    /**
     * 0 means the details are shown with the up arrow, 1 means they are hidden with the down
     * arrow; each click flips it.
     */
    int flg =0;
    Get_order get_order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_order_tracking);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        listView = findViewById(R.id.order_list);
        // May be null if the extra is absent; doInBackground then sends the text "null" as the id.
        String order_id = getIntent().getStringExtra("order_id");
        Toast.makeText(this, order_id, Toast.LENGTH_SHORT).show();

        get_order = new Get_order(this);
        // execute runs onPreExecute at once, so the dialog is shown now. The views looked up below
        // are in place before onPostExecute uses them, because that step is posted to the main
        // thread and cannot run until onCreate returns.
        get_order.execute(order_id);

        tv_wo_no = findViewById(R.id.tv_wo_no);
        tv_wo_date = findViewById(R.id.tv_wo_date);
        tv_decp = findViewById(R.id.tv_decp);
        tv_wo_status = findViewById(R.id.tv_wo_status);
        tv_wo_date2 = findViewById(R.id.tv_wo_date2);
        tv_wo_delv_location = findViewById(R.id.tv_wo_delv_location);
        tv_wo_sal_id = findViewById(R.id.tv_wo_sal_id);
        tv_order_no = findViewById(R.id.tv_order_no);
        tv_order_no.setText("Work Order No : " + order_id);
        img_arrow = findViewById(R.id.img_awrro);
        img_arrow.setImageResource(R.mipmap.ic_up_awrro);
        ly_not_find = findViewById(R.id.ly_not_find);
        ly_data_find = findViewById(R.id.ly_data_find);
        ly_order_details= findViewById(R.id.ly_order_details);

        LinearLayout ly_btn_hide= findViewById(R.id.ly_btn_hide);
        ly_btn_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting from flg 0, a first click hides the details and shows the down arrow,
                // and a second click restores both.
                if (flg == 0) {
                    ly_order_details.setVisibility(View.GONE);
                    img_arrow.setImageResource(0);
                    img_arrow.setImageResource(R.mipmap.ic_down_awrro);
                    flg = 1;
                } else {
                    ly_order_details.setVisibility(View.VISIBLE);
                    img_arrow.setImageResource(0);
                    img_arrow.setImageResource(R.mipmap.ic_up_awrro);
                    flg = 0;
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // A screen left while the order loads takes its loading dialog with it.
        get_order.asyncDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        System.gc();
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        System.gc();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) { /* Go back when user hits the action bar "back" button */
            System.gc();
            finish();
        } else if (id == R.id.search) {

            // Opens search without a transition animation and finishes this screen, so going back
            // from search does not return here.
            Intent intent = new Intent(this, Main_searching.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Takes the order id as its only parameter and returns the raw reply text, or "" when the
     * fetch or parse fails.
     */
    class Get_order extends AsyncTask<String, Void, String> {
        Context context;
        /**
         * Starts empty, so a failure before the body is read makes doInBackground return "".
         */
        String result = "";
        /**
         * Owned by the activity window. It is shown in onPreExecute and dismissed at the end of
         * onPostExecute, or in onDestroy when the screen goes first.
         */
        ProgressDialog asyncDialog = new ProgressDialog(Main_order_tracking.this);
        /**
         * Kept as a field only so that the read loop can assign to it.
         */
        String line;

        Get_order(Context ctx) {
            context = ctx;
        }

        @Override
        protected String doInBackground(String... params) {

            HttpURLConnection httpURLConnection = null;
            try {
                // A non-null id is URL-encoded as UTF-8 so that spaces or & cannot break the
                // query; "A 12" becomes "A+12".
                String order_param = params[0] == null ? "null" : URLEncoder.encode(params[0], "UTF-8");
                URL url = new URL("https://www.shop.example/app/tracking-results.php?order_id=" + order_param);
                httpURLConnection = (HttpURLConnection) url.openConnection();
                // The lists are static, so without this clear a second fetch would append its rows
                // after those of an earlier order.
                clear_order_lists();
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();
                // readLine drops line endings, so each line gets "\n" appended; the reply
                // therefore keeps one newline per line, including after the last one.
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line + "\n");
                }
                result = stringBuilder.toString();
                bufferedReader.close();
                inputStream.close();
                httpURLConnection.disconnect();
                // A reply containing this marker is not parsed; it is returned as is, and
                // onPostExecute shows the not-found layout for it.
                if (!result.contains("Result Not Find")) {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray ar = jsonObject.getJSONArray("server_responce");
                    // Each element's nine row values are read before any list gets an entry, so a
                    // missing key makes getString throw before the adds, and the seven lists stay
                    // the same length.
                    for (int i = 0; i < ar.length(); i++) {
                        JSONObject jsonobject = ar.getJSONObject(i);
                        // Header fields are overwritten by every element, so the last element wins.
                        if (i >= 0) {
                            WO_date = jsonobject.getString("WO_date");
                            WO_Num = jsonobject.getString("WO_Num");
                            Delivery_Date = jsonobject.getString("Delivery_Date");
                            WO_Status = jsonobject.getString("WO_Status");
                            Description = jsonobject.getString("Description");
                            WO_Status_DTG = jsonobject.getString("WO_Status_DTG");
                            Delivery_Location = jsonobject.getString("Delivery_Location");
                            Salesman_ID = jsonobject.getString("Salesman_ID");
                        }
                        String Assigned_Recv_Date = jsonobject.getString("Assigned_Recv_Date");
                        String Assigned_Recv_Time = jsonobject.getString("Assigned_Recv_Time");
                        String Assigned_Department = jsonobject.getString("Assigned_Department");
                        String Assigned_Employee = jsonobject.getString("Assigned_Employee");
                        String Assigned_Job = jsonobject.getString("Assigned_Job");
                        String Assigned_Status = jsonobject.getString("Assigned_Status");
                        String Assigned_Completion_Date = jsonobject.getString("Assigned_Completion_Date");
                        String Assigned_Completion_Time = jsonobject.getString("Assigned_Completion_Time");
                        String time_taken_final = jsonobject.getString("time_taken_final");
                        // Date and time are joined with " : ", so a date "D" and a time "T" appear
                        // as "D : T"; the completion column below is built the same way.
                        Order_dataHolder.Assigned_Recv_Date_time.add(Assigned_Recv_Date + " : " + Assigned_Recv_Time);
                        Order_dataHolder.Assigned_Department.add(Assigned_Department);
                        Order_dataHolder.Assigned_Employee.add(Assigned_Employee);
                        Order_dataHolder.Assigned_Job.add(Assigned_Job);
                        Order_dataHolder.Assigned_Status.add(Assigned_Status);
                        Order_dataHolder.Assigned_Completion_Date.add(Assigned_Completion_Date + " : " + Assigned_Completion_Time);
                        Order_dataHolder.time_taken_final.add(time_taken_final);
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
                result = "";
            } finally {
                // Also after a failed read, so the connection is not left open.
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground starts, from inside execute.
            asyncDialog.setMessage("Loading..........");
            asyncDialog.show();

            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result1) {
            // This only switches layouts. The header fields below still get their "" defaults.
            // A failed fetch or an unreadable reply leaves result1 empty and counts as not found.
            if (result1.contains("Result Not Find") || result1.isEmpty()) {
                ly_not_find.setVisibility(View.VISIBLE);
                ly_data_find.setVisibility(View.GONE);
            }

            // After a successful parse these hold the values of the last array element.
            tv_wo_no.setText(WO_Num);
            tv_wo_date.setText(WO_date);
            tv_decp.setText(Description);
            tv_wo_status.setText(WO_Status);
            tv_wo_date2.setText(Delivery_Date);
            tv_wo_delv_location.setText(Delivery_Location);
            tv_wo_sal_id.setText(Salesman_ID);
            // Reads the static lists that doInBackground has just filled; on a not-found reply
            // they are empty, so the list shows no rows.
            ArrayList<OrderItemList> listData = getListData();
            listView.setAdapter(new oder_Adapter(Main_order_tracking.this, listData));
            asyncDialog.dismiss();
            super.onPostExecute(result1);
        }
    }

    /**
     * Empties all seven row lists together, keeping their lengths equal; it is called from the
     * background thread at the start of each fetch.
     */
    public void clear_order_lists() {
        Order_dataHolder.Assigned_Recv_Date_time.clear();
        Order_dataHolder.Assigned_Department.clear();
        Order_dataHolder.Assigned_Employee.clear();
        Order_dataHolder.Assigned_Job.clear();
        Order_dataHolder.Assigned_Status.clear();
        Order_dataHolder.Assigned_Completion_Date.clear();
        Order_dataHolder.time_taken_final.clear();

    }

    /**
     * Builds one OrderItemList per index of Assigned_Recv_Date_time, reading the same index from
     * the other six lists; this depends on the parse loop adding to all seven together. Three
     * parsed elements give three rows, and empty lists give an empty result.
     */
    private ArrayList<OrderItemList> getListData() {
        ArrayList<OrderItemList> items = new ArrayList<OrderItemList>();
        ArrayList<String> Assigned_Recv_Date_time = Order_dataHolder.Assigned_Recv_Date_time;
        ArrayList<String> Assigned_Department = Order_dataHolder.Assigned_Department;
        ArrayList<String> Assigned_Employee = Order_dataHolder.Assigned_Employee;
        ArrayList<String> Assigned_Job = Order_dataHolder.Assigned_Job;
        ArrayList<String> Assigned_Status = Order_dataHolder.Assigned_Status;
        ArrayList<String> Assigned_Completion_Date = Order_dataHolder.Assigned_Completion_Date;
        ArrayList<String> time_taken_final = Order_dataHolder.time_taken_final;

        for (int i = 0; i < Assigned_Recv_Date_time.size(); i++) {
            OrderItemList item = new OrderItemList();
            item.setAssigned_Recv_Date_time(Assigned_Recv_Date_time.get(i));
            item.setAssigned_Department(Assigned_Department.get(i));
            item.setAssigned_Employee(Assigned_Employee.get(i));
            item.setAssigned_Job(Assigned_Job.get(i));
            item.setAssigned_Job(Assigned_Job.get(i));
            item.setAssigned_Status(Assigned_Status.get(i));
            item.setAssigned_Completion_Date(Assigned_Completion_Date.get(i));
            item.settime_taken_final(time_taken_final.get(i));
            items.add(item);

        }
        System.gc();
        return items;

    }
}
