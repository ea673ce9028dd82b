/*
 * Robolectric tests of the sign-in flow. They check Login's field validation, run Home against a
 * local HTTP server, and check Info's confirmed deletion of stored credentials. The server is
 * started once for the class; JUnit builds a new instance per test, so each test gets a fresh
 * Login from the field initialisers. Home's request runs on a real thread, so signIn polls the
 * main looper until Home shows a page or finishes. Tests pass data between activities by hand: the
 * intent Login starts is used to build Home or Info, and Home's result is fed back to Login.
 */
package com.brivobex.brivobexMobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stubs.Server;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * setup() drives the activity through create, start and resume, so the views below already
	 * exist.
	 */
	private final ActivityController<Login> controller = Robolectric.buildActivity(Login.class).setup();
	private final Login login = controller.get();
	private final EditText user = login.findViewById(R.id.user);
	private final EditText pass = login.findViewById(R.id.pass);
	private final TextView warnung = login.findViewById(R.id.warnung);
	private final SharedPreferences settings = login.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
	private Home home;
	private ShadowWebView web;

	/**
	 * Runs once before all tests. Server.main returns right after starting, so the server keeps
	 * serving on its own threads.
	 */
	@BeforeClass
	public static void startService() throws Exception {
		Server.main(new String[0]);
	}

	/**
	 * Returns the next intent Login started, or null when validation stopped the click from
	 * starting anything.
	 */
	private Intent submit(String kennung, String passwort) {
		user.setText(kennung);
		pass.setText(passwort);
		login.findViewById(R.id.angry_btn).performClick();
		return shadowOf(login).getNextStartedActivity();
	}

	private void signIn(String kennung, String passwort) throws Exception {
		// The intent Login built for Home carries the typed user and pass into Home's onCreate.
		home = Robolectric.buildActivity(Home.class, submit(kennung, passwort)).setup().get();
		web = shadowOf((WebView) ((FrameLayout) home.findViewById(R.id.webViewPlaceholder)).getChildAt(0));
		// Waits at most 200 × 50 ms = 10 s. Each pass idles the main looper so Home's
		// runOnUiThread task can run. The loop stops once Home is finishing (a failure) or the
		// WebView has received data (a success).
		for (int i = 0; i < 200 && !home.isFinishing() && web.getLastLoadDataWithBaseURL() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private void backAtLogin() {
		// Delivers Home's result code and intent to Login as if Home had been started for a
		// result.
		shadowOf(login).receiveResult(home.getIntent(), shadowOf(home).getResultCode(), shadowOf(home).getResultIntent());
	}

	private void answer(Info info, int button) {
		info.findViewById(R.id.delete).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Wollen Sie Ihre Zugangsdaten wirklich löschen?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(button).performClick();
		// Idling lets the dialog's click handlers and anything they post run before the caller
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void loginChecksTheFieldsBeforeStartingHome() {
		submit("", "rose42");
		assertEquals("Bitte geben Sie Ihre Kennung an!", warnung.getText().toString());
		assertEquals(Color.RED, warnung.getCurrentTextColor());
		submit("anna", "");
		assertEquals("Bitte geben Sie Ihr Passwort an!", warnung.getText().toString());
		assertEquals(Color.RED, warnung.getCurrentTextColor());
		assertEquals(Home.class.getName(), submit("anna", "rose42").getComponent().getClassName());
	}

	@Test
	public void homeSavesAListedPairAndShowsThePageThenBackGivesThePrompt() throws Exception {
		signIn("bernd", "tulpe7");
		assertEquals("bernd", settings.getString("user", null));
		assertEquals("tulpe7", settings.getString("pass", null));
		assertTrue(web.getLastLoadDataWithBaseURL().data.contains("Willkommen, bernd!"));

		// Pressing back calls back() with the prompt string, which Login shows in a colour other
		// than red.
		home.onBackPressed();
		backAtLogin();
		assertEquals("Geben Sie bitte die Zugangsdaten ein.", warnung.getText().toString());
		assertNotEquals(Color.RED, warnung.getCurrentTextColor());
	}

	@Test
	public void homeSendsAnUnlistedPairBackWithARedError() throws Exception {
		signIn("bernd", "rose42");
		backAtLogin();
		assertEquals("Kennung oder Passwort falsch!", warnung.getText().toString());
		assertEquals(Color.RED, warnung.getCurrentTextColor());
		// A rejected pair must not be written to the preferences.
		assertEquals("", settings.getString("user", ""));
	}

	@Test
	public void infoOkayGoesBack() {
		Info info = Robolectric.buildActivity(Info.class).setup().get();
		info.findViewById(R.id.okay).performClick();
		assertTrue(info.isFinishing());
	}

	@Test
	public void infoDeletesTheCredentialsThatLoginFillsInOnlyAfterJa() {
		settings.edit().putString("user", "anna").putString("pass", "rose42").commit();
		// The assertions show that Login fills the fields from the preferences when it resumes.
		controller.pause().resume();
		assertEquals("anna", user.getText().toString());
		assertEquals("rose42", pass.getText().toString());

		login.findViewById(R.id.info).performClick();
		Intent started = shadowOf(login).getNextStartedActivity();
		assertEquals(Info.class.getName(), started.getComponent().getClassName());
		Info info = Robolectric.buildActivity(Info.class, started).setup().get();
		// Declining must keep the stored password and leave Info open.
		answer(info, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("rose42", settings.getString("pass", null));
		assertFalse(info.isFinishing());
		answer(info, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Zugangsdaten erfolgreich gelöscht", ShadowToast.getTextOfLatestToast());
		assertTrue(info.isFinishing());
		// After a confirmed deletion, resuming Login leaves both fields empty.
		controller.pause().resume();
		assertEquals("", user.getText().toString());
		assertEquals("", pass.getText().toString());
	}
}
