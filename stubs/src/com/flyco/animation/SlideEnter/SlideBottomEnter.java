// Stand-in for FlycoAnimation's SlideBottomEnter (not played: see BaseAnimatorSet).
package com.flyco.animation.SlideEnter;

import com.flyco.animation.BaseAnimatorSet;

public class SlideBottomEnter extends BaseAnimatorSet {
}
