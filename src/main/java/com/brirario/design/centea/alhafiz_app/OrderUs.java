/*
 * Lets a user order the product currently selected in Data_holder. The screen shows that product's
 * title and image and checks the contact fields in turn. It then shows a confirmation popup with
 * the product and contact details. Confirming starts Order_products, which reads the activity's
 * name, number, email, address and message fields on a worker thread and posts them with the
 * product data as a form. The reply picks the text of a final dialog whose OK button opens
 * request_a_quotes and closes this screen. Data_holder.current_postion must be a valid index into
 * the Data_holder product lists before this screen opens.
 */
package com.brirario.design.centea.alhafiz_app;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.brirario.design.centea.alhafiz_app.DataHolder.Data_holder;
import com.brirario.design.centea.alhafiz_app.Searching.Main_searching;
import com.brirario.design.centea.alhafiz_app.get_products.AsyncLoadImage;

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

public class OrderUs extends AppCompatActivity {
	Button order_now;
	/**
	 * Set only after every field passes validation, then read by Order_products on its worker
	 * thread. The popup's order button is the only path that starts the task, so these are filled
	 * before use.
	 */
	String name;
	String number;
	String email;
	String address;
	String message = null;
	PopupWindow mPopupWindow;
	CoordinatorLayout mCoordinatorLayout;
	Context mContext;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.request);
		// The layout must hold both the button and the toolbar, or the calls below fail
		// on a null view.
		order_now = findViewById(R.id.btn_order_now);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		toolbar.setTitleTextColor(Color.WHITE);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.toolbar_layout);
		collapsingToolbarLayout.setTitleEnabled(false);
		collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CustomToolbar);
		final ImageView Pro_img = findViewById(R.id.img_pro_oder);
		final TextView c_name = findViewById(R.id.name) ;
		final TextView c_num = findViewById(R.id.phone) ;
		final TextView c_email = findViewById(R.id.email) ;
		final TextView c_address = findViewById(R.id.adress) ;
		final TextView c_message = findViewById(R.id.message);
		TextView titile = findViewById(R.id.tv_title_order);
		// The title shows the product id, not its name. The same index is used for every
		// Data_holder list read below.
		titile.setText(Data_holder.product_id.get(Data_holder.current_postion));
		mCoordinatorLayout = findViewById(R.id. layout_id) ;

        /*********************
         * Load the product image in the background using an AsyncTask
         ******************************/
		if (Pro_img != null) {
			// Loads the image for the same index off the main thread, and is skipped when the
			// layout has no such view.
			new AsyncLoadImage(Pro_img).execute(Data_holder.image_path.get(Data_holder.current_postion));
		}
		// The application context is used only to get the inflater for the popup.
		mContext = getApplicationContext();
		order_now.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Fields are checked in the order name, email, number, address, message, and the
				// first empty one gets a toast and stops there. Name, email and number are
				// trimmed, so a value of only spaces counts as empty for them but not for address
				// or message.
				if (c_name.getText().toString().trim().length() == 0
						|| c_name.getText().toString().isEmpty()) {
					Toast.makeText(getApplicationContext(),
							"Enter Your Name...", Toast.LENGTH_SHORT).show();
				} else if (c_email.getText().toString().trim().length() == 0
						|| c_email.getText().toString().isEmpty()) {
					Toast.makeText(getApplicationContext(),
							"Enter Email...", Toast.LENGTH_SHORT).show();

				} else if (c_num.getText().toString().trim().length() == 0
						|| c_num.getText().toString().isEmpty()) {
					Toast.makeText(getApplicationContext(),
							"Enter Your Number...", Toast.LENGTH_SHORT).show();
				}else if(c_address.getText().toString().length()==0
						&&c_address.getText().toString().isEmpty()){
					
					Toast.makeText(getApplicationContext(), "Enter Your Address...",Toast.LENGTH_SHORT).show() ;
				}else if (c_message.getText().toString().length() == 0
						&& c_message.getText().toString().isEmpty()) {
					Toast.makeText(getApplicationContext(),
							"Please Leave Message...", Toast.LENGTH_SHORT)
							.show();

				} else {

					// Stored untrimmed, exactly as typed.
					name = c_name.getText().toString();
					number = c_num.getText().toString();
					email = c_email.getText().toString();
					address = c_address.getText().toString();
					message = c_message.getText().toString();

					LayoutInflater inflater = (LayoutInflater) OrderUs.this.mContext
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					// Inflate the custom layout/view
					View customView = inflater.inflate(
							R.layout.order_confirmation_popup, null);

						/*
						 * Initialize a new instance of popup window
						 */
					mPopupWindow = new PopupWindow(customView,
							WindowManager.LayoutParams.WRAP_CONTENT,
							WindowManager.LayoutParams.WRAP_CONTENT);
					// The popup shows the product details from Data_holder plus the entered email,
					// address and phone. Name and message are sent but not shown here.
					TextView p_id = customView.findViewById(R.id.tv_product_id);
					TextView p_name = customView.findViewById(R.id.tv_product_name);
					TextView p_cat = customView.findViewById(R.id.tv_product_cat);
					TextView p_sub_cat = customView.findViewById(R.id.tv_product_sub_cat);
					TextView p_paking = customView.findViewById(R.id.tv_product_packing);
					TextView p_code = customView.findViewById(R.id.tv_productproduct_code);
					TextView p_que = customView.findViewById(R.id.tv_product_quantity);
					TextView u_email = customView.findViewById(R.id.tv_user_enamil);
					TextView u_address = customView.findViewById(R.id.tv_user_address);
					TextView u_phone = customView.findViewById(R.id.tv_user_phone_no);

					p_id.setText(Data_holder.product_id.get(Data_holder.current_postion));
					p_name.setText(Data_holder.product_name.get(Data_holder.current_postion));
					p_cat.setText(Data_holder.cat);
					p_sub_cat.setText(Data_holder.selected_sub_cat);
					p_paking.setText(Data_holder.product_packing.get(Data_holder.current_postion));
					p_code.setText(Data_holder.product_code.get(Data_holder.current_postion));
					p_que.setText(Data_holder.pro_que);
					u_email.setText(email);
					u_address.setText(address);
					u_phone.setText(number);

						/*
						 * Set click listener to the popup window's child views
						 */
					Button btn_cancle = customView.findViewById(R.id.btn_popup_cancle);
					btn_cancle.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							mPopupWindow.dismiss();
						}
					});

					Button btn_order = customView.findViewById(R.id.btn_popup_proced_oder);
					btn_order.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// The task starts before the popup closes. Each tap builds a new task,
							// because an AsyncTask instance can run only once.
							new Order_products(OrderUs.this).execute();
							mPopupWindow.dismiss();
						}
					});
					// Centered over the coordinator layout, so that view must exist in the request
					// layout.
					mPopupWindow.showAtLocation(mCoordinatorLayout,
							Gravity.CENTER, 0, 0);

				}
				
			}
		});


	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Both handled cases still reach the superclass call after the switch.
		switch (id){
			case android.R.id.home:finish();

				break;
			case R.id.search:
				Intent intent = new Intent(OrderUs.this,Main_searching.class);
				// The no-animation flag makes the search screen appear without a transition.
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(intent);
				break;
		}

		return super.onOptionsItemSelected(item);
	}
	/**
	 * Sends the order on a worker thread. Its two dialogs are built when the task is created on
	 * the main thread, so onPreExecute and onPostExecute can show them.
	 */
	class Order_products extends AsyncTask<String, Void, String> {
		/**
		 * Stays empty unless a full reply is read, so a failed request yields an empty result.
		 */
		String result = "";
		String line;
		Context context;
		AlertDialog alertDialog = new AlertDialog.Builder(
				OrderUs.this).create();
		ProgressDialog asyncDialog = new ProgressDialog(
				OrderUs.this);

		Order_products(Context ctx) {

			context = ctx;
		}

		@Override
		protected String doInBackground(String... params) {
			HttpURLConnection httpURLConnection = null;
			try {
				URL url = new URL(
						"https://www.orders.example/app/order-us.php");// online
				httpURLConnection = (HttpURLConnection) url
						.openConnection();
				httpURLConnection.setRequestMethod("POST");
				httpURLConnection.setDoInput(true);
				httpURLConnection.setDoOutput(true);
				OutputStream outputStream = httpURLConnection
						.getOutputStream();
				BufferedWriter bufferedWriter = new BufferedWriter(
						new OutputStreamWriter(outputStream, "UTF-8"));

				// Form body of twelve key=value pairs joined by &, with each part UTF-8
				// URL-encoded. For example, the name Ali Khan becomes your_name=Ali+Khan, and an &
				// inside a message becomes %26 so it cannot split a pair.
				String post_data = URLEncoder.encode("product_name", "UTF-8")
						+ "="
						+ URLEncoder.encode(Data_holder.product_name.get(Data_holder.current_postion),
						"UTF-8")+"&"
						+URLEncoder.encode("product_id","UTF-8") +"="
						+ URLEncoder.encode(Data_holder.product_id.get(Data_holder.current_postion), "UTF-8")+"&"
						+ URLEncoder.encode("category", "UTF-8") + "="
						+ URLEncoder.encode(Data_holder.cat, "UTF-8") + "&"
						+ URLEncoder.encode("sub_category", "UTF-8") + "="
						+ URLEncoder.encode(Data_holder.selected_sub_cat, "UTF-8") + "&"
						+ URLEncoder.encode("product_packing", "UTF-8") + "="
						+ URLEncoder.encode(Data_holder.product_packing.get(Data_holder.current_postion), "UTF-8") + "&"
						+ URLEncoder.encode("product_code", "UTF-8") + "="
						+ URLEncoder.encode(Data_holder.product_code.get(Data_holder.current_postion), "UTF-8") + "&"
						+ URLEncoder.encode("quantity_icon", "UTF-8") + "="
						+ URLEncoder.encode(Data_holder.pro_que, "UTF-8") + "&"
						+ URLEncoder.encode("your_name", "UTF-8") + "="
						+ URLEncoder.encode(name, "UTF-8")+"&"
						+ URLEncoder.encode("your_email", "UTF-8") + "="
						+ URLEncoder.encode(email, "UTF-8") + "&"
						+ URLEncoder.encode("contact_no", "UTF-8") + "="
						+ URLEncoder.encode(number, "UTF-8") + "&"
						+ URLEncoder.encode("address", "UTF-8") + "="
						+ URLEncoder.encode(address, "UTF-8") + "&"
						+ URLEncoder.encode("message", "UTF-8") + "="
						+ URLEncoder.encode(message, "UTF-8");

				// The body must be fully written and the stream closed before getInputStream,
				// which completes the request and waits for the reply.
				bufferedWriter.write(post_data);
				bufferedWriter.flush();
				bufferedWriter.close();
				outputStream.close();
				InputStream inputStream = httpURLConnection
						.getInputStream();
				BufferedReader bufferedReader = new BufferedReader(
						new InputStreamReader(inputStream, "iso-8859-1"));
				StringBuilder stringBuilder = new StringBuilder();
				while ((line = bufferedReader.readLine()) != null) {
					// readLine drops line breaks, so a reply of ok and done on two lines becomes
					// okdone.
					stringBuilder.append(line);
				}
				result = stringBuilder.toString();
				bufferedReader.close();
				inputStream.close();
				httpURLConnection.disconnect();
				Log.e("result", result);
				return result;
			} catch (MalformedURLException e) {

				// Errors are only printed, and the method then returns the result as it stands,
				// empty if no reply was read.
				e.printStackTrace();
			} catch (IOException e) {

				e.printStackTrace();
			} finally {
				// Also after a failed send or read, so the connection is not left open.
				if (httpURLConnection != null) {
					httpURLConnection.disconnect();
				}
			}


			return result;

		}

		@Override
		protected void onPreExecute() {
			// The progress dialog stays up until onPostExecute dismisses it, whatever the outcome.
			asyncDialog.setMessage("Loading..........");
			asyncDialog.show();

			super.onPreExecute();

		}

		@Override
		protected void onPostExecute(String result) {
			asyncDialog.dismiss();
			alertDialog.setTitle("Information About Order");
			// Only an exact reply of successfully counts as success. Anything else, including the
			// empty result of a failed request, gets the retry text, for example Order  Please try
			// again.
			if(result.equals("successfully")) {

				alertDialog.setMessage("Order " + result + "\nThank You For Choosing Sample Trading Co. Our Sales Team Will Be In Touch With You In Less Than 24 Hrs.");
			}
			else
			{
				alertDialog.setMessage("Order " +result+" Please try again" );
			}
			alertDialog.setIcon(R.drawable.ic_check_box_black);
			// OK leads to request_a_quotes in both cases. Finishing this activity keeps Back from
			// returning to the filled-in form.
			alertDialog.setButton("OK",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface d, int which) {

							Intent intent = new Intent(OrderUs.this,
									request_a_quotes.class);

							startActivity(intent);
							OrderUs.this.finish();
						}
					});
			alertDialog.show();
		}
	}
}
