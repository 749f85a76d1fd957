/*
 * Routes a tap on a menu row to the next screen, chosen from the row's label and the shared static
 * mode string MenuActivity.menuLevel. The two fixed labels open MainActivity and set the mode.
 * Otherwise, mode "3" opens QuizActivity with the label, "chose_language" saves the label as the
 * language number and opens MainActivity, and any other mode opens SecondActivity. Each branch
 * also updates MainActivity's static default fields, and every path except the language one ends
 * with an interstitial.
 */
package app.signs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.landalio.SaudiDrivingLicenseTest.MainActivity;
import com.landalio.SaudiDrivingLicenseTest.MenuActivity;
import com.landalio.SaudiDrivingLicenseTest.QuizActivity;
import com.landalio.SaudiDrivingLicenseTest.SecondActivity;

public class ItemClickListener implements View.OnClickListener
{
	/**
	 * The item's folder string, bound by SignAdapter; it is matched without case, sent as an
	 * extra, or parsed as a number.
	 */
	public final String label;
	public final SignAdapter adapter;

	public ItemClickListener(SignAdapter adapter, String label)
	{
		this.adapter = adapter;
		this.label = label;
	}

	@Override
	public void onClick(View v)
	{

		// These two labels set the mode in static fields. Every later click branches on
		// MenuActivity.menuLevel.
		if(label.equalsIgnoreCase("All Road Signs"))
		{
			Intent i = new Intent(adapter.context, MainActivity.class);
			adapter.context.startActivity(i);
			MenuActivity.menuLevel="2";
			MainActivity.defaultSecond="2";

		} else if(label.equalsIgnoreCase("Road Signs Test Practice"))
		{
			Intent i = new Intent(adapter.context, MainActivity.class);
			adapter.context.startActivity(i);
			MenuActivity.menuLevel="3";
			MainActivity.defaultSecond="3";
		}
		else
		{
		// Mode "3" is set only by the practice label above.
		if(MenuActivity.menuLevel.equalsIgnoreCase("3"))
		{
			// quiz mode
			Intent i = new Intent(adapter.context, QuizActivity.class);
			 i.putExtra("imageFolderShowTag",label);
			MainActivity.defaultFirst = label;
			adapter.context.startActivity(i);
			MainActivity.defaultSecond="1";
		}	
		else
		{
		if(MenuActivity.menuLevel.equalsIgnoreCase("chose_language"))
		{
		// Moving to "1" sends later taps to the SecondActivity branch instead of parsing them
		// again.
		MenuActivity.menuLevel = "1";
		SharedPreferences data = adapter.context.getSharedPreferences("saveLanguageTag", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = data.edit();
		// The label must be a decimal integer here, for example "2" stores 2; otherwise parseInt
		// throws before anything is saved.
		editor.putInt("save_language_tag" , Integer.parseInt(label));
		editor.commit();
		MenuActivity.languageTag = data.getInt("save_language_tag" , 0);
		
			Intent i = new Intent(adapter.context, MainActivity.class);
			 i.putExtra("imageFolderShowTag",label);
			MainActivity.defaultFirst = label;
			adapter.context.startActivity(i);
			MainActivity.defaultSecond="1";
			// Returning here skips the interstitial below.
			return;
			
		}
		else
		{
			Intent i = new Intent(adapter.context, SecondActivity.class);
			i.putExtra("nameShowTag", label);
			MainActivity.defaultFirst = label;
			adapter.context.startActivity(i);
		}
		}
		}
			
	MenuActivity.showInterstitial();
			

		
	}
}
