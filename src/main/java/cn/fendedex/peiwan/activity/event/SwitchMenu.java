/*
 * Carries the menu value given to its constructor in the tabMenu field.
 */
package cn.fendedex.peiwan.activity.event;

public class SwitchMenu { //切换主页图标
    public int tabMenu;

    public SwitchMenu(int menu) {
        this.tabMenu = menu;
    }
}
