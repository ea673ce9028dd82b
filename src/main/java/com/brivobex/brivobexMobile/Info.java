/*
 * Shows a screen whose delete button asks for confirmation and then blanks the "user" and "pass"
 * entries in the "mysettings" preferences, while the okay button simply returns. Login reads those
 * same entries in its onResume, so after a deletion its fields come back empty.
 */
package com.brivobex.brivobexMobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

public class Info extends Activity implements View.OnClickListener{

	private Button delete;
	private ImageButton okay;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info);
		
		delete= findViewById(R.id.delete);
		okay = findViewById(R.id.okay);
		delete.setOnClickListener(this);
		okay.setOnClickListener(this);
		
		 // toggleSoftInput flips the keyboard's visibility, so it is only called when the input
		 // method reports it is accepting text.
		 InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		 if (imm.isAcceptingText()) {
		   imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		 } 
		
	}

	@Override
	public void onClick(View what) {
		if(what.getId()==R.id.delete){

			
			// Both dialog buttons share this listener, but only BUTTON_POSITIVE is handled, so
			// "Nein" just dismisses the dialog.
			DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			    @Override
			    public void onClick(DialogInterface dialog, int which) {
			        switch (which){
			        case DialogInterface.BUTTON_POSITIVE:
			            //Yes button clicked
			        	  SharedPreferences settings = getSharedPreferences("mysettings", MODE_PRIVATE);
			              SharedPreferences.Editor editor = settings.edit();
			              // Empty strings are stored rather than the keys being removed; Login
			              // reads with a default of "", so either way its fields end up empty.
			              editor.putString("user", "");
			              editor.putString("pass", "");
			              // commit writes the change before returning, so the values are already
			              // cleared when Login resumes.
			              editor.commit();
			              
			              
			              Toast t = Toast.makeText(Info.this, "Zugangsdaten erfolgreich gelöscht", Toast.LENGTH_SHORT);
				          t.setGravity(Gravity.CENTER, 0, 0);
				          t.show();
			              onBackPressed();
			        	break;
	
			        }
			    }
			};

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("Wollen Sie Ihre Zugangsdaten wirklich löschen?").setPositiveButton("Ja", dialogClickListener)
			    .setNegativeButton("Nein", dialogClickListener).show();
			
			
		}
		else if(what.getId()==R.id.okay){
			onBackPressed();
		}
		
	}
	
}
