/*
 * A LinearLayout that keeps a single RadioButton checked across any nesting depth. addView walks
 * each new child's subtree and hooks every RadioButton found to one shared listener. When another
 * button turns on, that listener unchecks the previous id, records the new one and reports it.
 * mProtectFromCheckedChange stops the programmatic uncheck from running the same logic again.
 */
package com.valmevex.diamond.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

//可嵌套 RadioButton 的单选组: 任意层级的 RadioButton 同时只选中一个
public class MyRadioGroup extends LinearLayout {

    /**
     * Id of the checked button, or NO_ID until one is checked. It is found again with
     * findViewById, so the buttons need distinct ids.
     */
    private int mCheckedId = View.NO_ID;
    private boolean mProtectFromCheckedChange = false;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    private CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only transitions to checked are handled; unchecking the current button leaves
            // mCheckedId unchanged.
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            mProtectFromCheckedChange = true;
            // Example: A is checked and B is tapped. The flag is set, A is unchecked (its own
            // callback returns at once), the flag is cleared, mCheckedId becomes B's id and the
            // listener is told B.
            if (mCheckedId != View.NO_ID && mCheckedId != buttonView.getId()) {
                ((RadioButton) findViewById(mCheckedId)).setChecked(false);
            }
            mProtectFromCheckedChange = false;
            mCheckedId = buttonView.getId();
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(MyRadioGroup.this, mCheckedId);
            }
        }
    };

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // ViewGroup's other addView overloads route to this three-argument form, so children
        // inflated from XML are hooked up as well.
        super.addView(child, index, params);
        attach(child);
    }

    //子 View 加入时, 其内部各层的 RadioButton 都已建好
    private void attach(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.isChecked()) {
                mCheckedId = button.getId();
            }
            // Replaces any listener the button already had. A listener set on it later would
            // detach it from the group.
            button.setOnCheckedChangeListener(mChildListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attach(group.getChildAt(i));
            }
        }
    }

    /**
     * Called after each change with the group and the newly checked id.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }
}
