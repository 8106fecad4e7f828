// Stand-in for FlycoAnimation's SlideBottomExit (not played: see BaseAnimatorSet).
package com.flyco.animation.SlideExit;

import com.flyco.animation.BaseAnimatorSet;

public class SlideBottomExit extends BaseAnimatorSet {
}
