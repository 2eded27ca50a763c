/*
 * Turns a list of HighScoreList entries into ListView rows: getView reuses a recycled row or
 * inflates the row layout given to the constructor, then copies the entry's icon, name and score
 * into that row's three views.
 */
package net.dorrinex.amsanwang;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each HighScoreList in the given row layout: its icon in imageScore, name in textName and
 * score in textScore.
 */
class HighScoreListAdapter extends ArrayAdapter<HighScoreList>{
	int layout;
	
	HighScoreListAdapter(Context context, int aLayout, ArrayList<HighScoreList> aItem){
		super(context, aLayout, aItem);
		layout = aLayout;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		if(convertView == null){
			// False leaves the row unattached, because the ListView adds each returned row itself.
			convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
		}
		HighScoreList hs = getItem(position);
		ImageView img = (ImageView)convertView.findViewById(R.id.imageScore);
		TextView name = (TextView)convertView.findViewById(R.id.textName);
		TextView score = (TextView)convertView.findViewById(R.id.textScore);
		img.setImageResource(hs.Icon);
		name.setText(hs.Name);
		// The score goes through String.valueOf because setText with an int would look up a string
		// resource.
		score.setText(String.valueOf(hs.Score));
		return convertView;
	}
}
