/*
 * Value object for one personal-centre menu cell. The factories either set action, name and icon
 * resource, or leave all three at their defaults, 0 and null, for a blank cell. There are no
 * setters, so a cell cannot change after creation.
 */
package cn.fendedex.peiwan.widget.object;

/**
 * 个人中心菜单项
 * action: 1 我的订单, 2 服务订单, 3 成为八神/八妹(审核状态), 4 我的优惠券；空项用于补齐格子
 */
public class UserMenu {

    private int action;
    private String name;
    private int resIcon;

    public static UserMenu getInstance(int action, String name, int resIcon) {
        UserMenu menu = new UserMenu();
        menu.action = action;
        menu.name = name;
        menu.resIcon = resIcon;
        return menu;
    }

    /**
     * 空白格：没有名称和图标
     */
    public static UserMenu getInstanceEmpty() {
        return new UserMenu();
    }

    public int getAction() {
        return action;
    }

    public String getName() {
        return name;
    }

    public int getResIcon() {
        return resIcon;
    }
}
