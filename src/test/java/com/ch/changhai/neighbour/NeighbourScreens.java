package com.ch.changhai.neighbour;

import android.content.Context;

import com.ch.changhai.Screens;
import com.ch.changhai.util.PrefrenceUtils;

import org.robolectric.RuntimeEnvironment;

/** Test helpers: the signed-in user as login saves it, following the screens the app starts. */
final class NeighbourScreens extends Screens {

    private NeighbourScreens() {
    }

    /** The values LoginActivity saves for the seeded user 1 with the approved house (unit 1). */
    static void signIn() {
        Context c = RuntimeEnvironment.getApplication();
        PrefrenceUtils.saveUser("LOGIN", "true", c);
        PrefrenceUtils.saveUser("userId", "1", c);
        PrefrenceUtils.saveUser("MOBILE", "13800000001", c);
        PrefrenceUtils.saveUser("REALNAME", "张三", c);
        PrefrenceUtils.saveUser("USERNAME", "张三", c);
        PrefrenceUtils.saveUser("photo", "upload/seed/head.png", c);
        PrefrenceUtils.saveUser("HOUSING", "幸福家园1号楼1单元101室", c);
        PrefrenceUtils.saveUser("BLOCKID", "1", c);
        PrefrenceUtils.saveUser("UNITID", "1", c);
        PrefrenceUtils.saveUser("COMMUNITYID", "1", c);
        PrefrenceUtils.saveUser("COMPANYID", "1", c);
        PrefrenceUtils.saveUser("MYCOMPANYID", "1", c);
        PrefrenceUtils.saveUser("COMPANYNAME", "长海街道", c);
        PrefrenceUtils.saveUser("state", "2", c);
    }

}
