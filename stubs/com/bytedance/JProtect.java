// Stand-in for the ad SDK's protection marker (com.bytedance.JProtect), which no registry serves:
// an annotation its code protection tool reads; it does nothing at run time.
package com.bytedance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface JProtect {
}
