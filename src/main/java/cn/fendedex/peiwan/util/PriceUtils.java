/*
 * Formats amounts held in fen as yuan text, either with trailing zeros removed or with exactly two
 * decimals. The text is prefixed with "￥", the number is made bold, and the whole string is
 * optionally coloured.
 */
package cn.fendedex.peiwan.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * 金额显示：服务器和本地的金额单位都是分，显示为元，如 12345 显示为 123.45
 * The amount is shown without its sign: callers put "+"/"-" in front themselves.
 */
public class PriceUtils {

    /**
     * 分转元
     */
    public static float getPrice(float fen) {
        // Because of Math.abs, -1250 and 1250 both give 12.5.
        return Math.abs(fen) / 100f;
    }

    /**
     * 元的文字，去掉末尾的0：1250 -> "12.5"，1200 -> "12"
     */
    public static String getPriceStr(float fen) {
        // Steps for 1200: 1200.00 becomes 12.00 after moving the point, stays 12.00 after scaling
        // to two places, strips to 1.2E+1, and toPlainString prints "12"; without toPlainString
        // the result could come out in exponent form.
        return new BigDecimal(Math.abs(fen)).movePointLeft(2)
                .setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * "￥12.5" + suffix；color为0时不设颜色
     */
    public static CharSequence setPrice(int color, float fen, String suffix) {
        return build(color, getPriceStr(fen), suffix);
    }

    /**
     * 保留两位小数："￥12.50" + suffix；color为0时不设颜色
     */
    public static CharSequence setPriceHasZero(int color, float fen, String suffix) {
        // Locale.CHINA fixes "." as the decimal separator whatever the device locale is, so 1250
        // gives "12.50".
        return build(color, String.format(Locale.CHINA, "%.2f", getPrice(fen)), suffix);
    }

    /**
     * 首页列表的时价："￥12.5/小时"
     */
    public static CharSequence setPrice2(float fen) {
        return build(0, getPriceStr(fen), "/小时");
    }

    /**
     * 金额数字加粗
     */
    private static CharSequence build(int color, String number, String suffix) {
        // A null suffix is treated as empty.
        String text = "￥" + number + (suffix == null ? "" : suffix);
        SpannableString span = new SpannableString(text);
        // The bold span runs from index 1 to 1 + number.length, so "￥" and the suffix are not
        // bold: for "￥12.5/小时" only "12.5" is bold.
        span.setSpan(new StyleSpan(Typeface.BOLD), 1, 1 + number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (color != 0) {
            // The colour covers the whole text, suffix included.
            span.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
