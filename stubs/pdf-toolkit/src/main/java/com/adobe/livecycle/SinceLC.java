// Stand-in for the application server's API marker annotation, written for this project from its callers:
// it records the server release a member first appeared in and does nothing else.
package com.adobe.livecycle;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SinceLC
{
    String value();
}
