/*
 * Keeps app-wide static state: a cached login flag, a relative URL and one shared LoginModule.
 */
package com.elmetia.jobpost.constant;

import android.content.Context;

import com.elmetia.jobpost.module.LoginModule;

public class Constant {
    public static boolean ISLOGIN = false;

    /**
     * Reads isLogin from the test preferences file, defaulting to false, and caches it in ISLOGIN;
     * Frag1 reads the field without calling this.
     */
    public static boolean isLOGIN(Context context) {
        ISLOGIN = context.getSharedPreferences("test", Context.MODE_PRIVATE).getBoolean("isLogin", false);
        return ISLOGIN;
    }

    public static final String AREAS_JSON_URL =  "common/common.json";
    public static LoginModule bean = new LoginModule();

    public static LoginModule getBean() {
        return bean;
    }

    public static void setBean(LoginModule bean) {
        Constant.bean = bean;
    }
}
