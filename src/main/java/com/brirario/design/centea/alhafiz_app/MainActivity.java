/*
 * Drives the home screen. onCreate starts four Get_products tasks, one per section code, and one
 * hightlights_productss task; each downloads JSON on a background thread and refills a group of
 * parallel static lists in Data_holder. When a task finishes, its onPostExecute runs on the main
 * thread, zips those lists into ListItem objects through the matching list-data helper, and binds
 * them to a horizontal RecyclerView through a new Hl_adaptor. Section headers, view-all labels and
 * most drawer items write a number into Data_holder.sub_cat_id and then open Sub_Catagories, so
 * that static value is the only thing that differs between those launches. Product taps open
 * Products, share taps run DownloadImage, and two entry points show the same order-number prompt.
 */
package com.brirario.design.centea.alhafiz_app;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.koushikdutta.ion.Ion;
import com.brirario.design.centea.alhafiz_app.DataHolder.Data_holder;
import com.brirario.design.centea.alhafiz_app.OrderTracking.Main_order_tracking;
import com.brirario.design.centea.alhafiz_app.Searching.Main_searching;
import com.brirario.design.centea.alhafiz_app.get_products.ListItem;
import com.brirario.design.centea.alhafiz_app.get_products.Products;
import com.brirario.design.centea.alhafiz_app.sub_catagories.Sub_Catagories;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener{

    /**
     * Holds the activity itself. The anonymous listeners use it to inflate the order prompt and
     * build AlertDialogs, which need an activity context rather than the application context that
     * the fetch tasks receive.
     */
    Context mContext;

    /**
     * Five horizontal strips, one per fetched section plus the strip that hightlights_productss
     * fills. Each gets a layout manager and adapter only when its task finishes, so until then it
     * has neither and shows nothing.
     */
    RecyclerView                       signage_center_sub_horizontal_recycler_view;
    RecyclerView                       gift_items_horizontal_recycler_view;
    RecyclerView                       copycenter_horizontal_recycler_view;
    RecyclerView                       binding_center_horizontal_recycler_view;
    RecyclerView                       horizontal_recycler_view_hilight_product;
    DrawerLayout mDrawerLayout;
    /**
     * The four "view all" labels. Each opens Sub_Catagories with the same sub_cat_id as its
     * section header below, so a header and its label must be kept in step when ids change.
     */
    private

    TextView signage_center_services_viewall,gift_items_viewall,copy_center_viewall,binding_center_viewall;
    /**
     * Tappable section headers. Most write a sub_cat_id before opening Sub_Catagories. The
     * promotional one writes none and opens All_Services instead.
     */
    private LinearLayout signage_center_view_click,gift_center_view_click,binding_center_view_click,copy_center_view_click,Ready_made_Gift_items_click,
            promotions_gift_items_click,featured_gift_items_click,branding_gift_items_click;

    /**
     * One adapter per strip. onPostExecute replaces an adapter with a new one built from a fresh
     * list; it never updates the existing one.
     */
    Hl_adaptor                         signage_horizontalAdapter,high_light_horizontalAdapter;
    Hl_adaptor                         gift_item_horizontalAdapter;
    Hl_adaptor                         copy_horizontalAdapter;
    Hl_adaptor                         binding_horizontalAdapter;

    private ViewFlipper mViewFlipper;
    private EditText    mainSearchBar;

    int         width;
    int         height;
    String gift,copy,binding,signage;

    int index = 1;

    ProgressDialog mProgressDialog;
    EditText       search;
    ImageView ImageView_trackong_order;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. Starting at zero
     * means the first press always falls outside the two-second window.
     */
    long backPressedTime = 0;
    private RelativeLayout all_services;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below, or every lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // Despite the field name, this is the view with id slider. Tapping it opens the
        // order-number prompt.
        ImageView_trackong_order= findViewById(R.id.slider);
         mContext = this;

        mDrawerLayout = findViewById(R.id.drawer_layout);

        ImageView_trackong_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The prompt is inflated again on every tap, so each dialog starts with an empty
                // order field and no text from an earlier attempt.
                LayoutInflater li = LayoutInflater.from(mContext);
                View promptsView = li.inflate(R.layout.order_no_popup, null);
                AlertDialog.Builder  alertDialogBuilder = new AlertDialog.Builder(mContext);
                final EditText editText = promptsView.findViewById(R.id.order_no);

              alertDialogBuilder.setView(promptsView);
                // Not cancelable: back presses and taps outside do not close it, only the two
                // buttons do. Both builder buttons dismiss the dialog after their handler runs, so
                // a rejected number shows the toast with the dialog already gone.
                alertDialogBuilder.setCancelable(false)
                        .setPositiveButton("Searching", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int id) {

                               // Only the length is checked. For example, "7" is refused and "42"
                               // passes. The text is not trimmed, so two spaces also pass.
                               if(editText.getText().length()>=2)
                               {
                                   Intent intent = new Intent(MainActivity.this,Main_order_tracking.class);
                                   // The number is handed to Main_order_tracking as the string
                                   // extra "order_id", exactly as typed.
                                   intent.putExtra("order_id", editText.getText().toString());
                                   startActivity(intent);
                               }
                               else
                               {
                                   Toast.makeText(MainActivity.this,"Enter Valed Order Number..",Toast.LENGTH_SHORT).show();
                               }

                            }


                        })

                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();


            }
        });

        //get Signage Center Products from server
        Get_products get_products = new Get_products(getApplication());
        // Only the second argument is read by the task; it is the section code sent to the server
        // and tested in every branch. The codes here are 2 signage, 3 gift items, 4 copy center
        // and 5 binding. This numbering differs from the sub_cat_id values below, where signage is
        // "1". The tasks start before the views below are looked up. This works because
        // onPostExecute is posted to the main thread and cannot run until onCreate returns.
        get_products.execute("2","2");

        //get Gift Items Products from server
        Get_products gift_cat = new Get_products(getApplication());
        gift_cat.execute("3","3");

        //get Copying Center Products from server
        Get_products copying_center_pro = new Get_products(getApplication());
        copying_center_pro.execute("4","4");

        //get Binding Center Products from server
        Get_products binding_pro = new Get_products(getApplication());
        binding_pro.execute("5","5");


        signage_center_sub_horizontal_recycler_view = findViewById(R.id.signage_center_sub_horizontal_recycler_view);
        gift_items_horizontal_recycler_view = findViewById(R.id.gift_items_horizontal_recycler_view);
        copycenter_horizontal_recycler_view = findViewById(R.id.copycenter_horizontal_recycler_view);
        binding_center_horizontal_recycler_view = findViewById(R.id.binding_center_horizontal_recycler_view);
        horizontal_recycler_view_hilight_product= findViewById(R.id.horizontal_recycler_view_hilight_product);


        // Records the default display's size in pixels as width and height.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;

        // The raw dpi value, for example 480 on an xxhdpi phone. A value with no case below leaves
        // Data_holder.density as it was. The fetch tasks started above read this static on their
        // own threads when they build image URLs, after their responses arrive.
        int densityDpi = getResources().getDisplayMetrics().densityDpi;

        // pick the server image folder matching the screen density
        switch (densityDpi)
        {
            // Each density maps to its own folder or to the nearest larger one. For example, low
            // (120) takes mdpi (160), TV (213) takes hdpi (240), 280 takes xhdpi (320), 360 to 420
            // take xxhdpi (480), and 560 takes xxxhdpi (640).
            case DisplayMetrics.DENSITY_LOW:
                Data_holder.density = "drawable-mdpi";
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                Data_holder.density = "drawable-mdpi";
                break;
            case DisplayMetrics.DENSITY_TV:
                Data_holder.density = "drawable-hdpi";
                break;
            case DisplayMetrics.DENSITY_HIGH:
                Data_holder.density = "drawable-hdpi";
                break;
            case DisplayMetrics.DENSITY_280:
                Data_holder.density = "drawable-xhdpi";
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                Data_holder.density = "drawable-xhdpi";
                break;
            case DisplayMetrics.DENSITY_360:
                Data_holder.density = "drawable-xxhdpi";
                break;
            case DisplayMetrics.DENSITY_400:
                Data_holder.density = "drawable-xxhdpi";
                break;
            case DisplayMetrics.DENSITY_420:
                Data_holder.density = "drawable-xxhdpi";
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                Data_holder.density = "drawable-xxhdpi";
                break;
            case DisplayMetrics.DENSITY_560:
                Data_holder.density = "drawable-xxxhdpi";
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                Data_holder.density = "drawable-xxxhdpi";
                break;

        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar, so the options menu and the drawer toggle below
        // attach to it.
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        // Turns on the navigation icon slot, which the ActionBarDrawerToggle created below fills
        // with its drawer indicator.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        /*
        *
        * Click listners
        * */
        all_services = findViewById(R.id.all_services_layout);

        // Opens All_Services without writing any Data_holder field.
        all_services.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               //Got to Activity for All Services
                Intent i = new Intent(MainActivity.this,All_Services.class);
                startActivity(i);

            }
        });

        signage_center_view_click= findViewById(R.id.signage_center_view_click);

        signage_center_view_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The section choice goes into the static Data_holder.sub_cat_id, not into the
                // intent. Values on this screen: 1 signage, 2 copy center, 3 binding, 4 customized
                // gifts, 5 ready-made gifts, 7 embroidery, 9 featured, 10 branding.
                Data_holder.sub_cat_id = "1";
                Intent i = new Intent(MainActivity.this,Sub_Catagories.class);
                startActivity(i);
            }
        });

        gift_center_view_click = findViewById(R.id.gift_items_view_click);

        gift_center_view_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Data_holder.sub_cat_id = "4";
                Intent i = new Intent(MainActivity.this,Sub_Catagories.class);
                startActivity(i);
            }
        });

        binding_center_view_click = findViewById(R.id.binding_center_view_click);
        binding_center_view_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Data_holder.sub_cat_id = "3";
                Intent i = new Intent(MainActivity.this,Sub_Catagories.class);
                startActivity(i);
            }
        });

        copy_center_view_click = findViewById(R.id.copy_center_view_click);
        copy_center_view_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Data_holder.sub_cat_id = "2";
                Intent i = new Intent(MainActivity.this,Sub_Catagories.class);
                startActivity(i);
            }
        });
        Ready_made_Gift_items_click = findViewById(R.id.readymadegiftitems_center_view_click);
        Ready_made_Gift_items_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Data_holder.sub_cat_id = "5";
                Intent i = new Intent(MainActivity.this,Sub_Catagories.class);
                startActivity(i);

            }
        });
        promotions_gift_items_click = findViewById(R.id.promotional_center_view_click);
        promotions_gift_items_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the other headers, this one leaves sub_cat_id untouched and opens the
                // same screen as the all-services layout.
                Intent i = new Intent(MainActivity.this,All_Services.class);
                startActivity(i);

            }
        });

        featured_gift_items_click = findViewById(R.id.featuredservices_center_view_click);
        featured_gift_items_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Featured and branding, 9 and 10 here, have no strip on this screen. They are
                // reachable only through their headers and the drawer.
                Data_holder.sub_cat_id = "9";
                Intent i = new Intent(MainActivity.this,Sub_Catagories.class);
                startActivity(i);
            }
        });
        branding_gift_items_click = findViewById(R.id.BrandingServices_center_view_click);
        branding_gift_items_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Data_holder.sub_cat_id = "10";
                Intent i = new Intent(MainActivity.this,Sub_Catagories.class);
                startActivity(i);
            }
        });

        signage_center_services_viewall = findViewById(R.id.signage_center_services_viewall);
       signage_center_services_viewall.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Data_holder.sub_cat_id = "1";
               Intent i = new Intent(MainActivity.this,Sub_Catagories.class);
               startActivity(i);
           }
       });



        gift_items_viewall = findViewById(R.id.gift_items_viewall);
        gift_items_viewall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Data_holder.sub_cat_id = "4";
                Intent i = new Intent(MainActivity.this,Sub_Catagories.class);
                startActivity(i);
            }
        });

        copy_center_viewall = findViewById(R.id.copy_center_viewall);
        copy_center_viewall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Data_holder.sub_cat_id = "2";
                Intent i = new Intent(MainActivity.this,Sub_Catagories.class);
                startActivity(i);
            }
        });
        binding_center_viewall = findViewById(R.id.binding_center_viewall);
        binding_center_viewall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Data_holder.sub_cat_id = "3";
                Intent i = new Intent(MainActivity.this,Sub_Catagories.class);
                startActivity(i);
            }
        });

        FloatingActionButton fab = findViewById(R.id.fab);
        // The button is hidden, so its snackbar can appear only if something later makes it
        // visible.
        fab.setVisibility(View.GONE);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Android & Web Development Coming Soon ... !", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();

            }
        });

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // setDrawerListener replaces any earlier drawer listener, so the toggle is the only one
        // receiving open and close events.
        drawer.setDrawerListener(toggle);

        // Makes the indicator match whether the drawer is open right now; without it the icon
        // could show the wrong state.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list shows the drawer icons in their own colors instead of one theme tint.
        navigationView.setItemIconTintList(null);

        /*getting hilight products*/
        new hightlights_productss(getApplication()).execute();
    }




    @Override
    public void onBackPressed() {
        // Closing an open drawer does not return early, so this same press also counts toward the
        // double-press exit below.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        // For example, with backPressedTime at 0 a press at t = 10000 gives 10000 > 2000, so the
        // hint shows and 10000 is stored. A second press at 11500 gives 1500, which is not above
        // 2000, so the activity exits. A press at 12500 instead would restart the window.
        long t = System.currentTimeMillis();
        if (t - backPressedTime > 2000) {    // 2 secs
            backPressedTime = t;
            Toast.makeText(this, "Press back again to Exit",
                    Toast.LENGTH_SHORT).show();
        } else {
            // Exit path. System.gc is only a request. The static Data_holder.loop_counert outlives
            // this activity, so it is reset to zero here before the activity finishes.
            System.gc();
            Data_holder.loop_counert=0;
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu show in the toolbar.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search item opens Main_searching. setFlags replaces all intent flags with
        // no-animation only, so the screen appears without a transition.
        if(item.getItemId()==R.id.search)
        {
            Intent intent = new Intent(this,Main_searching.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);

        }

        // The search branch does not return, so every item, search included, is also passed to the
        // superclass handler.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Ids are tested one after another. An id matching no branch does nothing except close the
        // drawer at the end.
        int id = item.getItemId();
        if (id == R.id.nav_login) {
            String url = "https://www.printshop.example/owa/auth/logon.aspx?url=https://www.printshop.example/owa/&reason=0";
            // External pages open in whatever app handles ACTION_VIEW for the URI. If none is
            // installed, startActivity throws ActivityNotFoundException, and nothing here catches
            // it.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
        else if(id==R.id.nav_signagecenter)
        {
            Data_holder.sub_cat_id = "1";
            Intent i = new Intent(this,Sub_Catagories.class);
            startActivity(i);

        }

        else if(id==R.id.nav_about)
        {
          Intent i = new Intent(this,AboutUS.class);
            startActivity(i);

        }
        else if(id==R.id.nav_track)
        {
            // Same prompt as the slider tap, with the same rules: not cancelable, at least two
            // characters, and the text passed as the "order_id" extra.
            LayoutInflater li = LayoutInflater.from(mContext);
            View promptsView = li.inflate(R.layout.order_no_popup, null);
            AlertDialog.Builder  alertDialogBuilder = new AlertDialog.Builder(mContext);
            final EditText editText = promptsView.findViewById(R.id.order_no);

            alertDialogBuilder.setView(promptsView);
            alertDialogBuilder.setCancelable(false)
                    .setPositiveButton("Searching", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int id) {

                            if(editText.getText().length()>=2)
                            {
                                Intent intent = new Intent(MainActivity.this,Main_order_tracking.class);
                                intent.putExtra("order_id", editText.getText().toString());
                                startActivity(intent);
                            }
                            else
                            {
                                Toast.makeText(MainActivity.this,"Enter Valed Order Number..",Toast.LENGTH_SHORT).show();
                            }

                        }


                    })

                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();

        }
        else if (id == R.id.nav_binding) {
            Data_holder.sub_cat_id = "3";
            Intent i = new Intent(this,Sub_Catagories.class);
            startActivity(i);

        } else if (id == R.id.nav_copycenter) {
            Data_holder.sub_cat_id = "2";
            Intent i = new Intent(this,Sub_Catagories.class);
            startActivity(i);

        } else if (id == R.id.nav_customizedgifts) {
            Data_holder.sub_cat_id = "4";
            Intent i = new Intent(this,Sub_Catagories.class);
            startActivity(i);

        } else if (id == R.id.nav_readymadegifts) {
            Data_holder.sub_cat_id = "5";
            Intent i = new Intent(this,Sub_Catagories.class);
            startActivity(i);

        } else if (id == R.id.nav_embroidery) {
            // Embroidery, 7, is reachable only from the drawer; no header on this screen writes
            // that value.
            Data_holder.sub_cat_id = "7";
            Intent i = new Intent(this,Sub_Catagories.class);
            startActivity(i);

        }
        else if(id==R.id.nav_promotionalservices)
        {
            // Same as the promotional header: All_Services opens with sub_cat_id left as it was.
            Intent i = new Intent(this,All_Services.class);
            startActivity(i);

        }
        else if(id==R.id.nav_BrandingServices)
        {
            Data_holder.sub_cat_id = "10";
            Intent i = new Intent(this,Sub_Catagories.class);
            startActivity(i);

        }
        else if(id==R.id.nav_featuredServices)
        {
            Data_holder.sub_cat_id = "9";
            Intent i = new Intent(this,Sub_Catagories.class);
            startActivity(i);

        }
        else if(id==R.id.nav_fb)
        {
            String url = "http://www.facebook.com/printshopexample/";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
        else if(id==R.id.nav_tw)
        {
            String url = "http://twitter.com/printshopexample";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
        else if(id==R.id.nav_ln)
        {
            String url = "http://www.linkedin.com/company/printshop-example";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
        else if(id==R.id.nav_youtube)
        {
            String url = "http://www.youtube.com/c/PRINTSHOPEXAMPLE";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
        else if(id==R.id.nav_google)
        {
            String url = "http://plus.google.com/+PRINTSHOPEXAMPLE";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
        else if(id==R.id.nav_pinterest)
        {
            String url = "http://www.pinterest.com/printshopexample/";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
        else if(id==R.id.nav_insta)
        {
            String url = "http://www.instagram.com/printshopexample/";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
        else if(id==R.id.nav_career)
        {
            String url = "http://www.192.168.100.25:8080/careers";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
        else if(id==R.id.nav_contact)
        {
            // Cont_us opens as a screen inside the app, unlike the social and web items, which
            // leave the app through ACTION_VIEW.
            Intent i = new Intent(this,Cont_us.class);
            startActivity(i);
        }

        else if(id==R.id.nav_blog)
        {
            String url = "https://www.printshop.example/blog/";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }

        // The drawer closes after every branch, including unmatched ids. Returning true marks the
        // tapped item as selected in the NavigationView.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onClick(View v) {

        if (v == mainSearchBar) {
            getCurrentFocus();

        }
    }



    /**
     * Zips the Signage lists in Data_holder into ListItem objects by index. Item i takes the i-th
     * image URL, name, Rs, category and sub-category. It reads the static lists at call time, so
     * it must run after the matching fetch has filled them.
     */
    private ArrayList<ListItem> get_Signage_ListData() {
        ArrayList<ListItem> items = new ArrayList<ListItem>();
        ArrayList<String>      images           = Data_holder.Signage_image_path;
        ArrayList<String>      product_name           = Data_holder.Signage_product_name;
        ArrayList<String>      Rs           = Data_holder.Signage_pro_rs;
        ArrayList<String>      cat           = Data_holder.Signage_product_cat;
        ArrayList<String>      sub_cat           = Data_holder.Signage_product_sub_cat;

        // The count comes from the image list alone. Every other list must be at least as long, or
        // get(i) throws IndexOutOfBoundsException. For example, three images with three names
        // gives three items; three images with two names throws at i = 2. Get_products keeps the
        // lists equal by adding to all of them in one block.
        for (int i = 0; i < images.size(); i++) {
            ListItem item = new ListItem();
            item.setUrl(images.get(i));
            item.setPro_name(product_name.get(i));
            item.setRs(Rs.get(i));
            item.setcat(cat.get(i));
            item.setsub_cat(sub_cat.get(i));
            items.add(item);
        }
        return items;
    }
    /**
     * Same index-by-index zip as the Signage helper, over the gifts_items lists filled by the code
     * "3" fetch.
     */
    private ArrayList<ListItem> get_gifts_items_ListData() {
        ArrayList<ListItem> items = new ArrayList<ListItem>();
        ArrayList<String>      images           = Data_holder.gifts_items_image_path;
        ArrayList<String>      product_name           = Data_holder.gifts_items_product_name;
        ArrayList<String>      Rs           = Data_holder.gifts_items_pro_rs;
        ArrayList<String>      cat           = Data_holder.gifts_items_product_cat;
        ArrayList<String>      sub_cat           = Data_holder.gifts_items_product_sub_cat;

        for (int i = 0; i < images.size(); i++) {
            ListItem item = new ListItem();
            item.setUrl(images.get(i));
            item.setPro_name(product_name.get(i));
            item.setRs(Rs.get(i));
            item.setcat(cat.get(i));
            item.setsub_cat(sub_cat.get(i));
            items.add(item);
        }
        return items;
    }

    /**
     * Same zip over the copy lists filled by the code "4" fetch.
     */
    private ArrayList<ListItem> copy_items_ListData() {
        ArrayList<ListItem> items = new ArrayList<ListItem>();
        ArrayList<String>      images           = Data_holder.copy_image_path;
        ArrayList<String>      product_name           = Data_holder.copy_product_name;
        ArrayList<String>      Rs           = Data_holder.copy_pro_rs;
        ArrayList<String>      cat           = Data_holder.copy_product_cat;
        ArrayList<String>      sub_cat           = Data_holder.copy_product_sub_cat;

        for (int i = 0; i < images.size(); i++) {
            ListItem item = new ListItem();
            item.setUrl(images.get(i));
            item.setPro_name(product_name.get(i));
            item.setRs(Rs.get(i));
            item.setcat(cat.get(i));
            item.setsub_cat(sub_cat.get(i));
            items.add(item);
        }
        return items;
    }

    /**
     * Same zip over the binding lists filled by the code "5" fetch.
     */
    private ArrayList<ListItem> binding_items_ListData() {
        ArrayList<ListItem> items = new ArrayList<ListItem>();
        ArrayList<String>      images           = Data_holder.binding_image_path;
        ArrayList<String>      product_name           = Data_holder.binding_product_name;
        ArrayList<String>      Rs           = Data_holder.binding_pro_rs;
        ArrayList<String>      cat           = Data_holder.binding_product_cat;
        ArrayList<String>      sub_cat           = Data_holder.binding_product_sub_cat;

        for (int i = 0; i < images.size(); i++) {
            ListItem item = new ListItem();
            item.setUrl(images.get(i));
            item.setPro_name(product_name.get(i));
            item.setRs(Rs.get(i));
            item.setcat(cat.get(i));
            item.setsub_cat(sub_cat.get(i));
            items.add(item);
        }
        return items;
    }

    /**
     * Zips the hl_ lists filled by hightlights_productss. No Rs value is set on these items,
     * because that task stores none.
     */
    private ArrayList<ListItem> get_hightLight_items_ListData() {
        ArrayList<ListItem> items = new ArrayList<ListItem>();
        ArrayList<String>      images           = Data_holder.hl_image_path;
        ArrayList<String>      product_name           = Data_holder.hl_product_name;
        ArrayList<String>      cat           = Data_holder.hl_cat;
        ArrayList<String>      sub_cat           = Data_holder.hl_sub_cat;

        for (int i = 0; i < images.size(); i++) {
            ListItem item = new ListItem();
            item.setUrl(images.get(i));
            item.setPro_name(product_name.get(i));
            item.setcat(cat.get(i));
            item.setsub_cat(sub_cat.get(i));
            items.add(item);
        }
        return items;
    }

    /*This class is used for getting the hightlights productss
    * Context*/
    class hightlights_productss extends AsyncTask<String, Void, String>
    {

        Context context;
        String line;
        hightlights_productss(Context ctx){
            context=ctx;
        }

        /**
         * Clears the hl_ lists, sends a GET, rebuilds the lists from the JSON reply, and returns
         * null whatever happens. onPostExecute ignores its argument and reads Data_holder instead.
         */
        @Override
        protected String doInBackground(String... params) {


            HttpURLConnection httpURLConnection = null;
            try {
                // The lists are emptied before the request. A failed request therefore leaves them
                // empty, and onPostExecute binds an empty strip rather than stale entries.
                Data_holder.hl_cat.clear();
                Data_holder.hl_sub_cat.clear();
                Data_holder.hl_product_id.clear();
                Data_holder.hl_product_name.clear();

                Data_holder.hl_image_path.clear();


                URL url = new URL("https://www.printshop.example/shop_app/get_highilight_products.php");
                httpURLConnection = (HttpURLConnection) url.openConnection();
                InputStream inputStream = httpURLConnection.getInputStream();

                // No charset is given, so the reply is decoded with the platform default.
                BufferedReader bufferedReader= new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();

                // readLine strips line endings and the loop adds "\n" back. The JSON parser treats
                // these as whitespace.
                while ((line = bufferedReader.readLine())!=null)
                {
                    stringBuilder.append(line+"\n");
                }

                String result = stringBuilder.toString();
                bufferedReader.close();
                inputStream.close();
                httpURLConnection.disconnect();

                // The reply must be an object with a "server_responce" array. A reply that is not
                // JSON, or lacks that key, throws JSONException, caught below with the lists still
                // empty.
                JSONObject jsonObject = new JSONObject(result);
                JSONArray ar = jsonObject.getJSONArray("server_responce");

                for (int i=0;i<ar.length();i++)
                {

                    JSONObject jsonobject = ar.getJSONObject(i);

                    // Every getString runs before any add, and getString throws if a key is
                    // missing. A bad entry therefore stops the loop without half-adding it: the
                    // lists stay the same length and keep the entries before it.
                    String id = jsonobject.getString("product_id");
                    String prod_name = jsonobject.getString("product_name");
                    String category = jsonobject.getString("category");
                    String sub_category= jsonobject.getString("sub_category");
                    String image_path= jsonobject.getString("app_image_path");
                    String image_name= jsonobject.getString("image_name");
                    // replace swaps every occurrence. For example, "card.png" becomes "card.jpg"
                    // and "a.png.png" becomes "a.jpg.jpg". A name without ".png" is unchanged.
                    image_name=image_name.replace(".png",".jpg");

                    Data_holder.hl_cat.add(category);
                    Data_holder.hl_sub_cat.add(sub_category);
                    Data_holder.hl_product_id.add(id);
                    Data_holder.hl_product_name.add(prod_name);

                    // Path layout: base, app_image_path, density folder, image name. For example,
                    // path "img/cards", density "drawable-xxhdpi" and name "card.jpg" end in
                    // "img/cards/drawable-xxhdpi/card.jpg". Data_holder.density is read now, on
                    // this thread.
                    Data_holder.hl_image_path.add("https://www.printshop.example/shop_app/"+image_path+"/"+Data_holder.density+"/"+image_name);

                }

                return null;

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Also after a failed read, so the connection is not left open.
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }



            return null;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(String result)
        {

            // Runs on the main thread after both success and failure, binding whatever the hl_
            // lists hold at this moment.
            ArrayList<ListItem> hightLight_items_listDatalistData = get_hightLight_items_ListData();
            high_light_horizontalAdapter = new Hl_adaptor(hightLight_items_listDatalistData,getApplication());
            horizontal_recycler_view_hilight_product.setAdapter(high_light_horizontalAdapter);

            // A horizontal, non-reversed layout gives the side-scrolling strip.
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false);
            horizontal_recycler_view_hilight_product.setLayoutManager(horizontalLayoutManager);
            horizontal_recycler_view_hilight_product.setAdapter(high_light_horizontalAdapter);

        }

    }

    /*this class is used for getting the products from server*/
    class Get_products extends AsyncTask<String, String, String>
    {

        Context context;
        String line;
        String cat;

        Get_products(Context ctx) {
            context = ctx;
        }

        @Override
        protected String doInBackground(String... params) {

            // The code is kept in a field because onPostExecute receives only null and needs it to
            // choose which strip to bind.
            cat = params[1];

            HttpURLConnection httpURLConnection = null;
            try {

                // The comparison is by reference. It matches because onCreate passes the same
                // string literals written here, and Java interns equal literals. A code built at
                // run time, even with equal text, would fall through every branch: nothing would
                // be cleared, and the request would still be sent.
                if(params[1]=="2")
                {
                    Data_holder.Signage_product_cat.clear();
                    Data_holder.Signage_product_sub_cat.clear();
                    Data_holder.Signage_product_id.clear();
                    Data_holder.Signage_product_name.clear();
                    Data_holder.Signage_product_packing.clear();
                    Data_holder.Signage_availability.clear();
                    Data_holder.Signage_pro_rs.clear();
                    Data_holder.Signage_product_code.clear();

                    Data_holder.Signage_image_path.clear();
                }
                else if(params[1]=="3")
                {
                    Data_holder.gifts_items_product_cat.clear();
                    Data_holder.gifts_items_product_sub_cat.clear();
                    Data_holder.gifts_items_product_id.clear();
                    Data_holder.gifts_items_product_name.clear();
                    Data_holder.gifts_items_product_packing.clear();
                    Data_holder.gifts_items_availability.clear();
                    Data_holder.gifts_items_pro_rs.clear();
                    Data_holder.gifts_items_product_code.clear();

                    Data_holder.gifts_items_image_path.clear();
                }
                else if(params[1]=="4")
                {
                    Data_holder.copy_product_cat.clear();
                    Data_holder.copy_product_sub_cat.clear();
                    Data_holder.copy_product_id.clear();
                    Data_holder.copy_product_name.clear();
                    Data_holder.copy_product_packing.clear();
                    Data_holder.copy_availability.clear();
                    Data_holder.copy_pro_rs.clear();
                    Data_holder.copy_product_code.clear();

                    Data_holder.copy_image_path.clear();
                }
                else if(params[1]=="5")
                {
                    Data_holder.binding_product_cat.clear();
                    Data_holder.binding_product_sub_cat.clear();
                    Data_holder.binding_product_id.clear();
                    Data_holder.binding_product_name.clear();
                    Data_holder.binding_product_packing.clear();
                    Data_holder.binding_availability.clear();
                    Data_holder.binding_pro_rs.clear();
                    Data_holder.binding_product_code.clear();

                    Data_holder.binding_image_path.clear();
                }



                URL url = new URL("https://www.printshop.example/shop_app/get_homepage_pro.php");

                httpURLConnection = (HttpURLConnection) url.openConnection();
                // The request body is a single form field: the key "hl" and the section code, both
                // URL-encoded. For example, code "3" is sent as "hl=3".
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setDoInput(true);
                httpURLConnection.setDoOutput(true);
                // getOutputStream opens the connection. The body has to be written and closed
                // before getInputStream sends it and reads the reply.
                OutputStream outputStream = httpURLConnection.getOutputStream();
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));

                String post_data = URLEncoder.encode("hl", "UTF-8") + "=" + URLEncoder.encode(params[1], "UTF-8");

                bufferedWriter.write(post_data);
                bufferedWriter.flush();
                bufferedWriter.close();
                outputStream.close();


                InputStream inputStream = httpURLConnection.getInputStream();

                // ISO-8859-1 maps each byte to one character. Names are therefore read correctly
                // only when the server sends them in that encoding.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream,"iso-8859-1"));
                StringBuilder stringBuilder = new StringBuilder();

                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line + "\n");
                }

                String result = stringBuilder.toString();
                bufferedReader.close();
                inputStream.close();
                httpURLConnection.disconnect();

                // The same "server_responce" contract and missing-key behavior as the highlight
                // task. A failure leaves this section's lists cleared or partly filled.
                JSONObject jsonObject = new JSONObject(result);
                JSONArray ar = jsonObject.getJSONArray("server_responce");

                for (int i = 0; i < ar.length(); i++) {

                    JSONObject jsonobject = ar.getJSONObject(i);

                    String id = jsonobject.getString("product_id");
                    String prod_name = jsonobject.getString("product_name");
                    String product_packing = jsonobject.getString("product_packing");
                    String sub_category = jsonobject.getString("sub_category");
                    String availability = jsonobject.getString("availability");
                    String image_path = jsonobject.getString("app_image_path");
                    String image_name = jsonobject.getString("image_name");
                    image_name=image_name.replace(".png",".jpg");

                    // The "rs" and "product_code" fields are required here. An entry missing
                    // either throws before anything is added for it.
                    String rs = jsonobject.getString("rs");
                    String product_code = jsonobject.getString("product_code");


                    // The category stored is fixed text per code, and the reply's own category
                    // field is not read. For example, every entry of code "3" is stored as
                    // "Customized Gift Items".
                    if(params[1]=="2")
                    {
                        Data_holder.Signage_product_cat.add("Signage Center");
                        Data_holder.Signage_product_sub_cat.add(sub_category);
                        Data_holder.Signage_product_id.add(id);
                        Data_holder.Signage_product_name.add(prod_name);
                        Data_holder.Signage_product_packing.add(product_packing);
                        Data_holder.Signage_availability.add(availability);
                        Data_holder.Signage_pro_rs.add(rs);
                        Data_holder.Signage_product_code.add(product_code);
                        Data_holder.Signage_image_path.add("https://www.printshop.example/shop_app/"+image_path+"/"+Data_holder.density+"/"+image_name);
                    }
                    else if(params[1]=="3")
                    {
                        Data_holder.gifts_items_product_cat.add("Customized Gift Items");
                        Data_holder.gifts_items_product_sub_cat.add(sub_category);
                        Data_holder.gifts_items_product_id.add(id);
                        Data_holder.gifts_items_product_name.add(prod_name);
                        Data_holder.gifts_items_product_packing.add(product_packing);
                        Data_holder.gifts_items_availability.add(availability);
                        Data_holder.gifts_items_pro_rs.add(rs);
                        Data_holder.gifts_items_product_code.add(product_code);
                        Data_holder.gifts_items_image_path.add("https://www.printshop.example/shop_app/"+image_path+"/"+Data_holder.density+"/"+image_name);
                    }
                    else if(params[1]=="4")
                    {
                        Data_holder.copy_product_cat.add("Copy Center");
                        Data_holder.copy_product_sub_cat.add(sub_category);
                        Data_holder.copy_product_id.add(id);
                        Data_holder.copy_product_name.add(prod_name);
                        Data_holder.copy_product_packing.add(product_packing);
                        Data_holder.copy_availability.add(availability);
                        Data_holder.copy_pro_rs.add(rs);
                        Data_holder.copy_product_code.add(product_code);
                        Data_holder.copy_image_path.add("https://www.printshop.example/shop_app/"+image_path+"/"+Data_holder.density+"/"+image_name);
                    }
                    else if(params[1]=="5")
                    {
                        Data_holder.binding_product_cat.add("Binding Center");
                        Data_holder.binding_product_sub_cat.add(sub_category);
                        Data_holder.binding_product_id.add(id);
                        Data_holder.binding_product_name.add(prod_name);
                        Data_holder.binding_product_packing.add(product_packing);
                        Data_holder.binding_availability.add(availability);
                        Data_holder.binding_pro_rs.add(rs);
                        Data_holder.binding_product_code.add(product_code);
                        Data_holder.binding_image_path.add("https://www.printshop.example/shop_app/"+image_path+"/"+Data_holder.density+"/"+image_name);
                    }
                }

                // Success and failure both hand null to onPostExecute. The data travels through
                // Data_holder instead.
                return null;

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Also after a failed write or read, so the connection is not left open.
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }



            return null;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(String result)
        {

            // Uses the code saved in doInBackground, with the same literal comparison. A code
            // matching no branch binds nothing, and its strip stays empty.
            if(cat=="2")
            {
                ArrayList<ListItem> listData = get_Signage_ListData();
                // The adapter gets a new ListItem list built from Data_holder at this moment.
                // Later changes to the static lists do not reach it until another fetch builds a
                // new adapter.
                signage_horizontalAdapter = new Hl_adaptor(listData,getApplication());
                signage_center_sub_horizontal_recycler_view.setAdapter(signage_horizontalAdapter);

                // Each strip gets its own horizontal layout manager; a layout manager cannot be
                // shared between RecyclerViews.
                LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false);
                signage_center_sub_horizontal_recycler_view.setLayoutManager(horizontalLayoutManager);
                signage_center_sub_horizontal_recycler_view.setAdapter(signage_horizontalAdapter);

            }
            else if(cat=="3")
            {
                ArrayList<ListItem> listData = get_gifts_items_ListData();
                gift_item_horizontalAdapter = new Hl_adaptor(listData,getApplication());
                gift_items_horizontal_recycler_view.setAdapter(gift_item_horizontalAdapter);

                LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false);
                gift_items_horizontal_recycler_view.setLayoutManager(horizontalLayoutManager);
                gift_items_horizontal_recycler_view.setAdapter(gift_item_horizontalAdapter);
            }
            else if(cat=="4")
            {
                ArrayList<ListItem> listData = copy_items_ListData();
                copy_horizontalAdapter = new Hl_adaptor(listData,getApplication());
                copycenter_horizontal_recycler_view.setAdapter(copy_horizontalAdapter);

                LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false);
                copycenter_horizontal_recycler_view.setLayoutManager(horizontalLayoutManager);
                copycenter_horizontal_recycler_view.setAdapter(copy_horizontalAdapter);
            }
            else if(cat=="5")
            {
                ArrayList<ListItem> listData = binding_items_ListData();
                binding_horizontalAdapter = new Hl_adaptor(listData,getApplication());
                binding_center_horizontal_recycler_view.setAdapter(binding_horizontalAdapter);

                LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false);
                binding_center_horizontal_recycler_view.setLayoutManager(horizontalLayoutManager);
                binding_center_horizontal_recycler_view.setAdapter(binding_horizontalAdapter);
            }

        }
    }



    /**
     * The one adapter used by all five strips. It holds the ListItem list it was given and binds
     * an image and name per row.
     */
    public class Hl_adaptor extends RecyclerView.Adapter<Hl_adaptor.MyViewHolder> {

        ArrayList<ListItem> horizontalList;
        Context context;

        public class MyViewHolder extends RecyclerView.ViewHolder {

            ImageView imageView;
            TextView  txtview;
            ImageView share;

            /**
             * The three child views are looked up once per holder, so binding does not search the
             * row layout again.
             */
            public MyViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.img_pro);
                txtview = view.findViewById(R.id.ex001tx1);
                share = view.findViewById(R.id.btn_related_share);


            }
        }

        /**
         * The list is kept by reference, not copied. The size reported by getItemCount is its
         * size.
         */
        public Hl_adaptor(ArrayList<ListItem> horizontalList, Context context) {
            this.horizontalList = horizontalList;

            this.context = context;
        }

        @Override
        public Hl_adaptor.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // attachToRoot is false because RecyclerView attaches rows itself. Passing the parent
            // still gives the row its layout params.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.related_products_layout, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(Hl_adaptor.MyViewHolder holder, final int position) {


            // The item is captured as final so that both click listeners below act on the row as
            // it was bound.
            final ListItem item = horizontalList.get(position);

            // Ion loads the URL into the image view. The same placeholder image shows while
            // loading and when the load fails.
            Ion.with(holder.imageView)
                    .placeholder(R.drawable.place_holder)
                    .error(R.drawable.place_holder)
                    .load(item.getUrl());
            holder.txtview.setText(item.getPro_name());

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // Writes the tapped row's position, sub-category and category into
                        // Data_holder, then opens Products. hl_flag is a counter raised by one on
                        // every tap, not set to a fixed value.
                        Data_holder.current_postion=position;
                        Data_holder.selected_sub_cat=item.getsub_cat();
                        Data_holder.cat=item.getcat();
                        Data_holder.hl_flag = Data_holder.hl_flag+1;

                        Intent intent = new Intent(MainActivity.this,Products.class);
                        startActivity(intent);

                    }
                    catch(Exception e)
                    {

                    }
                }
            });

            holder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Each tap starts a new DownloadImage task with its own progress dialog,
                        // so quick repeated taps run several downloads at once.
                        new DownloadImage().execute(item.getUrl());
                    }
                    catch (Exception e)
                    {}
                }
            });
        }

        @Override
        public int getItemCount() {
            return horizontalList.size();
        }

    }

    /**
     * Downloads the image at the given URL, stores it in MediaStore under the title "Shared", and
     * offers it through a share chooser with fixed text. The progress dialog stays up from
     * onPreExecute until the chooser has been started, or until the image is found missing.
     */
    private class DownloadImage extends AsyncTask<String,Void,Bitmap> {

         /**
          * Starts null and stays null when the download or decode fails. onPostExecute reads this
          * field rather than its parameter, which holds the same object.
          */
         Bitmap bitmap = null;
         // Each task has its own dialog, so a second share tap does not take over the first's.
         ProgressDialog mProgressDialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the main thread before the download starts, and dismissed only in
            // onPostExecute.
            mProgressDialog = new ProgressDialog(MainActivity.this);
            mProgressDialog.setTitle("Share..");
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.show();

        }

        @Override
        protected Bitmap doInBackground(String... urls) {


            // Only the first URL is used; any further arguments are ignored.
            String imageURL = urls[0];

            // try-with-resources closes the stream on both success and failure. decodeStream
            // returns null for data that is not an image, and any exception leaves bitmap null.
            try (InputStream input = new java.net.URL(imageURL).openStream()) {
                bitmap = BitmapFactory.decodeStream(input);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;

        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Each successful share adds a new picture titled "Shared" to the device's media
            // store. insertImage stores the bitmap as a JPEG.
            String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Shared", null);
            // No path when the download failed (no bitmap) or the image could not be stored.
            if (path == null) {
                mProgressDialog.dismiss();
                Toast.makeText(MainActivity.this, "Data Not Load Check your Internet Connection ", Toast.LENGTH_SHORT).show();
                return;
            }
            Uri uri = Uri.parse(path);

            // ACTION_SEND carries the stored image URI plus fixed text. The image/jpeg type
            // matches the format insertImage wrote.
            Intent sharelIntent = new Intent(Intent.ACTION_SEND);
            sharelIntent.putExtra(Intent.EXTRA_STREAM, uri);
            sharelIntent.putExtra(Intent.EXTRA_TEXT, "\nPrint Shop Co. is the leading service provider of designing and printing. We have different departments such as, Signage Center, Copy Center, Binding Center, Customized Gift Items, Ready made Gift Items and Embroidery services.\nFor more details, Visit: www.192.168.100.25:8080");
            sharelIntent.setType("image/jpeg");
            // The chooser lists every app that accepts this share, with "Select" as its title.
            startActivity(Intent.createChooser(sharelIntent, "Select"));
            // The dialog is dismissed only after the chooser has been started.
            mProgressDialog.dismiss();
        }
    }



}
