/*
 * Adds a private int listType to GetListParam; it can only be set, and it stays 0 until set.
 */
package cn.fendedex.peiwan.http.vo.param;

public class GetOrderSellerListParam extends GetListParam {
    private int listType;

    public void setListType(int listType) {
        this.listType = listType;
    }
}
