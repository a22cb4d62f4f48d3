/*
 * Builds a points table from an array of JSON strings. Position 0 is a banner labelled Season 7,
 * position 1 is a header row of column titles, and every later position is a team row. Two view
 * types keep the banner layout apart from table rows, so recycled views match their position. The
 * flag given to the constructor chooses between two key sets that feed the same six columns.
 */
package com.renlevan;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class KBPTAdapter extends ArrayAdapter<String> {

	Context mContext;
	int layoutResourceId;
	/**
	 * Kept alongside the superclass copy so getView can index entries directly; entries 0 and 1
	 * are never parsed.
	 */
	String data[] = null;
	int flag=0;
	public KBPTAdapter(Context mContext, int layoutResourceId, String[] data, int flag) {
		super(mContext, layoutResourceId, data);

		this.layoutResourceId = layoutResourceId;
		this.mContext = mContext;
		this.data = data;
		this.flag=flag;
	}

	@Override
	public int getViewTypeCount() {
		// One type for the bannerpt layout and one for kbtlist, which the header and team rows
		// share.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Only position 0 is type 0, so a banner view is never handed to a table position or the
		// reverse.
		return position == 0 ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// Only fresh rows pick a layout by position; getItemViewType keeps a recycled banner view
		// for the banner, so later positions always get a kbtlist row.
		if (row == null) {
			// The cast requires the context to be an Activity; any other Context throws
			// ClassCastException here.
			LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
			if (position == 0) {
				row = inflater.inflate(R.layout.bannerpt, parent, false);
			} else {
				row = inflater.inflate(R.layout.kbtlist, parent, false);
			}
		}

		if (position == 0) {
			TextView textView = (TextView) row.findViewById(R.id.groupLabel);
			textView.setText("Season 7");
		} else if (position == 1) {
			TextView textView4 = (TextView) row.findViewById(R.id.textView40);
			textView4.setText("Team");
			TextView textView5 = (TextView) row.findViewById(R.id.textView41);
			textView5.setText("Play");
			TextView textView6 = (TextView) row.findViewById(R.id.textView42);
			textView6.setText("Won");
			TextView textView7 = (TextView) row.findViewById(R.id.textView43);
			textView7.setText("Lost");
			TextView textView8 = (TextView) row.findViewById(R.id.textView44);
			textView8.setText("Tied");
			TextView textView9 = (TextView) row.findViewById(R.id.textView45);
			textView9.setText("Pts");
		} else {
			// A recycled kbtlist row may still hold header titles or another team's numbers.
			// Clearing all six fields first means a parse failure leaves blanks rather than stale
			// text.
			for (int id : new int[] {R.id.textView40, R.id.textView41, R.id.textView42, R.id.textView43, R.id.textView44, R.id.textView45})
				((TextView) row.findViewById(id)).setText("");

			try {
				// getString throws JSONException when a key is absent, which stops filling at that
				// column.
				JSONObject objectItem = new JSONObject(data[position]);
				// Flag 0 reads lower-case keys such as team_short_name and points; any other value
				// reads post_title and capitalised keys such as Played and Points.
				if(flag==0)
				{
					TextView textView1 = (TextView) row.findViewById(R.id.textView40);
					textView1.setText(objectItem.getString("team_short_name"));
					TextView textView2 = (TextView) row.findViewById(R.id.textView41);
					textView2.setText(objectItem.getString("played"));
					TextView textView3 = (TextView) row.findViewById(R.id.textView42);
					textView3.setText(objectItem.getString("wins"));
					TextView textView4 = (TextView) row.findViewById(R.id.textView43);
					textView4.setText(objectItem.getString("lost"));
					TextView textView5 = (TextView) row.findViewById(R.id.textView44);
					textView5.setText(objectItem.getString("tied"));
					TextView textView6 = (TextView) row.findViewById(R.id.textView45);
					textView6.setText(objectItem.getString("points"));
				}
				else
				{
					TextView textView1 = (TextView) row.findViewById(R.id.textView40);
					textView1.setText(objectItem.getString("post_title"));
					TextView textView2 = (TextView) row.findViewById(R.id.textView41);
					textView2.setText(objectItem.getString("Played"));
					TextView textView3 = (TextView) row.findViewById(R.id.textView42);
					textView3.setText(objectItem.getString("Won"));
					TextView textView4 = (TextView) row.findViewById(R.id.textView43);
					textView4.setText(objectItem.getString("Loss"));
					TextView textView5 = (TextView) row.findViewById(R.id.textView44);
					textView5.setText(objectItem.getString("Tie"));
					TextView textView6 = (TextView) row.findViewById(R.id.textView45);
					textView6.setText(objectItem.getString("Points"));
				}
			} catch (JSONException e) {
				// A parse failure leaves the failing key's field and those after it blank.
				e.printStackTrace();
			}
		}

		return row;
	}

}
