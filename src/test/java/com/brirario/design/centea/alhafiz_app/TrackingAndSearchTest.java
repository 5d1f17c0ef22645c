package com.brirario.design.centea.alhafiz_app;

import static com.brirario.design.centea.alhafiz_app.CatalogueTest.text;
import static com.brirario.design.centea.alhafiz_app.Shop.filled;
import static com.brirario.design.centea.alhafiz_app.Shop.follow;
import static com.brirario.design.centea.alhafiz_app.Shop.tap;
import static com.brirario.design.centea.alhafiz_app.Shop.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brirario.design.centea.alhafiz_app.DataHolder.Data_holder;
import com.brirario.design.centea.alhafiz_app.OrderTracking.Main_order_tracking;
import com.brirario.design.centea.alhafiz_app.Searching.Main_searching;
import com.brirario.design.centea.alhafiz_app.get_products.Products;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrackingAndSearchTest {

    /** The home screen, its order dialog given the number. */
    static MainActivity askFor(String number) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.slider).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.<EditText>findViewById(R.id.order_no).setText(number);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        return home;
    }

    /** The home screen's order dialog, given the number, and the tracking screen it opens. */
    static Main_order_tracking track(String number) {
        Main_order_tracking tracking = follow(askFor(number), Main_order_tracking.class);
        waitFor(() -> tracking.<ListView>findViewById(R.id.order_list).getAdapter() != null);
        return tracking;
    }

    @Test
    public void orderWithSeveralStepsShowsItsHeaderAndRows() {
        Main_order_tracking tracking = track("5001");
        assertEquals("Work Order No : 5001", text(tracking, R.id.tv_order_no));
        assertEquals("5001", text(tracking, R.id.tv_wo_no));
        assertEquals("Roll-up banners for a fair", text(tracking, R.id.tv_decp));
        assertEquals("In Progress", text(tracking, R.id.tv_wo_status));
        assertEquals("Main Branch", text(tracking, R.id.tv_wo_delv_location));
        ListView steps = tracking.findViewById(R.id.order_list);
        assertEquals(3, steps.getAdapter().getCount());
        View row = steps.getAdapter().getView(1, null, steps);
        assertEquals("Printing", ((TextView) row.findViewById(R.id.tv_ord_trck_dep)).getText().toString());
        assertEquals("2026-12-03 : 10:00", ((TextView) row.findViewById(R.id.tv_ord_trck_receved_date)).getText().toString());
        assertEquals(View.VISIBLE, tracking.findViewById(R.id.ly_data_find).getVisibility());
    }

    @Test
    public void orderWithOneStepShowsItsHeaderAndRow() {
        Main_order_tracking tracking = track("5003");
        assertEquals("Wedding invitation cards", text(tracking, R.id.tv_decp));
        assertEquals("Received", text(tracking, R.id.tv_wo_status));
        ListView steps = tracking.findViewById(R.id.order_list);
        assertEquals(1, steps.getAdapter().getCount());
        View row = steps.getAdapter().getView(0, null, steps);
        assertEquals("Design", ((TextView) row.findViewById(R.id.tv_ord_trck_dep)).getText().toString());
    }

    @Test
    public void leavingWhileTheOrderLoadsClosesTheLoadingDialog() {
        MainActivity home = askFor("5001");
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        ActivityController<Main_order_tracking> screen =
                Robolectric.buildActivity(Main_order_tracking.class, shadowOf(home).getNextStartedActivity()).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        screen.pause().stop().destroy();
        assertFalse(loading.isShowing());
        background.runAll();
        waitFor(() -> true);
    }

    @Test
    public void unknownOrderShowsNotFound() {
        Main_order_tracking tracking = track("99");
        assertEquals(View.VISIBLE, tracking.findViewById(R.id.ly_not_find).getVisibility());
        assertEquals(View.GONE, tracking.findViewById(R.id.ly_data_find).getVisibility());
        assertEquals(0, tracking.<ListView>findViewById(R.id.order_list).getAdapter().getCount());
    }

    @Test
    public void arrowBarHidesAndShowsTheDetails() {
        Main_order_tracking tracking = track("5002");
        ImageView arrow = tracking.findViewById(R.id.img_awrro);
        tracking.findViewById(R.id.ly_btn_hide).performClick();
        assertEquals(View.GONE, tracking.findViewById(R.id.ly_order_details).getVisibility());
        assertEquals(R.mipmap.ic_down_awrro, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        tracking.findViewById(R.id.ly_btn_hide).performClick();
        assertEquals(View.VISIBLE, tracking.findViewById(R.id.ly_order_details).getVisibility());
        assertEquals(R.mipmap.ic_up_awrro, shadowOf(arrow.getDrawable()).getCreatedFromResId());
    }

    /** Search, opened from the home screen's search item, for the text. */
    static Main_searching search(String text) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.search);
        Main_searching search = follow(home, Main_searching.class);
        EditText field = search.findViewById(R.id.search_text);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> search.<ListView>findViewById(R.id.list).getAdapter() != null);
        return search;
    }

    static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            names.add(((TextView) row.findViewById(R.id.txt_search_pname)).getText() + " / "
                    + ((TextView) row.findViewById(R.id.txt_sub_cat_search)).getText());
        }
        return names;
    }

    @Test
    public void searchListsEveryMatch() {
        Main_searching search = search("MUG");
        assertEquals(List.of("Magic Mug / Printed Mugs", "Photo Mug / Printed Mugs"), names(search.findViewById(R.id.list)));
        assertEquals("https://www.printshop.example/shop_app/images/gifts/drawable-mdpi/photo_mug.jpg", Data_holder.search_image_path.get(1));
    }

    @Test
    public void searchWithoutMatchesListsNothing() {
        assertEquals(List.of(), names(search("zebra").findViewById(R.id.list)));
    }

    @Test
    public void resultOpensProductsForItsSubCategory() {
        Main_searching search = search("keychain");
        tap(search.findViewById(R.id.list), 0);
        assertEquals("Keychains", Data_holder.selected_sub_cat);
        assertEquals("Readymade Gift Items", Data_holder.cat);
        Products products = follow(search, Products.class);
        assertEquals(1, filled(products, R.id.gridView).getAdapter().getCount());
    }
}
