// Stand-in for ConvenientBanner's CBViewHolderCreator: makes the Holder that builds and fills each page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
