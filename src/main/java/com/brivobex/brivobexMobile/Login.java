/*
 * Checks that both fields are filled, passes them to Home with request code 1, and shows the
 * message Home sends back in the warning text. Each time the screen becomes visible, onResume
 * refills the fields from the "mysettings" preferences that Info can clear.
 */
package com.brivobex.brivobexMobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

public class Login extends Activity implements View.OnClickListener{

	private Button loginbutton;
	private EditText user;
	private EditText pass;
	private TextView warnung;
	private ImageButton infoButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        
        loginbutton=findViewById(R.id.angry_btn);
        user=findViewById(R.id.user);
        pass=findViewById(R.id.pass);
        warnung=findViewById(R.id.warnung);
        infoButton=findViewById(R.id.info);
        loginbutton.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        
        
    }

	@Override
	public void onClick(View what) {
		// The user field is checked before the password field, so only the first empty field gets
		// the warning, the focus and the keyboard.
		if(what.getId()==R.id.angry_btn){
			
			if(user.getText().toString().equals("")){
				warnung.setText("Bitte geben Sie Ihre Kennung an!");
				warnung.setTextColor(Color.RED);
				// The field is made focusable in touch mode so that requestFocus can succeed and
				// the keyboard attaches to it.
				user.setFocusableInTouchMode(true);
				user.requestFocus();
				InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMethodManager.showSoftInput(user, InputMethodManager.SHOW_IMPLICIT);
			}
			else if(pass.getText().toString().equals("")){
				warnung.setText("Bitte geben Sie Ihr Passwort an!");
				warnung.setTextColor(Color.RED);
				pass.setFocusableInTouchMode(true);
				pass.requestFocus();
				InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMethodManager.showSoftInput(pass, InputMethodManager.SHOW_IMPLICIT);
			}
			else{
				// The colour is reset to black here, because a result message matching the prefix
				// checked in onActivityResult keeps whatever colour is already set.
				warnung.setTextColor(Color.BLACK);
				Intent login=new Intent(this,Home.class);
				login.putExtra("user", user.getText().toString());
				login.putExtra("pass", pass.getText().toString());
				// Request code 1 is the only code onActivityResult handles.
				startActivityForResult(login,1);
			}
		
		}
		else if(what.getId()==R.id.info){
			startActivity(new Intent(this,Info.class));
		}
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		// The fields are cleared first, so if reading the preferences throws they stay empty
		// instead of keeping earlier input.
		user.setText("");
		pass.setText("");
		try{
			SharedPreferences settings = getSharedPreferences("mysettings",MODE_PRIVATE);
			user.setText(settings.getString("user", ""));
			pass.setText(settings.getString("pass", ""));
		}catch(Exception e){
			Toast.makeText(Login.this, "Fehler beim lesen! "+e.toString(), Toast.LENGTH_LONG).show();
			}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {


	    // The platform calls this just before onResume, so the fields set here are then replaced
	    // from preferences; only the warning text persists.
	    if (requestCode == 1) {
	             
	             
	    	 if (resultCode == RESULT_OK) {      
	    		 
	    		 try{
	    			 	user.setText(data.getStringExtra("user"));
	    			 	pass.setText(data.getStringExtra("pass"));
	    		 }
	    		 catch(Exception e){}
	    		 
	                String result=data.getStringExtra("result");
	                warnung.setText(result);
	                // Any result not starting with this prefix turns red; a result such as "Geben
	                // Sie bitte die Zugangsdaten …" stays black.
	                if(!result.startsWith("Geben Sie bitte die Zu")){
	                	warnung.setTextColor(Color.RED);
	                }
	             }
	    }
	}

    
}
