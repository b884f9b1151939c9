package com.alsavia.pscguidance.Model;

import c.f.c.a.c_2;

public class FcmUpdateResponse {
    /**
     * status is a String here, not a boolean. Compare it with equals.
     */
    @c_2("status")
    public String status;

    @c_2("result")
    public String result;
}
