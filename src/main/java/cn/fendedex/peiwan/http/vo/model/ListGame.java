package cn.fendedex.peiwan.http.vo.model;

import java.util.ArrayList;

/**
 * ArrayList of Game that adds no members; it gives a concrete class for a game list.
 */
public class ListGame extends ArrayList<Game> {
}
