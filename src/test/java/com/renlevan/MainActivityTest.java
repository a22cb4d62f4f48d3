/*
 * Robolectric tests that start MainActivity with a chosen seriesflag and check the text shown in
 * its match list, points table and World Cup list. The start helper builds the activity and stores
 * it in a shared field, so it must run before itemRow or any direct use of that field. Rows are
 * read in two ways: getChildAt for rows the list has already laid out, and row or itemRow for
 * views built straight from an adapter.
 */
package com.renlevan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Set by start and read by itemRow and by the series-one test, so each test calls start first.
	 */
	private MainActivity activity;

	private ListView start(int seriesflag, int list)
	{
		activity=Robolectric.buildActivity(MainActivity.class,new Intent().putExtra("seriesflag",seriesflag)).setup().get();
		return (ListView)activity.findViewById(list);
	}

	private static View row(ListView list, int position)
	{
		// Passing null instead of a recycled view makes the adapter inflate a new row, so
		// positions off screen can be checked without scrolling.
		return list.getAdapter().getView(position,null,list);
	}

	private View itemRow(String item, ListView list)
	{
		// Wraps one JSON string in a one-element list for a separate adapter with flag 0, so input
		// that the shipped feed lacks can be rendered as row 0.
		return new KBNewAdapter(activity,R.layout.kbnewlistitem,new ArrayList<String>(Arrays.asList(item)),0).getView(0,null,list);
	}

	private static String text(View row, int id)
	{
		return ((TextView)row.findViewById(id)).getText().toString();
	}

	@Test
	public void matchListShowsResultLiveAndUpcomingMatches()
	{
		ListView list=start(0,R.id.matchlist);
		// Position 0 is on screen once the activity is set up, so the laid-out child can be read
		// directly.
		View result=list.getChildAt(0);
		assertEquals("Final - 2019-10-19 20:00:00",text(result,R.id.matchnumber));
		assertEquals("Full Time",text(result,R.id.currentmin));
		assertEquals("Kolkatta beat Delhi (39-34)",text(result,R.id.matchresult));
		View live=row(list,1);
		assertEquals("21 - 18",text(live,R.id.currentmin));
		assertEquals("2nd Half, 5 min left",text(live,R.id.matchresult));
		View upcoming=row(list,3);
		assertEquals("Vs",text(upcoming,R.id.currentmin));
		assertEquals("NSCI Dome, Mumbai",text(upcoming,R.id.matchresult));
	}

	@Test
	public void liveMatchWithSubStatusZeroShowsStatusAlone()
	{
		assertEquals("Half Time",text(row(start(0,R.id.matchlist),2),R.id.matchresult));
	}

	@Test
	public void shortNamesBecomeUpperCaseCodesUnlessEmpty()
	{
		ListView list=start(0,R.id.matchlist);
		assertEquals("BEN",text(row(list,0),R.id.team1));
		assertEquals("UP",text(row(list,1),R.id.team2));
		View empty=row(list,3);
		assertEquals("",text(empty,R.id.team1));
		assertEquals("Mumbai",text(empty,R.id.team2));
		// The second participant has an empty short_name, so its field should stay empty while the
		// one-letter name is shown as is.
		String item="{\"participants\":[{\"short_name\":\"A\"},{\"short_name\":\"\"}],\"event_state\":\"U\"}";
		View one=itemRow(item,list);
		assertEquals("A",text(one,R.id.team1));
		assertEquals("",text(one,R.id.team2));
	}

	@Test
	public void pointsTableShowsBannerHeaderAndTeams()
	{
		ListView table=start(0,R.id.pointstable);
		assertEquals("Season 7",text(table.getChildAt(0),R.id.groupLabel));
		assertEquals("Pts",text(table.getChildAt(1),R.id.textView45));
		View team=table.getChildAt(2);
		assertEquals("DEL",text(team,R.id.textView40));
		assertEquals("15",text(team,R.id.textView42));
		assertEquals("85",text(team,R.id.textView45));
	}

	@Test
	public void pointsTableScrollsPastItsBannerToTheLastTeam()
	{
		ListView table=start(0,R.id.pointstable);
		// Scrolls half a screen at a time until the last position is visible, with at most 20
		// steps so the test cannot loop forever. Idling the main looper lets each scroll be laid
		// out before the next check.
		for(int i=0;i<20&&table.getLastVisiblePosition()<table.getCount()-1;i++)
		{
			table.scrollListBy(table.getHeight()/2);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// When the loop ends, the last child on screen is the final team row.
		View last=table.getChildAt(table.getChildCount()-1);
		assertEquals("TN",text(last,R.id.textView40));
		assertEquals("37",text(last,R.id.textView45));
	}

	@Test
	public void worldCupListShowsMatches()
	{
		View match=start(0,R.id.wclist).getChildAt(0);
		assertEquals("India",text(match,R.id.team1));
		assertEquals("Iran",text(match,R.id.team2));
		assertEquals("India won by 9 points",text(match,R.id.matchresult));
		assertEquals("Final 2016-10-22 20:00",text(match,R.id.matchnumber));
	}

	@Test
	public void seriesOneShowsEventStatusAndReadsTheOtherTableKeys()
	{
		assertEquals("Starts at 8 PM",text(row(start(1,R.id.matchlist),2),R.id.currentmin));
		// Reads the field set by start(1, ...) on the line above, so this is the series-one points
		// table.
		View team=row((ListView)activity.findViewById(R.id.pointstable),2);
		assertEquals("India",text(team,R.id.textView40));
		assertEquals("21",text(team,R.id.textView45));
	}

	@Test
	public void rowWithMissingKeyComesBackPartlyFilled()
	{
		ListView list=start(0,R.id.matchlist);
		String item="{\"participants\":[{\"short_name\":\"Bengal\"},{\"short_name\":\"Patna\"}],\"event_state\":\"U\",\"event_name\":\"Match 1\"}";
		View row=itemRow(item,list);
		assertEquals("PAT",text(row,R.id.team2));
		// This item has fewer keys than a feed row, yet the team name is still filled while the
		// match number stays empty.
		assertEquals("",text(row,R.id.matchnumber));
	}
}
