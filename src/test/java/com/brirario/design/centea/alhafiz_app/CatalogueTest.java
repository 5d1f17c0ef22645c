/*
 * Robolectric tests that walk the shop's screens the way a user would: from the home screen
 * through a category, a sub-category and its product grid to the product page, then the quote, the
 * order form, sharing and the contact screen. Helpers chain the static methods imported from Shop
 * (home, follow, filled, tap) to reach a screen, and each test then checks what that screen shows
 * and what it leaves in Data_holder. The screens pass choices through Data_holder's static fields,
 * so several assertions read those fields right after a tap, before the next screen is followed.
 */
package com.brirario.design.centea.alhafiz_app;

import static com.brirario.design.centea.alhafiz_app.Shop.filled;
import static com.brirario.design.centea.alhafiz_app.Shop.follow;
import static com.brirario.design.centea.alhafiz_app.Shop.home;
import static com.brirario.design.centea.alhafiz_app.Shop.tap;
import static com.brirario.design.centea.alhafiz_app.Shop.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brirario.design.centea.alhafiz_app.DataHolder.Data_holder;
import com.brirario.design.centea.alhafiz_app.Image_view.Full_image_view;
import com.brirario.design.centea.alhafiz_app.get_products.Products;
import com.brirario.design.centea.alhafiz_app.sub_catagories.Sub_Catagories;
import com.jsibbold.zoomage.ZoomageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    /**
     * Reads a TextView's text by id so it can be compared with a plain string.
     */
    static String text(Activity activity, int id) {
        return activity.<TextView>findViewById(id).getText().toString();
    }

    /**
     * Collects each adapter item's toString in order, so the rows compare directly with List.of.
     */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getItem(i).toString());
        }
        return rows;
    }

    /** Home, the signage tile, the sub-category at that position, its grid. */
    static Products signage(int subCategory) {
        MainActivity home = home();
        home.findViewById(R.id.signage_center_view_click).performClick();
        Sub_Catagories sub = follow(home, Sub_Catagories.class);
        // subCategory is a row position in the fetched list: 0 is Digital Fabric Printing and 1 is
        // Flags & Banners printing, as subCategoriesOpenTheirProductGrid asserts.
        tap(filled(sub, R.id.list), subCategory);
        return follow(sub, Products.class);
    }

    /** Home, the signage tile, "Flags & Banners printing", its grid. */
    static Products flagsAndBanners() {
        return signage(1);
    }

    /** The product page of "Roll-up Banner", opened from its grid. */
    static request_a_quotes productPage() {
        Products products = flagsAndBanners();
        // Position 1 of this grid is Roll-up Banner, whose data every later page test checks.
        tap(filled(products, R.id.gridView), 1);
        return follow(products, request_a_quotes.class);
    }

    @Test
    public void allServicesOpensTheTappedServicesSubCategories() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.all_services_layout).performClick();
        All_Services services = follow(home, All_Services.class);
        ListView list = services.findViewById(R.id.list);
        assertEquals("Embroidery Services", list.getAdapter().getItem(6));
        tap(list, 6);
        // Sub_Catagories looks "7" back up in Data_holder.id, reaching index 6 again, so its title
        // matches the tapped row.
        assertEquals("7", Data_holder.sub_cat_id);
        Sub_Catagories sub = follow(services, Sub_Catagories.class);
        assertEquals("Embroidery Services", sub.getSupportActionBar().getTitle());
        assertEquals(List.of("Cap Embroidery"), rows(filled(sub, R.id.list)));
    }

    @Test
    public void subCategoriesOpenTheirProductGrid() {
        MainActivity home = home();
        home.findViewById(R.id.signage_center_view_click).performClick();
        Sub_Catagories sub = follow(home, Sub_Catagories.class);
        assertEquals("Signage Center", sub.getSupportActionBar().getTitle());
        ListView list = filled(sub, R.id.list);
        assertEquals(List.of("Digital Fabric Printing", "Flags & Banners printing", "Acrylic Signs"), rows(list));
        // The ids sit at the same indexes as the row names; for example, "12" pairs with Flags &
        // Banners printing.
        assertEquals(List.of("11", "12", "13"), Data_holder.sub_cat_id_list);
        tap(list, 1);
        // The sub-category is stored by its row name and the category by the screen's title.
        assertEquals("Flags & Banners printing", Data_holder.selected_sub_cat);
        assertEquals("Signage Center", Data_holder.cat);

        Products products = follow(sub, Products.class);
        GridView grid = filled(products, R.id.gridView);
        assertEquals(2, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals("Roll-up Banner", ((TextView) cell.findViewById(R.id.ex001tx1)).getText().toString());
        // contains, because the cell puts "Rs " before the price.
        assertTrue(((TextView) cell.findViewById(R.id.tv_rs)).getText().toString().contains("1800"));
    }

    @Test
    public void digitalFabricShowsFlagsInItsSecondGridAndEachGridOpensItsOwnProduct() {
        Products products = signage(0);
        GridView fabric = filled(products, R.id.gridView);
        // Digital Fabric Printing fills two grids, gridView and gridViews, and each opens the
        // product at the tapped position of its own list.
        GridView flags = filled(products, R.id.gridViews);
        assertEquals(2, fabric.getAdapter().getCount());
        assertEquals(2, flags.getAdapter().getCount());
        tap(flags, 1);
        assertEquals("Roll-up Banner", text(follow(products, request_a_quotes.class), R.id.tv_product_name));
        // The flags grid is tapped first, to show that it doesn't change what the fabric grid
        // opens.
        tap(fabric, 1);
        assertEquals("Fabric Lightbox", text(follow(products, request_a_quotes.class), R.id.tv_product_name));
    }

    @Test
    public void productPageShowsTheTappedProduct() {
        request_a_quotes page = productPage();
        assertEquals("Roll-up Banner", text(page, R.id.tv_product_name));
        assertEquals("P104", text(page, R.id.tv_p_id));
        assertEquals("SG-104", text(page, R.id.tv_part_no));
        assertEquals("1 piece", text(page, R.id.tv_pro_paking));
        assertEquals("Out of Stock", text(page, R.id.order));
        assertEquals("Roll-up stand with banner print.", text(page, R.id.tv_discreption));
        assertEquals("Signage Center", text(page, R.id.tv_product_cat));
        assertEquals("Flags & Banners printing", text(page, R.id.tv_sub_cat));
    }

    @Test
    public void productImageOpensTheFullImage() {
        request_a_quotes page = productPage();
        page.findViewById(R.id.img_pro).performClick();
        Full_image_view full = follow(page, Full_image_view.class);
        // Entry 1 matches the grid position tapped in productPage and names the Roll-up Banner
        // picture in its xxxhdpi folder.
        assertTrue(Data_holder.full_view_image_path.get(1).endsWith("/images/signage/drawable-xxxhdpi/rollup_banner.jpg"));
        ZoomageView image = full.findViewById(R.id.demoView);
        // The stand-in's pictures are 32 pixels wide; the logo and the placeholder are wider.
        // Ion fetches when its drawable is first drawn, as the host's renderer would draw it.
        waitFor(() -> {
            image.getDrawable().draw(new Canvas());
            return image.getDrawable().getIntrinsicWidth() == 32;
        });
    }

    @Test
    public void relatedStripReopensThePageOnTheTappedProduct() {
        request_a_quotes page = productPage();
        RecyclerView strip = page.findViewById(R.id.horizontal_recycler_view);
        // The related strip holds two products; position 0 is Table Flag, as the reopened page
        // shows.
        assertEquals(2, strip.getAdapter().getItemCount());
        // A RecyclerView creates its view holders only during layout, so the test waits until
        // position 0 has one.
        waitFor(() -> strip.findViewHolderForAdapterPosition(0) != null);
        strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_pro).performClick();
        // The old page finishes and a new one opens for Table Flag, instead of the page updating
        // in place.
        assertTrue(page.isFinishing());
        request_a_quotes again = follow(page, request_a_quotes.class);
        assertEquals("Table Flag", text(again, R.id.tv_product_name));
    }

    @Test
    public void quoteNeedsAQuantityThenOpensTheOrderForm() {
        request_a_quotes page = productPage();
        TextView quantity = page.findViewById(R.id.et_que);
        // A quantity of a single space counts as missing and gives the Enter Quenty toast.
        quantity.setText(" ");
        page.findViewById(R.id.requesta_quote).performClick();
        assertEquals("Enter Quenty", ShadowToast.getTextOfLatestToast());
        quantity.setText("3");
        // The second quote button, requesta_quote0, also accepts the quantity and stores it in
        // Data_holder.pro_que before OrderUs opens.
        page.findViewById(R.id.requesta_quote0).performClick();
        assertEquals("3", Data_holder.pro_que);
        follow(page, OrderUs.class);
    }

    static OrderUs orderForm() {
        request_a_quotes page = productPage();
        page.<TextView>findViewById(R.id.et_que).setText("3");
        page.findViewById(R.id.requesta_quote).performClick();
        return follow(page, OrderUs.class);
    }

    static void fill(OrderUs form, String... values) {
        int[] fields = {R.id.name, R.id.email, R.id.phone, R.id.adress, R.id.message};
        for (int i = 0; i < fields.length; i++) {
            // Fields beyond the given values are set empty, so fill(form, a, b) leaves phone,
            // address and message blank.
            form.<TextView>findViewById(fields[i]).setText(i < values.length ? values[i] : "");
        }
        form.findViewById(R.id.btn_order_now).performClick();
    }

    @Test
    public void orderFormReportsOnlyTheFirstMissingField() {
        OrderUs form = orderForm();
        String[] expected = {"Enter Your Name...", "Enter Email...", "Enter Your Number...", "Enter Your Address...", "Please Leave Message..."};
        String[] values = {" ", "a@b.example", "0300", "Main Road", "Soon"};
        // For example, with missing at 2 the first two values, the name and the email, are kept
        // and the rest are blanked, so the toast asks for the number; a null popup shows that the
        // confirmation never opened.
        for (int missing = 0; missing < expected.length; missing++) {
            String[] given = values.clone();
            // Index 0 becomes the name in every case but the first, where copyOf cuts the array to
            // length 0 anyway.
            given[0] = missing == 0 ? " " : "Ali";
            fill(form, java.util.Arrays.copyOf(given, missing));
            assertEquals(expected[missing], ShadowToast.getTextOfLatestToast());
            assertTrue(form.mPopupWindow == null);
        }
    }

    /** The shop's answer, shown once the progress dialog of the post is gone. */
    static AlertDialog answer() {
        // Posting shows a ProgressDialog first, so the helper waits until the latest alert dialog
        // is something else, which is the shop's reply.
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void orderIsConfirmedPostedAndAnswered() {
        OrderUs form = orderForm();
        assertEquals("P104", text(form, R.id.tv_title_order));
        ImageView image = form.findViewById(R.id.img_pro_oder);
        waitFor(() -> image.getDrawable() != null);

        fill(form, "Ali", "ali@mail.example", "0300", "Main Road", "Before Friday");
        View popup = form.mPopupWindow.getContentView();
        assertTrue(form.mPopupWindow.isShowing());
        assertEquals("Roll-up Banner", ((TextView) popup.findViewById(R.id.tv_product_name)).getText().toString());
        assertEquals("3", ((TextView) popup.findViewById(R.id.tv_product_quantity)).getText().toString());
        assertEquals("ali@mail.example", ((TextView) popup.findViewById(R.id.tv_user_enamil)).getText().toString());
        // The order can still go out after a cancel: a second press of the order button brings
        // back a popup whose proceed button posts it.
        popup.findViewById(R.id.btn_popup_cancle).performClick();
        assertFalse(form.mPopupWindow.isShowing());

        form.findViewById(R.id.btn_order_now).performClick();
        form.mPopupWindow.getContentView().findViewById(R.id.btn_popup_proced_oder).performClick();
        AlertDialog answer = answer();
        // The test fixes only the start of the message.
        assertTrue(shadowOf(answer).getMessage().toString().startsWith("Order successfully\nThank You"));
        answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        // Confirming the success dialog finishes the order form and starts request_a_quotes again.
        assertTrue(form.isFinishing());
        follow(form, request_a_quotes.class);
    }

    @Test
    public void anAnswerOtherThanSuccessfullyAsksToTryAgain() {
        OrderUs form = orderForm();
        // An address of only spaces still reaches the confirmation popup, and the reply to that
        // order is the failure message.
        fill(form, "Ali", "ali@mail.example", "0300", "   ", "Before Friday");
        form.mPopupWindow.getContentView().findViewById(R.id.btn_popup_proced_oder).performClick();
        assertEquals("Order failed Please try again", shadowOf(answer()).getMessage().toString());
    }

    @Test
    public void productPageSharesFromItsButtonAndItsStrip() {
        Robolectric.setupContentProvider(Shop.Media.class, "media");
        request_a_quotes page = productPage();
        page.findViewById(R.id.share).performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Roll-up Banner\n"));
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://media/"));

        RecyclerView strip = page.findViewById(R.id.horizontal_recycler_view);
        waitFor(() -> strip.findViewHolderForAdapterPosition(0) != null);
        // The strip's own share button shares Table Flag, the product at its first position, the
        // same way.
        strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_related_share).performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Table Flag\n"));
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://media/"));
    }

    @Test
    public void productPageShareOfAnImageThatFailsToLoadSaysSo() {
        Robolectric.setupContentProvider(Shop.Media.class, "media");
        request_a_quotes page = productPage();
        // A picture on a host that can't be reached, as with no network.
        Data_holder.image_path.set(Data_holder.current_postion, "https://images.store.example/store_app/images/signage/drawable-mdpi/rollup_banner.jpg");
        page.findViewById(R.id.share).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Data Not Load Check your Internet Connection ", ShadowToast.getTextOfLatestToast());
        // On failure the toast appears, the progress dialog is no longer showing, and no share
        // activity is started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void contactOnTheProductPageOpensContactUs() {
        request_a_quotes page = productPage();
        ArrayList<View> found = new ArrayList<>();
        // The Contact Us view is found by its text, not by an id, and then clicked.
        page.getWindow().getDecorView().findViewsWithText(found, "Contact Us", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Cont_us contact = follow(page, Cont_us.class);
        // Checks that Cont_us's text holds the shop's web address.
        assertTrue(text(contact, R.id.text).contains("www.shop.example"));
    }
}
