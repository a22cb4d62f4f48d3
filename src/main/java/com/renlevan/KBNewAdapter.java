/*
 * Renders each match entry, held as a JSON string in the adapter's list, into a kbnewlistitem row.
 * getView parses the string and fills the two team labels from the participants array. It then
 * picks the matchresult and currentmin texts by event_state: R, L, or anything else; the last case
 * also reads the static MainActivity.seriesflag. The matchnumber line joins event_name with
 * start_date, with each T turned into a space and the +05:30 suffix removed.
 */
package com.renlevan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KBNewAdapter  extends ArrayAdapter<String> {

	private int flaglive;
	public KBNewAdapter(Context ct,int si, ArrayList<String> arrlist, int flaglive)
	{
		super(ct,si,arrlist);
		this.flaglive=flaglive;
	}
	/**
	 * Each call inflates a fresh row and does not reuse convertView, so every row is built from
	 * its item string alone. If a JSONException occurs, it is printed and the partly filled row is
	 * still returned, keeping any text set before the failing key.
	 */
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View child =  convertView;
		String item = getItem(position);


		LayoutInflater vi = (LayoutInflater)getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		child = vi.inflate(R.layout.kbnewlistitem, null);

		try {
			JSONObject object = new JSONObject(item);
			// participants must hold at least two objects, because index 1 is read
			// unconditionally; fewer throws and skips the rest of the row.
			JSONArray participants=object.getJSONArray("participants");
			// An empty first short name shows both names as they are; otherwise each is cut to at
			// most three characters.
			if(participants.getJSONObject(0).getString("short_name").equals(""))
			{
				((TextView)child.findViewById(R.id.team1)).setText(participants.getJSONObject(0).getString("short_name"));
				((TextView)child.findViewById(R.id.team2)).setText(participants.getJSONObject(1).getString("short_name"));
			}
			else
			{
				((TextView)child.findViewById(R.id.team1)).setText(participants.getJSONObject(0).getString("short_name").substring(0,Math.min(3,participants.getJSONObject(0).getString("short_name").length())).toUpperCase());
				((TextView)child.findViewById(R.id.team2)).setText(participants.getJSONObject(1).getString("short_name").substring(0,Math.min(3,participants.getJSONObject(1).getString("short_name").length())).toUpperCase());
			}
			// State R shows event_sub_status with team names swapped for shorter ones. replaceAll
			// treats each first argument as a regex, so the dots in "Dabang Delhi K.C." and "U.P.
			// Yoddha" match any character.
			if(object.getString("event_state").equals("R"))
			{
				// shorten team names in the result text to their home region
				String result=object.getString("event_sub_status").replaceAll("U Mumba","Mumbai").replaceAll("Jaipur Pink Panthers", "Jaipur").replaceAll("Bengaluru Bulls", "Bengaluru").replaceAll("Bengal Warriors", "Kolkatta").replaceAll("Telugu Titans","Hyderabad").replaceAll("Dabang Delhi K.C.", "Delhi").replaceAll("Puneri Paltan", "Pune").replaceAll("Patna Pirates", "Patna").replaceAll("Gujarat Fortunegiants", "Gujarat").replaceAll("Haryana Steelers", "Haryana").replaceAll("Tamil Thalaivas", "Tamil Nadu").replaceAll("U.P. Yoddha", "Uttar Pradesh");
				((TextView)child.findViewById(R.id.matchresult)).setText(result);

				((TextView)child.findViewById(R.id.currentmin)).setText(object.getString("event_status"));
			}
			else if(object.getString("event_state").equals("L"))
			{
				// A sub-status of "0" shows the status alone; any other value is appended, so
				// status S with sub-status 5 gives "S, 5 min left". currentmin then shows both
				// participants' value fields as "a - b".
				if(object.getString("event_sub_status").equals("0"))
				{
					((TextView)child.findViewById(R.id.matchresult)).setText(object.getString("event_status"));
				}
				else
				{
					((TextView)child.findViewById(R.id.matchresult)).setText(object.getString("event_status")+", "+object.getString("event_sub_status")+" min left");
				}


				((TextView)child.findViewById(R.id.currentmin)).setText(participants.getJSONObject(0).getString("value")+" - "+participants.getJSONObject(1).getString("value"));
			}
			else
			{
				((TextView)child.findViewById(R.id.matchresult)).setText(object.getString("venue_name"));
				// With seriesflag 0 the centre reads "Vs"; any other value shows event_status
				// instead.
				if(MainActivity.seriesflag==0) {
					((TextView) child.findViewById(R.id.currentmin)).setText("Vs");
				} else {
					((TextView) child.findViewById(R.id.currentmin)).setText(object.getString("event_status"));
				}
			}

			((TextView)child.findViewById(R.id.matchnumber)).setText(object.getString("event_name")+" - "+object.getString("start_date").replaceAll("T"," ").replaceAll("\\+05:30",""));


		} catch (JSONException e) {
			e.printStackTrace();
		}

		return child;
	}
}
