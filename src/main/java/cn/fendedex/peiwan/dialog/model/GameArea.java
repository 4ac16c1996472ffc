/*
 * Holds one game server's name and whether it is currently selected.
 */
package cn.fendedex.peiwan.dialog.model;

/**
 * 游戏服model
 * 
 */
public class GameArea {
	public String areaName;//服名
	public boolean isSelected;
}
