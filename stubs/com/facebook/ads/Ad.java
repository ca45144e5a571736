// Stand-in for the Facebook ad type (an ad service).
package com.facebook.ads;

public interface Ad {
}
