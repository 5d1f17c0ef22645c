package com.brirario.design.centea.alhafiz_app;

import static com.brirario.design.centea.alhafiz_app.Shop.count;
import static com.brirario.design.centea.alhafiz_app.Shop.follow;
import static com.brirario.design.centea.alhafiz_app.Shop.home;
import static com.brirario.design.centea.alhafiz_app.Shop.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirario.design.centea.alhafiz_app.DataHolder.Data_holder;
import com.brirario.design.centea.alhafiz_app.OrderTracking.Main_order_tracking;
import com.brirario.design.centea.alhafiz_app.Searching.Main_searching;
import com.brirario.design.centea.alhafiz_app.get_products.Products;
import com.brirario.design.centea.alhafiz_app.sub_catagories.Sub_Catagories;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The texts of a home row's products, as its adapter binds them. */
    static List<String> names(Activity home, int recycler) {
        RecyclerView view = home.findViewById(recycler);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = view.getAdapter().createViewHolder(view, 0);
            ((RecyclerView.Adapter) view.getAdapter()).bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.ex001tx1)).getText().toString());
        }
        return names;
    }

    @Test
    public void startsWithToolbarDrawerAndRowsFromTheShop() {
        MainActivity home = home();
        waitFor(() -> count(home, R.id.gift_items_horizontal_recycler_view) > 0 && count(home, R.id.copycenter_horizontal_recycler_view) > 0
                && count(home, R.id.binding_center_horizontal_recycler_view) > 0);
        assertNotNull(home.<Toolbar>findViewById(R.id.toolbar));
        assertNotNull(home.<DrawerLayout>findViewById(R.id.drawer_layout));
        assertEquals(List.of("Fabric Backdrop", "Fabric Lightbox", "Table Flag", "Roll-up Banner", "Acrylic Name Plate"),
                names(home, R.id.signage_center_sub_horizontal_recycler_view));
        assertEquals(List.of("Magic Mug", "Photo Mug", "Printed T-Shirt"), names(home, R.id.gift_items_horizontal_recycler_view));
        assertEquals(List.of("A4 Copy", "A3 Color Copy"), names(home, R.id.copycenter_horizontal_recycler_view));
        assertEquals(List.of("Spiral Binding A4", "Hard Cover Thesis"), names(home, R.id.binding_center_horizontal_recycler_view));
        assertEquals(List.of("Fabric Backdrop", "Roll-up Banner", "A3 Color Copy", "Magic Mug"),
                names(home, R.id.horizontal_recycler_view_hilight_product));
        assertEquals("Signage Center", Data_holder.Signage_product_cat.get(0));
    }

    @Test
    public void tilesLinksAndDrawerOpenTheirScreens() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Object[][] clicks = {
                {R.id.signage_center_view_click, "1"}, {R.id.copy_center_view_click, "2"}, {R.id.binding_center_view_click, "3"},
                {R.id.gift_items_view_click, "4"}, {R.id.readymadegiftitems_center_view_click, "5"},
                {R.id.featuredservices_center_view_click, "9"}, {R.id.BrandingServices_center_view_click, "10"},
                {R.id.signage_center_services_viewall, "1"}, {R.id.gift_items_viewall, "4"}, {R.id.copy_center_viewall, "2"},
                {R.id.binding_center_viewall, "3"}, {R.id.promotional_center_view_click, null}, {R.id.all_services_layout, null}};
        for (Object[] click : clicks) {
            Data_holder.sub_cat_id = "unset";
            home.findViewById((Integer) click[0]).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(click[1] == null ? All_Services.class.getName() : Sub_Catagories.class.getName(), next.getComponent().getClassName());
            assertEquals(click[1] == null ? "unset" : click[1], Data_holder.sub_cat_id);
        }

        NavigationView drawer = home.findViewById(R.id.nav_view);
        Object[][] items = {
                {R.id.nav_signagecenter, "1"}, {R.id.nav_copycenter, "2"}, {R.id.nav_binding, "3"}, {R.id.nav_customizedgifts, "4"},
                {R.id.nav_readymadegifts, "5"}, {R.id.nav_embroidery, "7"}, {R.id.nav_featuredServices, "9"},
                {R.id.nav_BrandingServices, "10"}, {R.id.nav_promotionalservices, All_Services.class}, {R.id.nav_about, AboutUS.class},
                {R.id.nav_contact, Cont_us.class}, {R.id.nav_fb, "http://www.facebook.com/printshopexample/"}};
        for (Object[] item : items) {
            Data_holder.sub_cat_id = "unset";
            home.onNavigationItemSelected(drawer.getMenu().findItem((Integer) item[0]));
            Intent next = shadowOf(home).getNextStartedActivity();
            if (item[1] instanceof Class) {
                assertEquals(((Class<?>) item[1]).getName(), next.getComponent().getClassName());
            } else if (((String) item[1]).startsWith("http")) {
                assertEquals(Intent.ACTION_VIEW, next.getAction());
                assertEquals(Uri.parse((String) item[1]), next.getData());
            } else {
                assertEquals(Sub_Catagories.class.getName(), next.getComponent().getClassName());
                assertEquals(item[1], Data_holder.sub_cat_id);
            }
        }
    }

    @Test
    public void orderNumberDialogWantsTwoCharactersThenOpensTracking() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.slider).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.<EditText>findViewById(R.id.order_no).setText("5");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        assertEquals("Enter Valed Order Number..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        home.onNavigationItemSelected(home.<NavigationView>findViewById(R.id.nav_view).getMenu().findItem(R.id.nav_track));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.<EditText>findViewById(R.id.order_no).setText("5001");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Main_order_tracking.class.getName(), next.getComponent().getClassName());
        assertEquals("5001", next.getStringExtra("order_id"));
    }

    @Test
    public void searchItemOpensSearching() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.search);
        follow(home, Main_searching.class);
    }

    @Test
    public void aboutAndFullImageShowTheirContent() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.onNavigationItemSelected(home.<NavigationView>findViewById(R.id.nav_view).getMenu().findItem(R.id.nav_about));
        AboutUS about = follow(home, AboutUS.class);
        assertTrue(about.<TextView>findViewById(R.id.text).getText().toString().startsWith("Print Shop Co. is the leading"));
        full_image image = Robolectric.buildActivity(full_image.class).setup().get();
        assertTrue(image.<ViewGroup>findViewById(android.R.id.content).getChildAt(0) instanceof ImageView);
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals("Press back again to Exit", ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void rowProductOpensProductsForItsSubCategory() {
        MainActivity home = home();
        RecyclerView row = home.findViewById(R.id.horizontal_recycler_view_hilight_product);
        waitFor(() -> row.findViewHolderForAdapterPosition(2) != null);
        row.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.img_pro).performClick();
        assertEquals("Color Copies", Data_holder.selected_sub_cat);
        assertEquals("Copy Center", Data_holder.cat);
        Products products = follow(home, Products.class);
        assertEquals("Color Copies", products.<TextView>findViewById(R.id.toolbar_title).getText().toString());
    }

    @Test
    public void shareIconSharesTheProductImageWithTheShopText() {
        Robolectric.setupContentProvider(Shop.Media.class, "media");
        MainActivity home = home();
        RecyclerView row = home.findViewById(R.id.signage_center_sub_horizontal_recycler_view);
        waitFor(() -> row.findViewHolderForAdapterPosition(0) != null);
        row.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_related_share).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://media/"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Print Shop Co. is the leading service provider"));
    }

    @Test
    public void shareOfAnImageThatFailsToLoadSaysSoAndClosesItsDialog() {
        Robolectric.setupContentProvider(Shop.Media.class, "media");
        MainActivity home = home();
        RecyclerView row = home.findViewById(R.id.signage_center_sub_horizontal_recycler_view);
        waitFor(() -> row.findViewHolderForAdapterPosition(0) != null);
        // A picture that the shop does not have.
        ((MainActivity.Hl_adaptor) row.getAdapter()).horizontalList.get(0)
                .setUrl("https://www.printshop.example/shop_app/images/signage/drawable-mdpi/missing.jpg");
        row.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_related_share).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Data Not Load Check your Internet Connection ", ShadowToast.getTextOfLatestToast());
        assertFalse(loading.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
