/*
 * Fieldless marker type; a receiver can act on its class alone.
 */
package cn.fendedex.peiwan.activity.event;

public class AttentionEvent { //关注成功事件
}
