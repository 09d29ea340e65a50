// Stand-in for Facebook Audience Network.
package com.facebook.ads;

public class AdError {
}
