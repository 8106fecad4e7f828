// Stand-in for EaseUI's EaseConstant: the base class of the app's Constant (the app reads none of its names).
package com.hyphenate.easeui;

public class EaseConstant {
}
