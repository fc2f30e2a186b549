package com.norbevik.localnotif.project;

public final class R {
    public static final class drawable {
        public static final int default_icon = 0x7f020014;
    }
}
