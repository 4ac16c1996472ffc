/*
 * InputFilter that accepts an edit only if the text it would produce is empty, a lone dot, or a
 * number. The number may have up to the given count of integer digits, then an optional dot with
 * up to the given count of decimals.
 */
package cn.fendedex.peiwan.widget.textView;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumInputFilterUtil implements InputFilter {

    private Pattern mPattern;
    public NumInputFilterUtil(int beforeDecimalDigits, int decimalDigits) {
        // 整数部分最多beforeDecimalDigits位，小数部分最多decimalDigits位
        String regExp = "[0-9]{0,"+beforeDecimalDigits+"}+((\\.[0-9]{0,"+decimalDigits+"})?)||(\\.)?";
        mPattern = Pattern.compile(regExp);
    }

    /* 通过正则表达式，来过滤。用户输入的内容 */
    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        /**
         * 1> 保存用户本次的输入
         */
        String sourceText = source.subSequence(start, end).toString();

        /**
         * 2> 用户本次输入 插入到  正确位置
         */
            /* 输入后的结果 */
        String destText = dest.subSequence(0, dstart).toString() +
                        sourceText +
                        dest.subSequence(dend, dest.length()).toString();

        /**
         * 3> 使用已经定义好的正则规则，来验证  用户最终的输入是否是正确
         */
        Matcher matcher = mPattern.matcher(destText);
        // Example with (2, 1): typing 5 after "12.3" gives "12.35", which fails, so the edit is
        // dropped by returning "".
        if (matcher.matches())// 当且仅当整个输入序列都与模式相匹配时，返回true
        {
            return null;//返回null表示接受用户的输入
        } else {

            if (TextUtils.isEmpty(source)) {// 删除操作不合法时保持原来的内容
                // Deleting the dot from "12.5" would give "125". Returning the removed slice puts
                // the dot back.
                return dest.subSequence(dstart, dend);
            }
            return "";//返回非null表示不接受用户的输入
        }
    }
}
