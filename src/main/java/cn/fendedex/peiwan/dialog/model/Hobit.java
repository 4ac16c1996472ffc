/*
 * Holds one hobby's name and whether it is currently selected.
 */
package cn.fendedex.peiwan.dialog.model;

/**
 * 爱好类model
 *
 */
public class Hobit {
	public String name;
	public boolean isSelected;
}
