/*
 * Reads user and pass from the starting intent and posts them as a URL-encoded form to LOGIN_URL
 * on a worker thread. On HTTP 200, the UI thread saves the pair in the "mysettings" preferences
 * and shows the returned HTML in a WebView placed into the layout's placeholder. Any other status
 * or any exception instead ends the activity through back() with a message. back() is also used by
 * the back button, so every way of leaving returns user, pass and a result text to the caller.
 */
package com.brivobex.brivobexMobile;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class Home extends Activity{

	static final String LOGIN_URL = "http://localhost:8080/login";

	private WebView webView;
	private String user;
	private String pass;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		user = getIntent().getStringExtra("user");
		pass = getIntent().getStringExtra("pass");
		webView = new WebView(this);
		((FrameLayout)findViewById(R.id.webViewPlaceholder)).addView(webView);

		// Android does not allow network I/O on the main thread, so the request runs here and only
		// the outcome is posted back.
		new Thread(new Runnable() {
			@Override
			public void run() {
				String page = null;
				String error = null;
				try{
					HttpURLConnection con = (HttpURLConnection) new URL(LOGIN_URL).openConnection();
					con.setRequestMethod("POST");
					con.setDoOutput(true);
					OutputStream out = con.getOutputStream();
					out.write(("user="+URLEncoder.encode(user, "UTF-8")+"&pass="+URLEncoder.encode(pass, "UTF-8")).getBytes("UTF-8"));
					out.close();
					// Every non-200 status, such as 401, is reported as a wrong login rather than
					// as a server error.
					if(con.getResponseCode()==HttpURLConnection.HTTP_OK){
						// The "\\A" delimiter makes the Scanner return the whole response body as
						// one token.
						page = new Scanner(con.getInputStream(), "UTF-8").useDelimiter("\\A").next();
					}
					else{
						error = "Kennung oder Passwort falsch!";
					}
				}catch(Exception e){
					error = "Fehler beim Anmelden! "+e.toString();
				}
				// The inner Runnable can only capture effectively final locals, so the results are
				// copied here.
				final String answer = page;
				final String result = error;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A null page means the request failed, and result then holds the message
						// to show.
						if(answer == null){
							back(result);
							return;
						}
						getSharedPreferences("mysettings", MODE_PRIVATE).edit().putString("user", user).putString("pass", pass).commit();
						webView.loadDataWithBaseURL(LOGIN_URL, answer, "text/html", "UTF-8", null);
					}
				});
			}
		}).start();
	}

	@Override
	public void onBackPressed(){
		back(getString(R.string.bitteeingeben));
	}

	private void back(String result){
		Intent data = new Intent();
		data.putExtra("user", user);
		data.putExtra("pass", pass);
		data.putExtra("result", result);
		// RESULT_OK is sent on failure too, so the caller must read the "result" extra to tell the
		// cases apart.
		setResult(RESULT_OK, data);
		finish();
	}
}
