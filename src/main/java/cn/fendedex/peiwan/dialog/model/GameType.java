/*
 * Holds one game-type choice as an id and label fixed at construction, with no way to change them
 * afterwards.
 */
package cn.fendedex.peiwan.dialog.model;

/**
 * 游戏类型选项：1 陪玩, 2 八神
 */
public class GameType {

    private int id;
    private String name;

    public GameType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
