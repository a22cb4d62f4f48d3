/*
 * Fills the shared kbnewlistitem row from a JSON string with team1, team2, match_result,
 * post_title and match_time keys. Unlike the other match adapter, it never sets currentmin, so
 * that field keeps its layout default.
 */
package com.renlevan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class KBWCAdapter extends ArrayAdapter<String>{
	public KBWCAdapter(Context context, int resource, ArrayList<String> objects) {
		super(context, resource, objects);
	}
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View child =  convertView;
		String item = getItem(position);


		LayoutInflater vi = (LayoutInflater)getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call, so convertView is not reused.
		child = vi.inflate(R.layout.kbnewlistitem, null);

		try {
			JSONObject object = new JSONObject(item);
			((TextView)child.findViewById(R.id.team1)).setText(object.getString("team1"));
			((TextView)child.findViewById(R.id.team2)).setText(object.getString("team2"));

			((TextView)child.findViewById(R.id.matchresult)).setText(object.getString("match_result"));
			((TextView)child.findViewById(R.id.matchnumber)).setText(object.getString("post_title")+" "+object.getString("match_time"));
		} catch (JSONException e) {
			// Any field from the failing key onward keeps its layout text; the row is still
			// returned.
			e.printStackTrace();
		}

		return child;
	}
}
