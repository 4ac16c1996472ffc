/*
 * Holds one row of a mixed list as an int type, an untyped data object and flags, all set and read
 * through plain accessors with no checks. A wrong pairing of type and data only shows up when a
 * holder casts data.
 */
package cn.fendedex.peiwan.activity;

/**
 * 多类型RecyclerView的行数据：type决定ViewHolder，data由对应的ViewHolder强转
 * pos为下标或uid；last 最后一行(不显示分隔线)；editing 编辑状态；showShare 显示分享
 */
public class DataItem {

    private int type; // 行类型
    /**
     * Stays null until setData is called. A holder that casts it must get the class its type
     * expects, or the cast throws ClassCastException.
     */
    private Object data; // 行数据
    /**
     * A long, so the same field can carry either a list index or a uid. It defaults to 0.
     */
    private long pos;
    private boolean last;
    private boolean editing;
    private boolean showShare;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public long getPos() {
        return pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public boolean isShowShare() {
        return showShare;
    }

    public void setShowShare(boolean showShare) {
        this.showShare = showShare;
    }
}
