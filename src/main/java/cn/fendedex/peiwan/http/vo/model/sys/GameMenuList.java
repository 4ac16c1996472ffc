/*
 * Gives a list of GameMenu its own concrete type, which keeps the element type readable at runtime
 * through its generic superclass.
 */
package cn.fendedex.peiwan.http.vo.model.sys;

import java.util.ArrayList;

public class GameMenuList extends ArrayList<GameMenu> {
}
