/*
 * Gives a list of strings its own concrete type, keeping all ArrayList behavior.
 */
package cn.fendedex.peiwan.http.vo.param;

import java.util.ArrayList;

public class SysParam extends ArrayList<String> {
}
