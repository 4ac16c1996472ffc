package cn.fendedex.peiwan.widget.textView;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Price entry in yuan: a decimal keyboard and at most 5 integer digits with 2 decimals (the same
 * rule as the withdrawal amount), so the text always parses as a Float.
 */
public class PriceEditText extends EditText {

    public PriceEditText(Context context) {
        super(context);
        init();
    }

    public PriceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PriceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{new NumInputFilterUtil(5, 2)});
    }
}
