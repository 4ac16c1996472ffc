package cn.fendedex.peiwan.activity.dynamic.object;

import java.util.ArrayList;

/**
 * 好友
 */
public class FriendsList extends ArrayList<User> {
}
