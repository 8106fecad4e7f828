/*
 * Static string helpers. They cover a regex check for mobile numbers, empty checks and
 * trailing-zero trimming, and resource formatting. They also map action and status codes to
 * display text, mask characters four to seven, and join ProcessBean entries into lines. None keep
 * state; several read resources through a Context or the application instance.
 */
package com.valmevex.diamond.utils;

import android.content.Context;
import android.text.TextUtils;

import com.valmevex.diamond.MyApplication;
import com.valmevex.diamond.R;
import com.valmevex.diamond.model.ProcessBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
	public static boolean isMobileNo(String mobiles) {
		if (isEmpty(mobiles)) {
			return false;
		} else {
			// An optional prefix 0, 86 or 17951 is followed by a listed three-digit head and eight
			// digits. 13812345678 and 8613812345678 match; 16612345678 does not, because 16 is not
			// listed.
			String m = "^(0|86|17951)?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$";
			Pattern p = Pattern.compile(m);
			Matcher matcher = p.matcher(mobiles);

			return matcher.matches();
		}
	}

	public static boolean isEmpty(String str) {
		// A string of only spaces counts as non-empty.
		return (str == null || str.equals(""));
	}
	public static String subZeroAndDot(String s) {
		if (StringUtil.isEmpty(s)) {
			s = "";
		} else {
			// Trims only when a dot appears after the first character, so 100 keeps its zeros and
			// .50 stays unchanged.
			if (s.indexOf(".") > 0) {
				// Removes the whole run of trailing zeros, then any dangling dot: 12.500 becomes
				// 12.5, and 12.000 becomes 12. and then 12.
				s = s.replaceAll("0+?$", "");// 去掉多余的0
				s = s.replaceAll("[.]$", "");// 如最后一位是.则去掉
			}
		}

		return s;
	}


	public static String getStr(int reasId,String arg){
	    return String.format(MyApplication.getInstance().getResources().getString(reasId), arg);
    }

    /**
     * 根据action替换开头
     */
    public static String replaceAction(Context context, String replaceStr) {
        // Uses an exact, case-sensitive match. Unknown actions give the empty string, and null
        // throws NullPointerException at the first equals.
        String dealAction = "";
        if (replaceStr.equals("OrderPayDeposit")) {
            dealAction = context.getResources().getString(R.string.common_tip270);
        } else if (replaceStr.equals("OrderPay")) {
            dealAction = context.getResources().getString(R.string.common_tip271);
        } else if (replaceStr.equals("OrderPayFinal")) {
            dealAction = context.getResources().getString(R.string.common_tip272);
        } else if (replaceStr.equals("OrderReceive")) {
            dealAction = context.getResources().getString(R.string.common_tip273);
        } else if (replaceStr.equals("AddComment")) {
            dealAction = context.getResources().getString(R.string.common_tip274);
        } else if (replaceStr.equals("OrderRefund")) {
            dealAction = context.getResources().getString(R.string.common_tip275);
        } else if (replaceStr.equals("OrderRefundJudge")) {
            dealAction = context.getResources().getString(R.string.common_tip276);
        } else if (replaceStr.equals("OrderInfo")) {
            dealAction = context.getResources().getString(R.string.common_tip277);
        } else if (replaceStr.equals("OrderReturn")) {
            dealAction = context.getResources().getString(R.string.common_tip278);
        }else if (replaceStr.equals("Logistics")){
            dealAction = context.getResources().getString(R.string.common_tip340);
        }

        return dealAction;
    }

    public static String getStatus(String status) {
        // "0" and "1" share one label, while "2" and "3" each get their own. Anything else gives
        // the empty string, and null throws.
        return status.equals("0") || status.equals("1") ? "未处理" : status.equals("2") ? "已处理" : status.equals("3") ? "已完成" : "";
    }

    public static String getStartStr(String source) {
        // 第 4 到第 7 位替换为 *
        StringBuilder result = null;
        if (!TextUtils.isEmpty(source)) {
            // Masks only strings of seven or more characters; shorter or empty input yields the
            // empty string, not the input.
            if (source.length() > 6) {
                result = new StringBuilder();
                for (int i = 0; i < source.length(); i++) {
                    char c = source.charAt(i);
                    // 13812345678 becomes 138****5678.
                    if (i >= 3 && i <= 6) {
                        result.append('*');
                    } else {
                        result.append(c);
                    }
                }
            }
        }

        return result == null ? "" : result.toString();
    }

    public static String creatProcess(List<ProcessBean> process) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < process.size(); i++) {
            ProcessBean bean = process.get(i);
            builder.append(bean.getName() + ":").append(bean.getTime()).append("\n");
        }
        String desc = builder.toString();
        if (desc.isEmpty()) {
            return desc;
        }
        // Drops the final newline, so entries A with t1 and B with t2 give A:t1 and B:t2 on two
        // lines. An empty list returns the empty string.
        return desc.substring(0, desc.length() - 1);
    }
}
