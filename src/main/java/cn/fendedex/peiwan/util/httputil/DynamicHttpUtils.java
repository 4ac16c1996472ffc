/*
 * Sends a like or an undo-like request for a feed item or a feed comment, identified by its id
 * string. Each call creates its own PeiwanHttpService with an anonymous listener. The reply data
 * is ignored: the caller's listener only hears onSuccess or onFail, and a null listener is
 * allowed.
 */
package cn.fendedex.peiwan.util.httputil;

import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.param.IdStringParam;
import cn.fendedex.peiwan.util.httputil.listener.DynamicZanOrCancelListener;

public class DynamicHttpUtils {

    /**
     * A true bZan selects "FeedContentTouchLike". A false one selects "FeedContentUNTouchLike".
     */
    public static void DynamicZanOrCancel(String dynamicId,boolean bZan,final DynamicZanOrCancelListener listener){
        IdStringParam param = new IdStringParam();
        param.setId(dynamicId);
        PeiwanHttpService peiwanHttpService = new PeiwanHttpService(new OnTaskResultListener(){

            // Any processed reply counts as success, whatever the data contains.
            @Override
            public void onProcessData(int requestCode, Object data, Object... param)
                    throws Exception {
                if (listener!=null){
                    listener.onSuccess();
                }
            }

            @Override
            public void onException(int requestCode, Exception ex, Object... param) {
                if (listener!=null){
                    listener.onFail();
                }

            }
        });
        // The reply is requested as String.class.
        peiwanHttpService.startPeiwanHead(bZan ? "FeedContentTouchLike" : "FeedContentUNTouchLike", param, String.class);
    }

    /**
     * Same flow as the feed item method, using the comment operation names.
     */
    public static void CommentZanOrCancel(String commentId,boolean bZan,final DynamicZanOrCancelListener listener){
        IdStringParam param = new IdStringParam();
        param.setId(commentId);
        PeiwanHttpService peiwanHttpService = new PeiwanHttpService(new OnTaskResultListener(){

            @Override
            public void onProcessData(int requestCode, Object data, Object... param)
                    throws Exception {
                if (listener!=null){
                    listener.onSuccess();
                }
            }

            @Override
            public void onException(int requestCode, Exception ex, Object... param) {
                if (listener!=null){
                    listener.onFail();
                }

            }
        });
        peiwanHttpService.startPeiwanHead(bZan ? "FeedCommentTouchLike" : "FeedCommentUNTouchLike", param, String.class);
    }
}
