/*
 * Gives a list of Discount its own concrete type, which keeps the element type readable at runtime
 * through its generic superclass.
 */
package cn.fendedex.peiwan.http.vo.model.user;

import java.util.ArrayList;

public class ListDiscount extends ArrayList<Discount> {
}
