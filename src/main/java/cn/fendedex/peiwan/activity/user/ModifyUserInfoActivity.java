/*
 * Lets the signed-in user edit their profile. The user is fetched from the server and written into
 * the form, and pickers are offered for sex, birthday, constellation, interest, occupation, avatar
 * and up to six banner photos; when enterStatus is 1, a hold-to-record voice clip and selectable
 * personal and voice tags are also shown. Saving validates the name, sex and birthday, then starts
 * up to three independent uploads (avatar, banners one at a time, voice). Each upload sets its own
 * shared completion flag and calls submitUser, which sends the UserUpdate request only when all
 * three flags are true. The reply in onProcessData caches the new values locally and closes the
 * screen.
 */
package cn.fendedex.peiwan.activity.user;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.bingoogolapple.photopicker.util.BGAPhotoPickerUtil;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.user.dialog.DialogSelectSex;
import cn.fendedex.peiwan.dialog.DialogLabel;
import cn.fendedex.peiwan.dialog.DialogSelectHobit;
import cn.fendedex.peiwan.dialog.DialogSelectPhoto;
import cn.fendedex.peiwan.dialog.DialogSelectWork;
import cn.fendedex.peiwan.dialog.DialogSelectXingzuo;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.HashMapModel;
import cn.fendedex.peiwan.http.vo.model.user.User;
import cn.fendedex.peiwan.http.vo.param.UpdatePageParam;
import cn.fendedex.peiwan.rongyunsdk.utils.RongyunUtils;
import cn.fendedex.peiwan.util.BitmapUtil;
import cn.fendedex.peiwan.util.DeviceUtils;
import cn.fendedex.peiwan.util.OssUtil;
import cn.fendedex.peiwan.util.Params;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.util.httputil.HttpUtils;
import cn.fendedex.peiwan.util.httputil.listener.GetSysDataListener;
import cn.fendedex.peiwan.util.httputil.listener.GetUserInfoListener;
import cn.fendedex.peiwan.util.photopick.PhotoUtil;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.FlowLayout;

import com.czt.mp3recorder.MP3Recorder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.shuyu.waveview.AudioPlayer;
import com.shuyu.waveview.FileUtils;

import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

/**
 * Implementing OnTaskResultListener lets submitUser pass this activity to PeiwanHttpService, so
 * the update's outcome arrives in onProcessData or onException.
 */
public class ModifyUserInfoActivity extends BaseActivity implements OnTaskResultListener {


    /**
     * No extras are put in the intent; the uid to load is read from FendedexAppPrefs in
     * getUserInfo.
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, ModifyUserInfoActivity.class);
        activity.startActivity(intent);
    }

    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.layoutCheck)
    LinearLayout layoutCheck;
    @Bind(R.id.photolayout)
    BGASortableNinePhotoLayout photoLayout;
    @Bind(R.id.flowLayoutTag)
    FlowLayout flowLayoutTag; //个性标签
    @Bind(R.id.flowLayoutTagVoice)
    FlowLayout flowLayoutTagVoice; //声音标签
    @Bind(R.id.relaVoice)
    RelativeLayout relaVoice;

    @Bind(R.id.ivHead)
    SimpleDraweeView ivHead;

    @Bind(R.id.edName)
    EditText edName;
    @Bind(R.id.tvId)
    TextView tvId;
    @Bind(R.id.tvXingzuo)
    TextView tvXingzuo;
    @Bind(R.id.tvhobit)
    TextView tvhobit;
    @Bind(R.id.tvwork)
    TextView tvwork;
    @Bind(R.id.edDesc)
    EditText edDesc;
    @Bind(R.id.tvSex)
    TextView tvSex;
    @Bind(R.id.tvBirthDay)
    TextView tvBirthDay;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.ivVoiceLuzhi)
    ImageView ivVoiceLuzhi;   //录音按钮  状态： 没录音
    @Bind(R.id.ivPlayOrPause)
    ImageView ivPlayOrPause;  //录音按钮  状态： 有录音
    @Bind(R.id.ivVoiceAnimation)
    ImageView ivVoiceAnimation;
    @Bind(R.id.tvVoiceTime)
    TextView tvVoiceTime;
    @Bind(R.id.tvVoiceTip)
    TextView tvVoiceTip;
    @Bind(R.id.tvSure)
    TextView tvSure;//修改按钮

    /**
     * listPath backs photoLayout and mixes server URLs from bindData with local paths from the
     * picker. listTemp is the queue of compressed files that uploadBanner drains, and uploadPath
     * collects the URLs it returns, in upload order.
     */
    ArrayList<String> listPath = new ArrayList<>();
    ArrayList<String> listTemp = new ArrayList<>();
    ArrayList<String> uploadPath = new ArrayList<>();

    /**
     * Stays empty until a crop result arrives in onActivityResult, and sure skips the avatar
     * upload while it is empty.
     */
    private String headUrl;      //源图路径，用于上传时压缩至OSS

    /**
     * Holds either the remote URL set by bindData or a local .mp3 path from startRecord; an empty
     * string means there is no clip to play or upload.
     */
    private String voicePath;  //录音的文件存储路径
    private int second;   //录音的秒数
    /**
     * stopRecord subtracts startRecorderTime from stopRecorderTime to get the clip length in whole
     * seconds.
     */
    private long startRecorderTime;
    private long stopRecorderTime;
    /**
     * An empty value after a failed upload makes submitUser leave the voice unchanged.
     */
    String uploadedVoiceUrl;//语音上传成功后的OSS路径
    /**
     * Avatar URL from uploadHead; when it is non-empty it is sent as the new head and written to
     * the local cache and the chat user cache.
     */
    String uploadHeadoos;

