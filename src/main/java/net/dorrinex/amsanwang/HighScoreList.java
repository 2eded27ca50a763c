/*
 * Holds one ranking row: a drawable id for its icon, a player name and a score.
 */
package net.dorrinex.amsanwang;

class HighScoreList{
	int Icon;
	String Name;
	int Score;
	
	HighScoreList(int aIcon, String aName, int aScore){
		Icon = aIcon;
		Name = aName;
		Score = aScore;
	}
}
