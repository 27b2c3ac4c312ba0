package com.talritec.thebklimo;

import android.os.Handler;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * Posts requestJson as a URL-encoded "form" parameter off the UI thread, then hands the result
 * back through the handler.
 */
final class ReservationSubmitThread extends Thread {

	private final Handler handler;

	private final Runnable callback;

	final ReserveActivity activity;
	
	ReservationSubmitThread(ReserveActivity ra, final Handler h, final Runnable c) {
		activity = ra;
		handler = h;
		callback = c;
	}

	@Override
	public void run() {

		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair(
					"form", activity.requestJson.toString()));
			
			HttpClient client = new DefaultHttpClient();
			// The system property "reservation.url" points the app at another server, such as
			// the stub in stubs/.
			HttpPost post = new HttpPost(System.getProperty("reservation.url",
					"https://reservations.example/limo/json_for_reservation.php"));

			
				// UrlEncodedFormEntity encodes the JSON text so it arrives as a single form value.
				post.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			HttpResponse response = client.execute(post);
			HttpEntity entity = response.getEntity();

			// read response body
			String s = EntityUtils.toString(entity);

			// The response body is stored before the callback is posted, so the callback can read
			// it from activity.responseText.
			activity.responseText = s;
			handler.post(callback);
		} catch (Exception e) {
			// On failure, responseText holds the exception text; the screen stays open and a toast
			// tells the user that nothing was sent.
			activity.responseText = e.toString();
			handler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity.getApplicationContext(), "Reservation could not be sent. Please try again.", Toast.LENGTH_SHORT).show();
				}
			});
		}

	}

}
