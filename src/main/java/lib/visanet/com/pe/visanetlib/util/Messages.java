/*
 * Static helpers that show either a titled alert with a single OK button and an icon, or a long
 * toast.
 */
package lib.visanet.com.pe.visanetlib.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

public class Messages {
	
	public Messages(){
		
	}
	
	 public static void AlertOK(Activity activity, String title, String message,
			 				int imageIcon){
		 
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);

			builder.setTitle(title);
			builder.setMessage(message);
			
			// A null listener means tapping OK only dismisses the dialog; imageIcon is a drawable
			// resource id.
			builder.setNeutralButton("OK", null);
			builder.setIcon(imageIcon);
			builder.show(); 
			
	 }
	 
	 
		/**
		 * An Activity argument selects this overload as the more specific one; both overloads do
		 * the same thing.
		 */
		public static void Toast(Activity activity,String message){
			Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
		}

		public static void Toast(Context context,String message){
			Toast.makeText(context, message, Toast.LENGTH_LONG).show();
		}




}