    /**
     * Only stopRecord sets this, and only for a clip of at least 3 s; nothing in this class clears
     * it again.
     */
    private boolean isHasChangeVoice;    //是否修改了语音；用户重录音后该值变为true,用于判断是否需修改语音
    int sex = -1;   //0:女,1:男,-1:未填写
    boolean isRecording = false;
    boolean isPlaying = false;
    /**
     * sure sets all three *UploadDone flags to false before any upload starts, and submitUser
     * waits until all are true. hasChangeBanner is set by a delete, a pick or a preview result and
     * decides whether uploadPath is sent.
     */
    boolean isHeadUploadDone, isBannerUploadDone, isVoiceUploadDone, hasChangeBanner;
    /**
     * The timer clears this when it stops the recording at the time limit, so the finger lift that
     * follows does not call stopRecord again; startRecord sets it back to true.
     */
    boolean shouldStopOnRelease = true;

    private MP3Recorder mRecorder;
    private AudioPlayer audioPlayer;
    private DialogSelectSex dialogSelectSex;

    Calendar birthdayCalendar;
    private BGAPhotoHelper mPhotoHelper;
    /**
     * bindData replaces these lists with fixed-size Arrays.asList views of the server's comma
     * lists. They are used to drop already-chosen tags from the option lists and to reject
     * duplicate custom tags.
     */
    List<String> gexingLabels = new ArrayList<>();   //本地记录用户个性标签
    List<String> voiceLabels = new ArrayList<>();     //本地记录用户声音标签

    /**
     * Filled by getLables from the server's option lists, with the user's current tags removed.
     */
    List<String> personalLabelOptions = new ArrayList<>();
    List<String> voiceLabelOptions = new ArrayList<>();
    /**
     * These are raw option strings from getSysData that are handed to the selection dialogs; while
     * they are empty, selectWork and selectHobit show an error toast instead.
     */
    String interestOptions, occupationOptions;

    /**
     * The timer ticks first after 800 ms and then every 1000 ms, so recordSeconds passes 15 on the
     * 16th tick, about 15.8 s after recording starts, and that tick stops the recording.
     */
    int recordSeconds = 0;    //录制时长，秒
    int maxRecordSeconds = 15;  //最大录制时长

    /**
     * These count the selected tags in each flow layout. bindData seeds them with the server's tag
     * counts, and bindLabel's click handler caps new selections at 2 personal tags and 1 voice
     * tag.
     */
    int countGexing, countShengyin;

    /**
     * setContentView must come before ButterKnife.bind, and bind before initView, because initView
     * immediately uses the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_username_head);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Wires the banner grid callbacks, the press-and-hold recording gesture and the audio player,
     * then starts the profile fetch whose result fills the form.
     */
    private void initView() {
        photoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                Log.v("tag", "添加");

                // The limit 6 and the current listPath are passed to the picker.
                PhotoUtil.pick(ModifyUserInfoActivity.this, 6, listPath);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                Log.v("tag", "删除:" + position);

                // photoLayout always shows listPath through setData, so the position reported by
                // the grid indexes listPath directly.
                listPath.remove(position);
                photoLayout.setData(listPath);

                hasChangeBanner = true;
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                Log.v("tag", "单击:" + models);
                PhotoUtil.lookForPick(ModifyUserInfoActivity.this, models, position);
            }

