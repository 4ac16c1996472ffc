/*
 * Empty marker class with no fields; its type alone is the information it carries.
 */
package cn.fendedex.peiwan.activity.check.event;

public class FinishEvent {
	public FinishEvent() {
	}
}
