package com.renlevan;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts the app: reads the shipped feed of the series that the Intent's "seriesflag" extra picks
 * and fills the match list, the points table and the World Cup list from it.
 */
public class MainActivity extends Activity {

	/**
	 * Overwritten on every onCreate from the Intent extra. Any value other than 0 selects series1.
	 */
	public static int seriesflag=0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		seriesflag=getIntent().getIntExtra("seriesflag",0);

		try {
			// The "\\A" delimiter makes the whole resource one token, so next() returns the full
			// file.
			JSONObject feed=new JSONObject(new Scanner(getResources().openRawResource(seriesflag==0?R.raw.series0:R.raw.series1),"UTF-8").useDelimiter("\\A").next());
			// rows 0 and 1 of the points table are the banner and the header
			ArrayList<String> table=items(feed.getJSONArray("points"));
			// Inserting at index 0 twice keeps the team order, so the first team lands at position
			// 2.
			table.add(0,"");
			table.add(0,"");

			((ListView)findViewById(R.id.matchlist)).setAdapter(new KBNewAdapter(this,R.layout.kbnewlistitem,items(feed.getJSONArray("matches")),0));
			((ListView)findViewById(R.id.pointstable)).setAdapter(new KBPTAdapter(this,R.layout.kbtlist,table.toArray(new String[0]),seriesflag));
			((ListView)findViewById(R.id.wclist)).setAdapter(new KBWCAdapter(this,R.layout.kbnewlistitem,items(feed.getJSONArray("worldcup"))));
		} catch (JSONException e) {
			// A feed missing "points", "matches" or "worldcup" stops onCreate instead of showing
			// empty lists.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Each element is stored through getString, so objects are kept as their JSON text. An empty
	 * array gives an empty list.
	 */
	private static ArrayList<String> items(JSONArray array) throws JSONException
	{
		ArrayList<String> list=new ArrayList<String>();
		for(int i=0;i<array.length();i++)
			list.add(array.getString(i));
		return list;
	}
}
