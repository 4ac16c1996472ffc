/*
 * Button that counts down in whole seconds. A click only notifies the listener through
 * CountDownStart; the countdown begins when startCountDown is called, which disables the view and
 * posts the first tick at once. Each tick decrements countTemp, shows it through a formatted
 * string and reports CountDownIng. It schedules the next tick one second later until the value
 * reaches zero. Then stopCountDown restores the label, color and enabled state, and CountDownEnd
 * fires.
 */
package cn.fendedex.peiwan.widget.textView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.fendedex.peiwan.R;

@SuppressLint("AppCompatCustomView")
public class CountDownTextView extends TextView {
    private int count = 60; // 倒计时所需时间
    int countTemp; // 剩余倒计时时间
    private  String text;
    /**
     * Message code used both to post ticks and to remove them, so removeMessages cancels only
     * countdown ticks.
     */
    int MESSAGE = 0x11;

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 设置总时间，单位是秒
     * @param count
     */
    public void setCount(int count) {
        // Non-positive values are ignored, which keeps the previous total (60 by default).
        if (count > 0) {
            this.count = count;
        }
    }

    private void initView() {
        // Captures the label present at construction so stopCountDown can restore it.
        text=getText().toString();
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (countDownClickListener != null) {
                    countDownClickListener.CountDownStart(CountDownTextView.this);
                }
            }
        });
    }

    public void stopCountDown() {
        setEnabled(true);
        if (!TextUtils.isEmpty(text)) {
            setText(text);
        } else {
            setText("获取验证码");
        }
        setTextColor(getResources().getColor(R.color.color_19c8a9));
        if (handler != null) {
            countTemp = 0;
            handler.removeMessages(MESSAGE);
        }
    }

    public void startCountDown() {
        setEnabled(false);
        countTemp = count;
        // Example: with count 60, the view shows 59 at once and stops 59 seconds later, when the
        // value hits 0.
        handler.sendEmptyMessage(MESSAGE);
        setTextColor(getResources().getColor(R.color.color_b3b9c2));
    }

    public void destory() {
        if (handler != null) {
            handler.removeMessages(MESSAGE);
            handler = null;
        }
    }

    CountDownClickListener countDownClickListener;

    public void setCountDownClickListener(CountDownClickListener countDownClickListener) {
        this.countDownClickListener = countDownClickListener;
    }

    public abstract static class CountDownClickListener {
        public void CountDownStart(TextView clickView) {};
        public void CountDownIng(TextView clickView, int countDownTimeLeft) {};
        public void CountDownEnd(TextView clickView, int countDownTimeLeft) {};
    }

    /**
     * Created without a Looper, so ticks run on the thread that built the view.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            countTemp--;
            setText(getResources().getString(R.string.countDowntext,countTemp));

            if (countTemp > 0) {
                handler.sendEmptyMessageDelayed(MESSAGE, 1000);
                if (countDownClickListener != null) {
                    countDownClickListener.CountDownIng(CountDownTextView.this, countTemp);
                }
            } else {
                stopCountDown();
                if (countDownClickListener != null) {
                    countDownClickListener.CountDownEnd(CountDownTextView.this,countTemp);
                }
            }
        };
    };
}
