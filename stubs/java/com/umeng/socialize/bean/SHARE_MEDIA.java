// Replaces Umeng share's SHARE_MEDIA (the platforms the code names). Plain stand-in.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, QQ, QZONE
}
