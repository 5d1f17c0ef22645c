package com.brirario.design.centea.alhafiz_app;

import static com.brirario.design.centea.alhafiz_app.Shop.count;
import static com.brirario.design.centea.alhafiz_app.Shop.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;

import com.brirario.design.centea.alhafiz_app.DataHolder.Data_holder;
import com.brirario.design.centea.alhafiz_app.get_products.Products;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Runs with the shop's host names resolving nowhere (the pom's "offline" execution). */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    @Test
    public void homeRowsStayEmptyAndTheAppStaysUp() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] rows = {R.id.signage_center_sub_horizontal_recycler_view, R.id.gift_items_horizontal_recycler_view,
                R.id.copycenter_horizontal_recycler_view, R.id.binding_center_horizontal_recycler_view,
                R.id.horizontal_recycler_view_hilight_product};
        waitFor(() -> {
            for (int row : rows) {
                if (home.<RecyclerView>findViewById(row).getAdapter() == null) {
                    return false;
                }
            }
            return true;
        });
        for (int row : rows) {
            assertEquals(0, count(home, row));
        }
        assertFalse(home.isFinishing());
    }

    @Test
    public void productsWithoutAReplySaysSo() {
        Data_holder.selected_sub_cat = "Printed Mugs";
        Robolectric.buildActivity(Products.class).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Data Not Load Check your Internet Connection ", ShadowToast.getTextOfLatestToast());
    }
}
