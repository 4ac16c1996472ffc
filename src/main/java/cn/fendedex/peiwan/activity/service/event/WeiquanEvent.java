/*
 * Plain holder of one public int action, set and read directly.
 */
package cn.fendedex.peiwan.activity.service.event;

public class WeiquanEvent {

    public int action;
}
