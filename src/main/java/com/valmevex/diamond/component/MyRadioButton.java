/*
 * A RadioButton that adds only the XML-inflation constructor and has no behaviour of its own.
 */
package com.valmevex.diamond.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class MyRadioButton extends RadioButton {

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
