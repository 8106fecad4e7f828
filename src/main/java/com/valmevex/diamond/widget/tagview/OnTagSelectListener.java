/*
 * Callback that receives a FlowTagLayout together with a list of selected Integer values.
 */
package com.valmevex.diamond.widget.tagview;

import java.util.List;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
