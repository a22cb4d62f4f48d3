package com.renlevan;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: runs MainActivity under Robolectric and prints, list by list, the text of
 * every row. `mvn -q test -Dtest=Launch -Dseriesflag=1` passes seriesflag on as the Intent extra.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start()
	{
		// A missing property gives 0. A non-numeric value throws NumberFormatException before the
		// activity starts.
		Intent intent=new Intent().putExtra("seriesflag",Integer.parseInt(System.getProperty("seriesflag","0")));
		MainActivity activity=Robolectric.buildActivity(MainActivity.class,intent).setup().get();
		int[] lists={R.id.matchlist,R.id.pointstable,R.id.wclist};
		for(int id:lists)
		{
			ListView list=(ListView)activity.findViewById(id);
			System.out.println("== "+activity.getResources().getResourceEntryName(id));
			// A null convertView makes every row be built fresh, including rows that are off
			// screen.
			for(int i=0;i<list.getCount();i++)
				System.out.println(text(list.getAdapter().getView(i,null,list)));
		}
	}

	/**
	 * Depth-first: a TextView gives its text, and a group joins its children in order with " | ".
	 */
	private static String text(View view)
	{
		if(view instanceof TextView)
			return ((TextView)view).getText().toString();
		String line=text(((ViewGroup)view).getChildAt(0));
		for(int i=1;i<((ViewGroup)view).getChildCount();i++)
			line+=" | "+text(((ViewGroup)view).getChildAt(i));
		return line;
	}
}
