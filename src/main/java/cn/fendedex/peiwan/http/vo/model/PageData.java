/*
 * One row of the companion page list. viewType decides which of the other fields is meaningful: a
 * single Game or Comment, the whole GodPageModel, a game list, ratings or a comment list. The four
 * ratings are separate ints with no link to pageModel, so setting one here does not update the
 * other. Nothing in the class checks which fields match viewType.
 */
package cn.fendedex.peiwan.http.vo.model;

import java.util.List;

/**
 * 陪玩页面数据
 *
 */
public class PageData {

    /**
     * Readers branch on this value to decide which fields to read; the class itself does not check
     * it.
     */
    public int viewType;// 0 陪玩0， 陪玩1， 点评
    public long uid; //用户id

    public List<Game> gameList;

    /**
     * Single-entry fields, each used only by the row kind that carries one game or one comment.
     */
    public Game game;
    public Comment comment;

    public GodPageModel pageModel;

    /**
     * Package-private flags that default to false until set.
     */
    boolean isLastOne;//针对点评 是否是最后一项

    boolean showMoreBtn; //针对游戏 是否显示查看更多

    /**
     * Public fields that also have accessors, so code may write them directly.
     */
    public int onTime;
    public int goodAttitude;
    public int goodVoice;
    public int highLevel;

    public List<Comment> commentList;


    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public GodPageModel getPageModel() {
        return pageModel;
    }

    public void setPageModel(GodPageModel pageModel) {
        this.pageModel = pageModel;
    }

    public List<Game> getGameList() {
        return gameList;
    }

    public void setGameList(List<Game> gameList) {
        this.gameList = gameList;
    }

    public int getOnTime() {
        return onTime;
    }

    public void setOnTime(int onTime) {
        this.onTime = onTime;
    }

    public int getGoodAttitude() {
        return goodAttitude;
    }

    public void setGoodAttitude(int goodAttitude) {
        this.goodAttitude = goodAttitude;
    }

    public int getGoodVoice() {
        return goodVoice;
    }

    public void setGoodVoice(int goodVoice) {
        this.goodVoice = goodVoice;
    }

    public int getHighLevel() {
        return highLevel;
    }

    public void setHighLevel(int highLevel) {
        this.highLevel = highLevel;
    }

    public List<Comment> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<Comment> commentList) {
        this.commentList = commentList;
    }



    public void setGame(Game game) {
        this.game = game;
    }

    public Game getGame() {
        return game;
    }

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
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
}
