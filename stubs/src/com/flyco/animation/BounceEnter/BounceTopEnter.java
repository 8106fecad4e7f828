// Stand-in for FlycoAnimation's BounceTopEnter (not played: see BaseAnimatorSet).
package com.flyco.animation.BounceEnter;

import com.flyco.animation.BaseAnimatorSet;

public class BounceTopEnter extends BaseAnimatorSet {
}
