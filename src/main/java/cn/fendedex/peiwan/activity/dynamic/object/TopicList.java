package cn.fendedex.peiwan.activity.dynamic.object;

import java.util.ArrayList;

/**
 * 话题
 */
public class TopicList extends ArrayList<Topic> {
}
