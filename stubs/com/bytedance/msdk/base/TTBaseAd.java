// Stand-in for the Pangle mediation SDK's com.bytedance.msdk.base.TTBaseAd, which no registry
// serves: the base type of each adapter's ad, which holds one network's ad.
package com.bytedance.msdk.base;

public class TTBaseAd {
}
