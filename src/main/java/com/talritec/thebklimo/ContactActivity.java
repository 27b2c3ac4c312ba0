/*
 * Contact screen whose two buttons hand their clicks to separate listener objects holding this
 * activity: ContactCallListener places a phone call and ContactEmailListener handles the email
 * button.
 */
package com.talritec.thebklimo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

public class ContactActivity extends Activity{

	Button callButton;
	Button emailButton;
	
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contacts);
		
		callButton = (Button)findViewById(R.id.btnContactCall);
		callButton.setOnClickListener(new ContactCallListener(this));
		
		emailButton = (Button)findViewById(R.id.btnContactEmail);
		emailButton.setOnClickListener(new ContactEmailListener(this));
	}

}
