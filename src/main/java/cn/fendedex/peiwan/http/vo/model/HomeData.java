/*
 * One row of a list whose kind is chosen by viewType: a game or a comment. Because data is an
 * untyped Object, readers must cast it according to viewType. isLastOne and showMoreBtn are layout
 * flags, each applying to one of those two kinds.
 */
package cn.fendedex.peiwan.http.vo.model;

/**
 * 陪玩装修数据
 *
 */
public class HomeData {
    public int viewType;// 0 游戏 1点评
    /**
     * Nothing in this class ties the object's type to viewType; a mismatch shows up only as a
     * failed cast in the reader.
     */
    public Object data;
    /**
     * Both flags are package-private and default to false until set.
     */
    boolean isLastOne;//针对点评 是否是最后一项
    boolean showMoreBtn; //针对游戏 是否显示查看更多

    public int commentCount;

    public long uid;
    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public boolean isLastOne() {
        return isLastOne;
    }

    public void setLastOne(boolean lastOne) {
        isLastOne = lastOne;
    }

    public boolean isShowMoreBtn() {
        return showMoreBtn;
    }

    public void setShowMoreBtn(boolean showMoreBtn) {
        this.showMoreBtn = showMoreBtn;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
