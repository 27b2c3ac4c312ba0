/*
 * Keeps the Context passed to its constructor in a private field.
 */
package com.talritec.thebklimo.model;

import android.content.Context;

public final class ContextHolder {
	private Context context;
	
	public ContextHolder(Context c) {
		context = c;
	}
}
