// Stand-in for the ads service's load error: the stand-in's ads never fail to load, so none is made.
package com.google.android.gms.ads;

public class LoadAdError {
}
