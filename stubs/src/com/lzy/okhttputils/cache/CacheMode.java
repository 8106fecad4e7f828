// Stand-in for okhttputils' CacheMode: this stand-in keeps no cache, every mode just requests.
package com.lzy.okhttputils.cache;

public enum CacheMode {
    IF_NONE_CACHE_REQUEST,
    REQUEST_FAILED_READ_CACHE
}
