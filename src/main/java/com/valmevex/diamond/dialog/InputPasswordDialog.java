/*
 * Shows a bottom sheet with its own number pad for entering a six-digit payment password. Every
 * key view shares one click listener. Digit keys append to the digitnum string until it reaches
 * length, delete removes the last digit, and the back arrow closes the sheet. After each click the
 * string is copied into the PasswordInputView and the cursor moves to its end. When the sixth
 * digit arrives, the dialog dismisses itself and posts a PayMoneyEvent carrying the entered text
 * on the default EventBus.
 */
package com.valmevex.diamond.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.valmevex.diamond.R;
import com.valmevex.diamond.eventbus.PayMoneyEvent;
import com.valmevex.diamond.widget.passwordview.PasswordInputView;

import org.greenrobot.eventbus.EventBus;

public class InputPasswordDialog extends BottomBaseDialog<InputPasswordDialog> {
    @Bind(R.id.arrow_back)
    ImageView arrowBack;
    @Bind(R.id.passwordInputView)
    PasswordInputView passwordInputView;
    @Bind(R.id.action_forget)
    TextView actionForget;
    @Bind(R.id.one)
    RelativeLayout one;
    @Bind(R.id.two)
    RelativeLayout two;
    @Bind(R.id.three)
    RelativeLayout three;
    @Bind(R.id.four)
    RelativeLayout four;
    @Bind(R.id.five)
    RelativeLayout five;
    @Bind(R.id.six)
    RelativeLayout six;
    @Bind(R.id.seven)
    RelativeLayout seven;
    @Bind(R.id.eight)
    RelativeLayout eight;
    @Bind(R.id.nine)
    RelativeLayout nine;
    @Bind(R.id.zero)
    RelativeLayout zero;
    @Bind(R.id.delete)
    RelativeLayout delete;
    /**
     * Digits typed so far, never longer than length. Only the delete key shortens it.
     */
    private String digitnum = "";
    /**
     * Password length. Reaching it blocks further digits and also triggers submission.
     */
    private int length = 6;


    public InputPasswordDialog(Context context, View animateView) {
        super(context, animateView);
    }

    public InputPasswordDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        showAnim(new SlideBottomEnter());
        // With no exit animation, the sheet disappears at once on dismiss.
        dismissAnim(null);
        View inflate = View.inflate(mContext, R.layout.dialog_input_pwd, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // All thirteen clickable views share one listener, which switches on the clicked view's
        // id.
        arrowBack.setOnClickListener(onClickListener);
        actionForget.setOnClickListener(onClickListener);
        one.setOnClickListener(onClickListener);
        two.setOnClickListener(onClickListener);
        three.setOnClickListener(onClickListener);
        four.setOnClickListener(onClickListener);
        five.setOnClickListener(onClickListener);
        six.setOnClickListener(onClickListener);
        seven.setOnClickListener(onClickListener);
        eight.setOnClickListener(onClickListener);
        nine.setOnClickListener(onClickListener);
        zero.setOnClickListener(onClickListener);
        delete.setOnClickListener(onClickListener);
    }

    /**
     * For example, with digitnum "12345", tapping eight gives "123458". That reaches length 6, so
     * the display is updated, the dialog is dismissed and the event is posted.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.arrow_back:
                    dismiss();
                    break;
                case R.id.one:
                    // A full string ignores further digits, and the return also skips the display
                    // refresh and submission check below.
                    if (digitnum.length() == length) {
                        return;
                    }

                    digitnum = digitnum + "1";
                    break;
                case R.id.two:
                    if (digitnum.length() == length) {
                        return;
                    }
                    digitnum = digitnum + "2";
                    break;
                case R.id.three:
                    if (digitnum.length() == length) {
                        return;
                    }
                    digitnum = digitnum + "3";
                    break;
                case R.id.four:
                    if (digitnum.length() == length) {
                        return;
                    }
                    digitnum = digitnum + "4";
                    break;
                case R.id.five:
                    if (digitnum.length() == length) {
                        return;
                    }
                    digitnum = digitnum + "5";
                    break;
                case R.id.six:
                    if (digitnum.length() == length) {
                        return;
                    }
                    digitnum = digitnum + "6";
                    break;
                case R.id.seven:
                    if (digitnum.length() == length) {
                        return;
                    }
                    digitnum = digitnum + "7";
                    break;
                case R.id.eight:
                    if (digitnum.length() == length) {
                        return;
                    }
                    digitnum = digitnum + "8";
                    break;
                case R.id.nine:
                    if (digitnum.length() == length) {
                        return;
                    }
                    digitnum = digitnum + "9";
                    break;
                case R.id.zero:
                    if (digitnum.length() == length) {
                        return;
                    }
                    digitnum = digitnum + "0";
                    break;
                // Delete on an empty string changes nothing but still refreshes the display.
                case R.id.delete:
                    if (digitnum.length() > 0) {
                        digitnum = digitnum.substring(0, digitnum.length() - 1);
                    }
                    break;
                // Any other id, including the forget link, leaves the digits unchanged and still
                // refreshes the display.
                default:
                    break;
            }

            // The display is rebuilt from digitnum on every click rather than edited in place.
            passwordInputView.setText(digitnum);
            passwordInputView.setSelection(digitnum != null ? digitnum.length() : 0);

            // Checked after every click that gets this far. Because a full string makes digit keys
            // return early, the event is posted once each time the string fills.
            if (digitnum.length() == length) {
               dismiss();
                // The event's text is read back from the input view, which was just set to
                // digitnum.
                EventBus.getDefault().post(new PayMoneyEvent(passwordInputView.getText().toString()));
            }
        }
    };

}
