/*
 * Keeps app-wide state in public static fields so that screens can pass product, category, search
 * and image data to each other without putting it in intents. Nothing here is synchronized or
 * saved: every thread sees the same objects, and they live only as long as the process, so a
 * recreated process starts with empty lists and the initial scalar values again. Full_image_view
 * reads full_view_image_path at index current_postion, so that list must be filled and the index
 * set before that screen opens.
 */
package com.brirario.design.centea.alhafiz_app.DataHolder;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class Data_holder {





 /**
  * Each field is the shared list object itself, so whoever fills it and whoever reads it work on
  * the same instance, and entries stay until someone clears them.
  */
 public static ArrayList<String> baner_list = new ArrayList<>();
 public static ArrayList<Bitmap> imge_bitmap = new ArrayList<>();
 public static ArrayList<String> sub_cat_name_list = new ArrayList<>();
 public static ArrayList<String> sub_cat_id_list = new ArrayList<>();
 /**
  * Starts at "1" rather than null, so a read before any screen assigns it gives the first entry of
  * the id array below.
  */
 public static String sub_cat_id = "1";
 /**
  * Stays null until assigned, as do pro_que and density, so calling a String method on any of them
  * before that throws NullPointerException.
  */
 public static String selected_sub_cat;
 public static String pro_que;
 /**
  * A Bitmap held in a static field stays in memory for the rest of the process unless it is set
  * back to null.
  */
 public static Bitmap myLogo = null;
 public static String cat = "";
 public static String density;
 /**
  * Plain int state starting at 0; being static, a value left by one screen is still there when the
  * next screen reads it.
  */
 public static int loop_counert = 0;
 public static int hl_flag = 0;
 /**
  * Both arrays have 11 entries, and the ids are the strings "1" to "11", so they are matched as
  * text, not as numbers.
  */
 public static String[] id = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"};
 public static String[] serviser_name = {"Signage Center", "Copy Center", "Binding Center", "Customized Gift Items"
         , "Readymade Gift Items", "CNC Cutting Solutions", "Embroidery Services", "Promotional Services"
         , "Featured Services", "Branding Services", "Branding Services"};
 /**
  * Nothing ties these lists to a common length, so any code that reads them by a shared index must
  * add to each of them together.
  */
 public static ArrayList<String> product_name = new ArrayList<>();
 public static ArrayList<String> product_id = new ArrayList<>();
 public static ArrayList<String> product_packing = new ArrayList<>();
 public static ArrayList<String> availability = new ArrayList<>();
 public static ArrayList<String> pro_rs = new ArrayList<>();
 public static ArrayList<String> product_code = new ArrayList<>();
 public static ArrayList<String> image_path = new ArrayList<>();
 public static ArrayList<String> product_description = new ArrayList<>();
 public static ArrayList<String> product_category = new ArrayList<>();
 public static ArrayList<String> product_sub_category = new ArrayList<>();
 public static ArrayList<String> full_view_imge = new ArrayList<>();
 public static ArrayList<String> full_view_image_path = new ArrayList<>();
 /**
  * Index into full_view_image_path, used by Full_image_view. It must lie between 0 and the list
  * size minus 1 when that screen opens, or get throws IndexOutOfBoundsException; with three paths,
  * only 0, 1 and 2 are valid.
  */
 public static int current_postion = 0;
 /**
  * A second set with the same columns, each name ending in s, plus its own position counter; these
  * are separate objects, so filling one set leaves the other unchanged.
  */
 public static ArrayList<String> product_names = new ArrayList<>();
 public static ArrayList<String> product_ids = new ArrayList<>();
 public static ArrayList<String> product_packings = new ArrayList<>();
 public static ArrayList<String> availabilitys = new ArrayList<>();
 public static ArrayList<String> pro_rss = new ArrayList<>();
 public static ArrayList<String> product_codes = new ArrayList<>();
 public static ArrayList<String> image_paths = new ArrayList<>();
 public static ArrayList<String> product_descriptions = new ArrayList<>();
 public static ArrayList<String> product_categorys = new ArrayList<>();
 public static ArrayList<String> product_sub_categorys = new ArrayList<>();
 public static ArrayList<String> full_view_imges = new ArrayList<>();
 public static ArrayList<String> full_view_image_paths = new ArrayList<>();
 public static int current_postions = 0;


 /**
  * Subcategory names for four services, each empty until some screen fills it.
  */
 public static ArrayList<String> Signage_sub_cat_name = new ArrayList<>();
 public static ArrayList<String> Copy_Center_sub_cat_name = new ArrayList<>();
 public static ArrayList<String> Rady_gift_items_sub_cat_name = new ArrayList<>();
 public static ArrayList<String> Binding_Center_sub_cat_name = new ArrayList<>();




 /**
  * Signage, gift item, copy and binding products each get the same nine columns, kept apart so
  * that loading one service does not overwrite another.
  */
 public static ArrayList<String> Signage_product_cat = new ArrayList<>();
 public static ArrayList<String> Signage_product_sub_cat = new ArrayList<>();
 public static ArrayList<String> Signage_product_name = new ArrayList<>();
 public static ArrayList<String> Signage_product_id = new ArrayList<>();
 public static ArrayList<String> Signage_product_packing = new ArrayList<>();
 public static ArrayList<String> Signage_availability = new ArrayList<>();
 public static ArrayList<String> Signage_pro_rs = new ArrayList<>();
 public static ArrayList<String> Signage_product_code = new ArrayList<>();
 public static ArrayList<String> Signage_image_path = new ArrayList<>();



 public static ArrayList<String> gifts_items_product_cat = new ArrayList<>();
 public static ArrayList<String> gifts_items_product_sub_cat = new ArrayList<>();
 public static ArrayList<String> gifts_items_product_name = new ArrayList<>();
 public static ArrayList<String> gifts_items_product_id = new ArrayList<>();
 public static ArrayList<String> gifts_items_product_packing = new ArrayList<>();
 public static ArrayList<String> gifts_items_availability = new ArrayList<>();
 public static ArrayList<String> gifts_items_pro_rs = new ArrayList<>();
 public static ArrayList<String> gifts_items_product_code = new ArrayList<>();
 public static ArrayList<String> gifts_items_image_path = new ArrayList<>();


 public static ArrayList<String> copy_product_cat = new ArrayList<>();
 public static ArrayList<String> copy_product_sub_cat = new ArrayList<>();
 public static ArrayList<String> copy_product_name = new ArrayList<>();
 public static ArrayList<String> copy_product_id = new ArrayList<>();
 public static ArrayList<String> copy_product_packing = new ArrayList<>();
 public static ArrayList<String> copy_availability = new ArrayList<>();
 public static ArrayList<String> copy_pro_rs = new ArrayList<>();
 public static ArrayList<String> copy_product_code = new ArrayList<>();
 public static ArrayList<String> copy_image_path = new ArrayList<>();


 public static ArrayList<String> binding_product_cat = new ArrayList<>();
 public static ArrayList<String> binding_product_sub_cat = new ArrayList<>();
 public static ArrayList<String> binding_product_name = new ArrayList<>();
 public static ArrayList<String> binding_product_id = new ArrayList<>();
 public static ArrayList<String> binding_product_packing = new ArrayList<>();
 public static ArrayList<String> binding_availability = new ArrayList<>();
 public static ArrayList<String> binding_pro_rs = new ArrayList<>();
 public static ArrayList<String> binding_product_code = new ArrayList<>();
 public static ArrayList<String> binding_image_path = new ArrayList<>();



 /**
  * Search results keep only five columns: id, subcategory, category, name and image path.
  */
 public static ArrayList<String> search_product_id = new ArrayList<>();
 public static ArrayList<String> search_product_sub_category = new ArrayList<>();
 public static ArrayList<String> search_product_category = new ArrayList<>();
 public static ArrayList<String> search_product_name = new ArrayList<>();
 public static ArrayList<String> search_image_path = new ArrayList<>();


 /**
  * Five more columns with the hl prefix; the int hl_flag above is kept separately from these
  * lists.
  */
 public static ArrayList<String> hl_cat= new ArrayList<>();
 public static ArrayList<String> hl_sub_cat= new ArrayList<>();
 public static ArrayList<String> hl_product_id= new ArrayList<>();
 public static ArrayList<String> hl_product_name= new ArrayList<>();
 public static ArrayList<String> hl_image_path= new ArrayList<>();



}