            // Reordering is not copied back to listPath and does not set hasChangeBanner.
            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
                Log.v("tag", "拖拽:" + models);

            }
        });

        // Touches are handled only while the record button is visible, that is, while there is no
        // clip. Returning true claims the gesture, so the matching UP or CANCEL events also reach
        // this listener; otherwise false lets the touch pass on.
        relaVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (ivVoiceLuzhi.getVisibility() == View.VISIBLE) {

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            Log.v("tag", "ACTION_DOWN");
                            startRecord();
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                                Log.v("tag", "ACTION_CANCEL");
                            } else {
                                Log.v("tag", "ACTION_UP");
                            }
                            // If the timer has already stopped the recording, or startRecord
                            // failed and left isRecording false, lifting the finger does nothing.
                            if (shouldStopOnRelease && isRecording) {
                                stopRecord();
                            }
                            break;
                    }

                    return true;
                }
                return false;
            }
        });

        // Playback state reaches this handler as message codes. -28 restores the play icon and
        // calls resetPlay, which also clears voicePath; 0 restores the play icon and clears
        // isPlaying; 2 shows the stop icon.
        audioPlayer = new AudioPlayer(this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case -28:
                        ivPlayOrPause.setImageResource(R.drawable.voice_play);
                        resetPlay();
                        break;
                    case 0:
                        ivPlayOrPause.setImageResource(R.drawable.voice_play);
                        isPlaying = false;
                        break;
                    case 2:
                        ivPlayOrPause.setImageResource(R.drawable.voice_stop);
                        break;
                }
            }
        });

        getUserInfo();
    }

    private void getUserInfo() {
        // A negative uid cannot be queried, so the screen shows a toast and closes instead of
        // showing an empty form.
        int uid = FendedexAppPrefs.getUid();
        if (uid >= 0) {
            HttpUtils.getUserInfo(uid + "", new GetUserInfoListener() {
                @Override
                public void onSuccess(User user) {
                    bindData(user);
                }

                @Override
                public void onFail() {
                    super.onFail();
                    // Without user data there is nothing to edit, so a failed fetch closes the
                    // screen.
                    finish();
                }
            });
        } else {
            FendedexAppToast.toast("数据错误");
            finish();
        }

    }

    /**
     * 绑定数据
     *
     * @param mData
     */
    final void bindData(User mData) {
        // Writes the server's user into every form field and resets the label and voice state to
        // match it. It then starts the option fetches and reveals the scroll view, which stays
        // hidden until the data arrives.
        ivHead.setImageURI(mData.getHeadIco());
        edName.setText(mData.getNickName());
        // Moves the cursor to the end of the loaded nickname.
        edName.setSelection(edName.getText().length());

        tvId.setText(mData.getUid());

        String birthday = mData.getBirthday();
        if (!TextUtils.isEmpty(birthday)) {
            // A value of the form yyyy-MM-dd 00:00:00 becomes yyyy-MM-dd, the same format that
            // birthdayOnClick writes.
            birthday = birthday.replace(" 00:00:00", "");
            tvBirthDay.setText(birthday);
        }

        // Any code other than 0 or 1 leaves this.sex at -1 and tvSex blank, so sure will ask for a
        // sex before saving.
        int sex = mData.getSex();
        if (sex == 0) {
            tvSex.setText("女");
            this.sex = 0;
        } else if (sex == 1) {
            this.sex = 1;
            tvSex.setText("男");
        }
        tvPhone.setText(mData.getMobile());
        edDesc.setText(mData.getDescription());
        tvXingzuo.setText(mData.getConstellation());
        tvwork.setText(mData.getOccupation());
        tvhobit.setText(mData.getInterest());

        List<String> pickList = mData.getBanners();
        // A null or empty banner list leaves listPath and the grid as they were.
        if (pickList != null && pickList.size() > 0) {
            listPath.clear();
            listPath.addAll(pickList);
            photoLayout.setData(listPath);
        }

        // When enterStatus is not 1, the voice and tag section stays hidden and its fields keep
        // their defaults; submitUser still reads both tag layouts, which are then empty.
        if (mData.getEnterStatus() == 1) {
            layoutCheck.setVisibility(View.VISIBLE);
            //绑定声音
            voicePath = mData.getVoice();
            second = mData.getVoiceLength();
            if (TextUtils.isEmpty(voicePath)) {
                ivVoiceLuzhi.setVisibility(View.VISIBLE);
                tvVoiceTip.setVisibility(View.VISIBLE);
            } else {
                ivPlayOrPause.setVisibility(View.VISIBLE);
                ivVoiceAnimation.setVisibility(View.VISIBLE);
                tvVoiceTime.setVisibility(View.VISIBLE);
                tvVoiceTime.setText(getString(R.string.seconds, mData.getVoiceLength()));
            }

            //先绑定个人标签
            String label = mData.getLabel();
            flowLayoutTag.removeAllViews();
            if (!TextUtils.isEmpty(label)) {
                // For example, "a,b" gives countGexing 2 and adds both tags as selected, before
                // any option tags are added.
                String[] labelArray = label.split(",");
                countGexing = labelArray.length;
                gexingLabels = Arrays.asList(labelArray);
                bindLabel(flowLayoutTag, gexingLabels, true);
            }
            //绑定声音标签
            String voiceLabel = mData.getVoiceLabel();
            flowLayoutTagVoice.removeAllViews();
            if (!TextUtils.isEmpty(voiceLabel)) {
                String[] voiceLabelArray = voiceLabel.split(",");
                countShengyin = voiceLabelArray.length;
                voiceLabels = Arrays.asList(voiceLabelArray);
                bindLabel(flowLayoutTagVoice, voiceLabels, true);
            }

            //拉取剩余的标签
            getLables(mData.getEntryType());
        } else {
            layoutCheck.setVisibility(View.GONE);
        }
        // Interest and occupation options are loaded whatever enterStatus is, because their
        // pickers are always shown.
        getSysData();
        scrollView.setVisibility(View.VISIBLE);
        tvSure.setText("保存");
    }

    /**
     * Stores the raw interest and occupation option strings. No failure handler is set here, so
     * after a failed fetch they stay null and their pickers report an error.
     */
    private void getSysData() {
        List<String> typeList = new ArrayList<>();
        typeList.add("LABEL_OCCUPATION"); //职业
        typeList.add("LABEL_INTEREST");  //兴趣
        HttpUtils.getSysData(typeList, new GetSysDataListener() {
            @Override
            public void onSuccess(HashMapModel data) {
                interestOptions = data.get("LABEL_INTEREST");
                occupationOptions = data.get("LABEL_OCCUPATION");
            }
        });
    }

    /**
     * 获取剩余的标签 【备选】
     *
     * @param entryType
     */
    private void getLables(int entryType) {
        // Fetches the full personal and voice tag lists and adds the ones the user has not chosen
        // as unselected tags; if the fetch fails, the layouts keep only the user's own tags.
        List<String> typeList = new ArrayList<>();
        typeList.add("LABEL_PERSONAL");
        typeList.add("LABEL_VOICE");

        HttpUtils.getSysData(typeList, new GetSysDataListener() {
            @Override
            public void onSuccess(HashMapModel dataMap) {
                String personalLabel = dataMap.get("LABEL_PERSONAL");
                String voiceLabel = dataMap.get("LABEL_VOICE");

                if (!TextUtils.isEmpty(personalLabel)) {
                    List<String> labels = Arrays.asList(
                            personalLabel.split(","));
                    //备选中删除已选
                    personalLabelOptions.addAll(labels);
                    // For example, options "a,b,c" with the chosen tag "b" add only a and c, so no
                    // tag appears twice.
                    personalLabelOptions.removeAll(gexingLabels);
                    //绑定备选标签
                    bindLabel(flowLayoutTag, personalLabelOptions, false);
                }

                if (!TextUtils.isEmpty(voiceLabel)) {
                    List<String> labels = Arrays.asList(
                            voiceLabel.split(","));
                    voiceLabelOptions.addAll(labels);
                    //备选中删除已选
                    voiceLabelOptions.removeAll(voiceLabels);
                    bindLabel(flowLayoutTagVoice, voiceLabelOptions, false);
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Adds one TextView per entry to layout, all in the same selected state. The ColorStateList
     * shows the text gray when unselected and white when selected. Clicks toggle the state within
     * limits: at most 2 personal tags, checked by reference against flowLayoutTag, and at most 1
     * voice tag otherwise.
     */
    final void bindLabel(final FlowLayout layout, List<String> data, boolean isSelected) {
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_selected},
                new int[]{android.R.attr.state_selected}
        };
        int[] colors = new int[]{getResources().getColor(R.color.color_999999),
                getResources().getColor(R.color.color_ffffff)};
        ColorStateList csl = new ColorStateList(states, colors);

        // One MarginLayoutParams instance, with 15 dp right and 10 dp bottom margins, is shared by
        // every tag added in this call.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = DeviceUtils.dipToPx(15);
        layoutParams.bottomMargin = DeviceUtils.dipToPx(10);

        if (data != null)
            for (int i = 0; i < data.size(); i++) {
                final TextView tv = new TextView(this);
                tv.setBackgroundResource(R.drawable.bg_user_tag_bg);
                tv.setTextSize(14);
                tv.setText(data.get(i));
                tv.setTextColor(csl);

                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isSelect is the state the tap asks for, not the current one.
                        boolean isSelect = !tv.isSelected();
                        if (layout == flowLayoutTag) {
                            if (isSelect) {
                                // For example, with countGexing at 2 a third selection is refused
                                // with a toast, and the tag stays unselected.
                                if (countGexing >= 2) {
                                    FendedexAppToast.toast("最多选择两个");
                                } else {
                                    countGexing++;
                                    tv.setSelected(true);
                                }

                            } else {
                                countGexing--;
                                tv.setSelected(false);
                            }
                        } else {
                            if (isSelect) {
                                if (countShengyin > 0) {
                                    FendedexAppToast.toast("最多选择一个");
                                } else {
                                    countShengyin++;
                                    tv.setSelected(true);
                                }
                            } else {
                                countShengyin--;
                                tv.setSelected(false);
                            }
                        }
                    }
                });
                // setSelected does not fire the click listener, so adding tags here never changes
                // the counters; bindData seeds them instead.
                tv.setSelected(isSelected);
                layout.addView(tv, layoutParams);
            }
    }

    /**
     * 绑定自定义标签
     */
    private void bingZidingyiLabel() {
        // Appends a fixed gray tag to the personal layout that opens addLabel when tapped. It uses
        // a plain color instead of the ColorStateList, so its text looks the same whether selected
        // or not.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = DeviceUtils.dipToPx(15);
        layoutParams.bottomMargin = DeviceUtils.dipToPx(10);

        final TextView tv = new TextView(this);
        tv.setBackgroundResource(R.drawable.bg_user_tag_bg);
        tv.setTextSize(14);
        tv.setText("自定义标签");
        tv.setTextColor(getResources().getColor(R.color.color_999999));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addLabel();
            }
        });
        flowLayoutTag.addView(tv, layoutParams);
    }

    /**
     * Opens a text dialog for a custom personal tag. Empty text or a name already among the
     * options or the user's tags shows a toast, and dismiss is called only for accepted text. An
     * accepted tag is added already selected, and its click simply toggles selection.
     */
    final void addLabel() {
        final DialogLabel label = new DialogLabel(this);
        label.setDialogSureClickLister(new DialogLabel.DialogSureClickLister() {
            @Override
            public void sure(String s) {
                if (TextUtils.isEmpty(s)) {
                    FendedexAppToast.toast("请输入自定义标签");
                } else if (personalLabelOptions.contains(s)) {
                    FendedexAppToast.toast("该标签已存在");
                } else if (gexingLabels.contains(s)) {
                    FendedexAppToast.toast("该标签已存在");
                } else {
                    label.dismiss();

                    int[][] states = new int[][]{
                            new int[]{-android.R.attr.state_selected},
                            new int[]{android.R.attr.state_selected}
                    };

                    int[] colors = new int[]{getResources().getColor(R.color.color_999999),
                            getResources().getColor(R.color.color_ffffff)};
                    ColorStateList csl = new ColorStateList(states, colors);

                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.rightMargin = DeviceUtils.dipToPx(15);
                    layoutParams.bottomMargin = DeviceUtils.dipToPx(10);

                    final TextView tv = new TextView(ModifyUserInfoActivity.this);
                    tv.setBackgroundResource(R.drawable.bg_user_tag_bg);
                    tv.setTextSize(14);
                    tv.setText(s);
                    tv.setTextColor(csl);

                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tv.setSelected(!tv.isSelected());
                        }
                    });
                    tv.setSelected(true);

                    //添加在最前面
                    flowLayoutTag.addView(tv, 0, layoutParams);
                }
            }

            @Override
            public void cancel() {

            }
        });
        label.show();
    }

    /**
     * Every clickable id is routed through this one method, which picks the action from the view
     * id.
     */
    @OnClick({R.id.ivVoiceRefresh, R.id.ivPlayOrPause, R.id.layoutHead, R.id.layout_sex,
            R.id.layout_hobit, R.id.layout_work, R.id.tvSure, R.id.layout_xingzuo, R.id.layout_birthday, R.id.layoutGame})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivVoiceRefresh:
                reSetRecord();
                break;
            case R.id.ivPlayOrPause:
                playOrPause();
                break;
            case R.id.layoutHead:
                // 选择头像
                if (mPhotoHelper == null) {
                    mPhotoHelper = PhotoUtil.getPhotoHelper();
                }
                DialogSelectPhoto dialog = new DialogSelectPhoto(this, mPhotoHelper);
                dialog.show();
                break;
            case R.id.layout_sex:
                // 选择性别
                sex();
                break;
            case R.id.layout_hobit:
                // 选择兴趣
                selectHobit();
                break;
            case R.id.layout_work:
                // 选择职业
                selectWork();
                break;
            case R.id.layout_birthday:
                // 选择生日
                if (birthdayCalendar == null) {
                    birthdayCalendar = Calendar.getInstance();
                }
                birthdayOnClick();
                break;
            case R.id.tvSure:
                // 确定  修改用户资料
                sure();
                break;
            case R.id.layout_xingzuo:
                // 选择星座
                selectorXingzuo();
                break;
            case R.id.layoutGame:
                //可接陪玩
                ModifyGameActivity.openActivity(this, FendedexAppPrefs.getUid());
                break;
        }
    }

    private void selectWork() {
        // The occupation options are empty until getSysData succeeds, so tapping before that only
        // shows a toast.
        if (TextUtils.isEmpty(occupationOptions)) {
            FendedexAppToast.toast("服务异常");
        } else {
            DialogSelectWork dialogSelectXingzuo = new DialogSelectWork(this, occupationOptions, new DialogSelectWork.DialogSelectWorkListener() {
                @Override
                public void selectWork(String str) {
                    tvwork.setText(str);
                }
            });
            dialogSelectXingzuo.show();
        }
    }

    private void selectHobit() {
        if (TextUtils.isEmpty(interestOptions)) {
            FendedexAppToast.toast("服务异常");
        } else {
            DialogSelectHobit dialogSelectHobit = new DialogSelectHobit(this, interestOptions, new DialogSelectHobit.DialogSelectHobitListener() {
                @Override
                public void sure(String str) {
                    tvhobit.setText(str);
                }
            });
            dialogSelectHobit.show();
        }
    }

    /**
     * 选择星座
     */
    private void selectorXingzuo() {
        // No option check is needed here, because the dialog is given no server data.
        DialogSelectXingzuo dialogSelectXingzuo = new DialogSelectXingzuo(this, new DialogSelectXingzuo.DialogSelectWorkListener() {
            @Override
            public void selectWork(String str) {
                tvXingzuo.setText(str);
            }
        });
        dialogSelectXingzuo.show();
    }

    /**
     * 重新录音：清空之前录音
     */
    private void reSetRecord() {
        // Brings back the record button so the touch listener records again, and clears voicePath
        // through resetPlay; if no new clip is recorded, sure then has no voice to upload.
        ivPlayOrPause.setVisibility(View.GONE);
        tvVoiceTime.setVisibility(View.GONE);

        ivVoiceLuzhi.setVisibility(View.VISIBLE);
        tvVoiceTip.setVisibility(View.VISIBLE);
        ivVoiceAnimation.setVisibility(View.GONE);
        resetPlay();
    }

    /**
     * 播放按钮切换播放与暂停
     */
    private void playOrPause() {
        // The icon swap happens elsewhere: the player handler sets it on start, and stopPlayRecord
        // sets it on pause.
        if (isPlaying) {
            stopPlayRecord();
        } else {
            startPlayRecord();
        }
    }

    /**
     * 开始录音
     */
    final void startRecord() {
        // Creates the voice directory if needed, records to a new random-named .mp3 in it and
        // starts the one-second timer. Microphone errors reported by the recorder as message 22,
        // and an IOException from start, both go through resolveError, which deletes the file and
        // restores the record button.
        Log.v("tag", "开始录音");
        FendedexAppToast.toastTop("录音开始");

        // voicePath briefly holds only the directory, so that it can be checked and created before
        // the file name is added.
        voicePath = Params.sd_path_voice;
        File file = new File(voicePath);
        if (!file.exists()) {
            boolean haveCreated = file.mkdirs();
            if (!haveCreated) {
                FendedexAppToast.toastTop("创建文件失败");
                return;
            }
        }
        voicePath = Params.sd_path_voice + UUID.randomUUID().toString() + ".mp3";
        mRecorder = new MP3Recorder(new File(voicePath));
        mRecorder.setErrorHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 22) {
                    FendedexAppToast.toastTop("请去设置中开启麦克风权限");
                    resolveError();
                }
            }
        });

        try {
            mRecorder.start();
            isRecording = true;
            shouldStopOnRelease = true;
            startRecorderTime = System.currentTimeMillis();
            recordSeconds = 0;
            tvVoiceTime.setText("");
            tvVoiceTime.setVisibility(View.VISIBLE);
            ivVoiceAnimation.setVisibility(View.GONE);
            if (recordTimerHandler != null) {
                recordTimerHandler.removeMessages(timerMessageWhat);
                // The first tick comes after 800 ms and later ones every 1000 ms; any tick left
                // over from an earlier recording is removed first.
                recordTimerHandler.sendEmptyMessageDelayed(timerMessageWhat, 800);
            }
        } catch (IOException e) {
            FendedexAppToast.toastTop("录音出现异常,请重新录制");
            resolveError();
        }
    }

    /**
     * 停止录制
     */
    final void stopRecord() {
        // Stops the timer and computes the length in whole seconds with integer division. For
        // example, 2999 ms gives 2 and the clip is rejected, while 15800 ms gives 15 and it is
        // kept. A rejected clip clears voicePath and leaves the record button visible for another
        // try.
        Log.v("tag", "停止录音");
        isRecording = false;
        if (recordTimerHandler != null) {
            recordTimerHandler.removeMessages(timerMessageWhat);
        }
        stopRecorderTime = System.currentTimeMillis();
        second = (int) (stopRecorderTime - startRecorderTime) / 1000;
        if (second < 3) {
            FendedexAppToast.toastTop("录音时间不能少于3s");
            voicePath = "";
            tvVoiceTime.setVisibility(View.GONE);
            tvVoiceTip.setVisibility(View.VISIBLE);
        } else {
            FendedexAppToast.toastTop("录音完成");
            ivVoiceAnimation.setVisibility(View.VISIBLE);
            tvVoiceTip.setVisibility(View.GONE);
            ivVoiceLuzhi.setVisibility(View.GONE);
            ivPlayOrPause.setVisibility(View.VISIBLE);
            isHasChangeVoice = true;
        }

        // The recorder is stopped only after the UI is updated, and only while it still reports
        // recording; its pause flag is cleared first.
        if (mRecorder != null && mRecorder.isRecording()) {
            mRecorder.setPause(false);
            mRecorder.stop();
        }
    }

    /**
     * Returns to the no-clip state: it deletes the partial file, stops the recorder and timer, and
     * shows only the record button and hint.
     */
    final void resolveError() {
        FileUtils.deleteFile(voicePath);
        voicePath = "";
        isRecording = false;
        if (mRecorder != null && mRecorder.isRecording()) {
            mRecorder.stop();
        }
        if (recordTimerHandler != null) {
            recordTimerHandler.removeMessages(timerMessageWhat);
        }
        ivVoiceLuzhi.setVisibility(View.VISIBLE);
        ivPlayOrPause.setVisibility(View.GONE);
        ivVoiceAnimation.setVisibility(View.GONE);
        tvVoiceTip.setVisibility(View.VISIBLE);
        tvVoiceTime.setVisibility(View.GONE);
    }

    /**
     * 开始播放录音
     */
    private void startPlayRecord() {
        // Playback goes ahead for an existing local file or an http URL. An empty path, or a local
        // path whose file is missing, shows a toast instead.
        if (TextUtils.isEmpty(voicePath) || !new File(voicePath).exists()) {
            if (TextUtils.isEmpty(voicePath) || !voicePath.startsWith("http")) {
                FendedexAppToast.toast("录音文件不存在");
                return;
            }
        }
        // isPlaying is set before playback begins; the player handler clears it again when it
        // sends message 0.
        isPlaying = true;
        audioPlayer.playUrl(voicePath);
    }

    /**
     * 暂停播放
     */
    private void stopPlayRecord() {
        if (isPlaying) {
            isPlaying = false;
            audioPlayer.pause();
            ivPlayOrPause.setImageResource(R.drawable.voice_play);
        }
    }

    /**
     * 重置click
     */
    final void resetPlay() {
        // Also clears voicePath, so after reSetRecord or a player message -28 there is no clip to
        // play or upload until a new recording.
        voicePath = "";
        if (isPlaying) {
            isPlaying = false;
            audioPlayer.pause();
            ivPlayOrPause.setImageResource(R.drawable.voice_play);
        }
    }

    /**
     * 上传语音
     */
    private void uploadVoice() {
        // Uploads the clip at voicePath. Failure still marks the voice step done, with an empty
        // URL, so the save completes without a new voice instead of waiting forever.
        OssUtil.uploadUserVoice(voicePath, new OssUtil.OssUploadCallback() {
            @Override
            public void onSuccess(String url) {
                uploadedVoiceUrl = url;
                Log.v("tag", "上传语音成功");

                isVoiceUploadDone = true;
                //满足条件后，提交个人资料
                submitUser();
            }

            @Override
            public void onFailure(String err) {
                FendedexAppToast.toast(err);
                uploadedVoiceUrl = "";
                isVoiceUploadDone = true;
                submitUser();
            }

            @Override
            public void onProcess(int percent) {
            }
        });
    }


    private void birthdayOnClick() {
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The picker's month is zero-based like Calendar's, so it is passed through
                // unchanged before formatting as yyyy-MM-dd.
                birthdayCalendar.set(year, monthOfYear, dayOfMonth);
                String dateStr = DateFormat
                        .format("yyyy-MM-dd", birthdayCalendar)
                        .toString();
                tvBirthDay.setText(dateStr);
            }
        }, birthdayCalendar.get(Calendar.YEAR), birthdayCalendar
                .get(Calendar.MONTH), birthdayCalendar
                .get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }


    /**
     * 性别
     */
    private void sex() {
        // The dialog and its listener are created once and reused; a selection stores the numeric
        // sex and shows its label.
        if (dialogSelectSex == null) {
            dialogSelectSex = new DialogSelectSex(this);
            dialogSelectSex.setDialogListener(new DialogSelectSex.dialogListener() {
                @Override
                public void selectSex(String str, int sex) {
                    ModifyUserInfoActivity.this.sex = sex;
                    tvSex.setText(str);
                }
            });
        }
        dialogSelectSex.show();
    }

    /**
     * This handler is created with the activity, so it runs on the main thread. Each tick adds a
     * second; past maxRecordSeconds it stops the recording itself, and otherwise it shows the
     * count and schedules the next tick only while recording continues.
     */
    Handler recordTimerHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            recordSeconds++;
            if (recordSeconds > maxRecordSeconds) {
                shouldStopOnRelease = false;
                stopRecord();
            } else {
                tvVoiceTime.setText(getString(R.string.seconds, recordSeconds));
                if (isRecording)
                    recordTimerHandler.sendEmptyMessageDelayed(timerMessageWhat, 1000);
            }
        }

    };

    /**
     * Every send and remove call uses this one what value, so removeMessages cancels only the
     * timer ticks.
     */
    int timerMessageWhat = 24;

    /**
     * 提交个人资料
     */
    private void sure() {
        // Checks the fields in order: a trimmed name, then sex, then birthday, with one toast for
        // the first problem. It then resets the three done flags, shows the loading view and, for
        // each of avatar, banners and voice, either marks the step done or starts its upload.
        if (TextUtils.isEmpty(edName.getText().toString().trim())) {
            FendedexAppToast.toast("昵称不能为空");
        } else if (TextUtils.isEmpty(tvSex.getText().toString())) {
            FendedexAppToast.toast("请选择性别");
        } else if (TextUtils.isEmpty(tvBirthDay.getText().toString())) {
            FendedexAppToast.toast("请填写生日");
        } else {

            isHeadUploadDone = false;
            isBannerUploadDone = false;
            isVoiceUploadDone = false;

            showLoading("提交资料中");

            // With nothing to upload, all three flags are set together, so submitUser runs once
            // and sends the request.
            if (TextUtils.isEmpty(headUrl) && TextUtils.isEmpty(voicePath) && listPath.size() == 0) {
                isHeadUploadDone = true;
                isBannerUploadDone = true;
                isVoiceUploadDone = true;

                submitUser();

            } else {

                if (TextUtils.isEmpty(headUrl)) {
                    isHeadUploadDone = true;
                } else {
                    uploadHead();
                }

                if (listPath.size() == 0) {
                    isBannerUploadDone = true;
                } else {
                    uploadPath.clear();
                    listTemp.clear();
                    //上传前先压缩图片
                    for (int i = 0; i < listPath.size(); i++) {
                        // Each banner entry is compressed to a JPG, and an entry that yields no
                        // path is dropped. For example, 3 entries with 1 failure queue 2 files.
                        String path = BitmapUtil.compressAndSaveJPG(listPath.get(i));
                        if (!TextUtils.isEmpty(path))
                            listTemp.add(path);
                    }
                    // When no picture survives compression, submitUser is called and the voice
                    // step below still runs.
                    if (listTemp.size() == 0) {
                        FendedexAppToast.toast("图片处理错误...");
                        isBannerUploadDone = true;
                        submitUser();
                    } else {
                        uploadBanner();
                    }
                }

                // An empty voicePath marks the voice step done at once; submitUser sends only when
                // the other two steps are also done.
                if (TextUtils.isEmpty(voicePath)) {
                    isVoiceUploadDone = true;
                    submitUser();
                } else {
                    uploadVoice();
                }

            }
        }
    }

    /**
     * 上传用户头像
     */
    private void uploadHead() {
        // Compresses the cropped image and uploads it. A failure clears uploadHeadoos and still
        // marks the step done, so the profile is saved with the old avatar.
        OssUtil.uploadImage(BitmapUtil.compressAndSaveJPG(headUrl), new OssUtil.OssUploadCallback() {
            @Override
            public void onSuccess(String url) {
                Log.v("tag", "上传头像成功：" + url);
                uploadHeadoos = url;
                isHeadUploadDone = true;
                //满足条件后，提交个人资料
                submitUser();
            }

            @Override
            public void onFailure(String err) {
                Log.v("tag", "上传头像失败：" + err);
                uploadHeadoos = "";
                isHeadUploadDone = true;
                submitUser();
            }

            @Override
            public void onProcess(int percent) {
            }
        });
    }

    /**
     * 提交资料
     */
    final void submitUser() {
        // Does nothing until all three upload steps are done, so whichever callback finishes last
        // sends the request. The request copies the form, and adds voice and pictures only if they
        // changed and uploaded.
        if (isHeadUploadDone && isBannerUploadDone && isVoiceUploadDone) {
            UpdatePageParam updateUserParams = new UpdatePageParam();

            // 用户昵称
            String nickName = edName.getText().toString().trim();
            updateUserParams.setNickName(nickName);
            if (!TextUtils.isEmpty(uploadHeadoos)) {
                updateUserParams.setHead(uploadHeadoos);
            }

            // The voice is sent only after a new clip is recorded and uploaded, together with the
            // length that stopRecord measured.
            if (isHasChangeVoice) {
                if (!TextUtils.isEmpty(uploadedVoiceUrl)) {
                    //用户录制语音上传成功后才提交语音
                    updateUserParams.setVoice(uploadedVoiceUrl);
                    updateUserParams.setVoiceLength(second);
                }
            }

            if (hasChangeBanner) {
                // Pictures are sent only when the banners changed and at least one upload
                // succeeded; otherwise the server keeps the old set.
                if (uploadPath.size() > 0) {
                    // 如果用户修改了图片
                    updateUserParams.setPics(uploadPath);
                }
            }

            // 性别
            updateUserParams.setSex(sex);
            //生日
            updateUserParams.setBirthday(tvBirthDay.getText().toString());

            updateUserParams.setDescription(edDesc.getText().toString().trim());
            updateUserParams.setConstellation(tvXingzuo.getText().toString());
            updateUserParams.setOccupation(tvwork.getText().toString().trim());
            updateUserParams.setInterest(tvhobit.getText().toString().trim());

            //个性标签字段
            if (flowLayoutTag.getChildCount() > 0) {
                // Selected tag texts are joined in view order, each followed by a comma; for
                // example, selected a and b give "a,b,". Every child added in this class is a
                // TextView, which makes the cast hold.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < flowLayoutTag.getChildCount(); i++) {
                    TextView view = (TextView) flowLayoutTag.getChildAt(i);
                    if (view.isSelected()) {
                        sb.append(view.getText().toString()).append(",");
                    }
                }
                updateUserParams.setLabel(sb.toString());
            }

            //语音标签字段
            if (flowLayoutTagVoice.getChildCount() > 0) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < flowLayoutTagVoice.getChildCount(); i++) {
                    TextView view = (TextView) flowLayoutTagVoice.getChildAt(i);
                    if (view.isSelected()) {
                        sb.append(view.getText().toString()).append(",");
                    }
                }
                updateUserParams.setVoiceLabel(sb.toString());
            }

            // Passing this makes the activity the result listener for the UserUpdate call.
            PeiwanHttpService service = new PeiwanHttpService(this);
            service.startPeiwanHead("UserUpdate", updateUserParams, String.class);
        }


    }

    /**
     * On success, stores the new name, birthday and sex locally. When a new avatar was uploaded,
     * it also stores the avatar and refreshes the chat SDK's cache for this uid so other screens
     * pick it up. It then closes the loading view and the screen.
     */
    @Override
    public void onProcessData(int s, Object d, Object... ext) {
        FendedexAppPrefs.setUserName(edName.getText().toString().trim());
        FendedexAppPrefs.setUserInfo(tvBirthDay.getText().toString(), sex);
        if (!TextUtils.isEmpty(uploadHeadoos)) {
            FendedexAppPrefs.setUserHeadImg(uploadHeadoos);
            UserInfo userInfo = new UserInfo(FendedexAppPrefs.getUid() + "",
                    edName.getText().toString().trim(), Uri.parse(uploadHeadoos));
            RongyunUtils.refreshUserInfoCache(userInfo);
        }
        destroyLoading();
        finish();
    }

    /**
     * The loading view is closed and the screen stays open with the error message, so the user can
     * press save again.
     */
    @Override
    public void onException(int s, Exception d, Object... ext) {
        destroyLoading();
        FendedexAppToast.toast(d.getMessage());
    }

    /**
     * Uploads the head of listTemp, removes it whether the upload succeeded or failed, and calls
     * itself until the queue is empty, so only one banner uploads at a time. For example, with 3
     * files where the second fails, uploadPath ends with 2 URLs, in order.
     */
    final void uploadBanner() {
        OssUtil.uploadImage(listTemp.get(0), new OssUtil.OssUploadCallback() {
            @Override
            public void onSuccess(String url) {
                Log.v("tag", "上传封面图成功：" + url);

                uploadPath.add(url);
                listTemp.remove(0);
                if (listTemp.size() > 0) {
                    uploadBanner();
                } else {
                    isBannerUploadDone = true;
                    submitUser();
                }

            }

            @Override
            public void onFailure(String err) {
                Log.v("tag", "上传封面图失败：" + err);

                listTemp.remove(0);
                if (listTemp.size() > 0) {
                    uploadBanner();
                } else {
                    isBannerUploadDone = true;
                    submitUser();
                }
            }

            @Override
            public void onProcess(int percent) {

            }
        });
    }


    /**
     * Leaving the screen ends any recording through stopRecord and pauses playback; isPlaying is
     * not cleared here.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isRecording) {
            stopRecord();
        }
        if (isPlaying) {
            audioPlayer.pause();
        }
        // Pending timer ticks are dropped here; the handler itself is kept for later recordings.
        if (recordTimerHandler != null) {
            recordTimerHandler.removeMessages(timerMessageWhat);
        }
    }

    /**
     * The player is stopped before the base class tears the activity down.
     */
    @Override
    public void onDestroy() {
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
        super.onDestroy();
    }

    /**
     * Only RESULT_OK results are handled, keyed by request code. Code 200 replaces listPath with
     * the picker's selection, and 203 does the same with the preview's selection. Codes 202 and
     * 201 turn the camera file and the chosen gallery image into a crop request with code 204.
     * Code 204 takes the cropped file as headUrl and shows it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 200:

                    listPath = BGAPhotoPickerActivity.getSelectedPhotos(data);
                    photoLayout.setData(listPath);
                    Log.v("tag", "pick :" + listPath);

                    hasChangeBanner = true;

                    break;
                case 202:
                    if (mPhotoHelper == null) {
                        break;
                    }
                    try {
                        Intent intent = mPhotoHelper.getCropIntent(mPhotoHelper.getCameraFilePath(), 200, 200);

                        startActivityForResult(intent, 204);
                    } catch (Exception e) {
                        // If crop setup fails, the camera and crop files are deleted, so no
                        // partial files are left.
                        mPhotoHelper.deleteCameraFile();
                        mPhotoHelper.deleteCropFile();
                        // 裁剪出错时在这里捕获异常，避免闪退
                        FendedexAppToast.toast("请开启相机权限");
                        e.printStackTrace();
                    }
                    break;

                case 201:
                    if (mPhotoHelper == null) {
                        break;
                    }
                    try {
                        Intent intent = mPhotoHelper.getCropIntent(BGAPhotoHelper.getFilePathFromUri(data.getData()), 200, 200);
                        startActivityForResult(intent, 204);
                    } catch (Exception e) {
                        mPhotoHelper.deleteCropFile();
                        BGAPhotoPickerUtil.show(R.string.bga_pp_not_support_crop);
                        e.printStackTrace();
                    }
                    break;
                case 204:
                    if (mPhotoHelper == null) {
                        break;
                    }
                    // An empty crop path leaves the current avatar and headUrl unchanged.
                    headUrl = mPhotoHelper.getCropFilePath();
                    if (!TextUtils.isEmpty(headUrl)) {
                        ivHead.setImageURI(Uri.parse("file://" + headUrl));
                    }
                    break;

                case 203:

                    listPath.clear();
                    listPath = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                    photoLayout.setData(listPath);
                    Log.v("tag", "look :" + listPath);

                    hasChangeBanner = true;
                    break;

            }
        }
    }
}
