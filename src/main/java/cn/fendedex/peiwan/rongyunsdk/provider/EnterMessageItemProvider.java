/*
 * Renders EnterMessage items, which carry the result of an application, with the shared official
 * layout: a title in an optional color and a subtitle. The view tags and the cached default title
 * color work as in AttentionMessageItemProvider. A click branches on the message status. Status 1
 * opens the home page of the numeric id in getTo. Status 2 requests AuditGetStatus and opens
 * EnterCheckStateActivity if the returned state's status is 2. Any other status does nothing.
 */
package cn.fendedex.peiwan.rongyunsdk.provider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.check.EnterCheckStateActivity;
import cn.fendedex.peiwan.activity.user.HomePageMeActivity;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.BaseParam;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.AuditState;
import cn.fendedex.peiwan.rongyunsdk.message.EnterMessage;
import cn.fendedex.peiwan.rongyunsdk.provider.viewholder.ViewHolderGuangFang;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 申请结果消息
 */
@ProviderTag(messageContent = EnterMessage.class, showPortrait = false, showSummaryWithName = false)
public class EnterMessageItemProvider extends IContainerItemProvider.MessageProvider<EnterMessage> {

    /**
     * Cached from the first inflated title so that messages without a color get the layout's
     * default back.
     */
    private ColorStateList defaultTitleColors;

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_guanfang, group, false);
        ViewHolderGuangFang holde = new ViewHolderGuangFang(view);
        if (defaultTitleColors == null) {
            defaultTitleColors = holde.tvTitle.getTextColors();
        }
        view.setTag(R.id.tagHolder, holde);
        view.setTag(R.id.tagContext, context);
        return view;
    }

    @Override
    public void bindView(View view, int i, EnterMessage message, UIMessage uiMessage) {
        ViewHolderGuangFang holder = (ViewHolderGuangFang) view.getTag(R.id.tagHolder);
        holder.tvTitle.setText(message.getTitle());
        String titleColor = message.getTitleColor();
        if(!TextUtils.isEmpty(titleColor)) {
            // The color is given without '#'. A value Color.parseColor rejects throws.
            holder.tvTitle.setTextColor(Color.parseColor("#" + titleColor));
        } else if (defaultTitleColors != null) {
            holder.tvTitle.setTextColor(defaultTitleColors);
        }

        // A null or empty subtitle is shown as an empty string.
        String url = TextUtils.isEmpty(message.getSubTitle()) ? "" : message.getSubTitle();
        holder.tvSubTitle.setText(url);
    }

    @Override
    public Spannable getContentSummary(EnterMessage message) {
        return new SpannableString(message.getTitle());
    }

    @Override
    public void onItemClick(View view, int position, EnterMessage message, UIMessage uiMessage) {
        try {
            Object o = view.getTag(R.id.tagContext);
            if(o != null) {
                final Context context = (Context) o;
                int status = message.getStatus();
                if(status == 1) {
                    // 消息带有打开主页id
                    int dashenId = Integer.parseInt(message.getTo());
                    HomePageMeActivity.openActivity(context, dashenId);
                }else if(status == 2) {
                    // 打开申请失败详情页
                    PeiwanHttpService httpService = new PeiwanHttpService(new OnTaskResultListener() {
                        @Override
                        public void onProcessData(int method, Object obj, Object... params) throws Exception {
                            // A null result is ignored. The page opens only when the fetched
                            // state's own status is 2, so a fetched status of 1 opens nothing.
                            if(obj != null) {
                                AuditState state = (AuditState) obj;
                                if(state.getStatus() == 2) {
                                    EnterCheckStateActivity.openActivity(context, state);
                                }
                            }
                        }

                        @Override
                        public void onException(int method, Exception e, Object... reqParams) {
                            // A failed request only shows the exception's message as a toast.
                            FendedexAppToast.toast(e.getMessage());
                        }
                    });
                    // The request sends a bare BaseParam with no extra fields, and the result is
                    // parsed as AuditState.
                    BaseParam param = new BaseParam();
                    httpService.startPeiwanHead("AuditGetStatus", param, AuditState.class);
                }
            }
        }catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


}
