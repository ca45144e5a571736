// Stand-in for the Facebook ad error (an ad service): never produced.
package com.facebook.ads;

public class AdError {
    public String getErrorMessage() {
        return "";
    }
}
